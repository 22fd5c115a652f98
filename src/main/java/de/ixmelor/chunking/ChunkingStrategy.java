package de.ixmelor.chunking;

/**
 * ChunkingStrategy builds chunks.
 *
 */
public abstract class ChunkingStrategy {

	/**
	 * Any character in this string ends a word; every other character, including digits, belongs
	 * to a word.
	 */
	protected String delimiter = " "
			+ "."
			+ ","
			+ ":"
			+ ";"
			+ "?"
			+ "!"
			+ "\t"
			+ "\n"
			+ "\r"
			+ "@"
			+ "_"
			+ "="
			+ "\\"
			+ "\""
			+ "§"
			+ "%"
			+ "/"
			+ "&"
			+ "("
			+ ")"
			+ "{"
			+ "["
			+ "]"
			+ "}"
			+ "´"
			+ "`"
			+ "#"
			+ "'"
			+ "*"
			+ "+"
			+ "~"
			+ "-"
			+ "|"
			+ "'"
			+ "^"
			+ "°"
			+ (char) 12 /* formfeed */
			+ (char) 8 /* backspace */
			+ (char) 169 /* copyright */
			+ (char) 174 /* registered */
	;

	protected StringBuffer buffer;

	/**
	 * Returns true if there are any more Chunks, false otherwise.
	 *
	 * @return true if there are any more Chunks, false otherwise.
	 */
	public abstract boolean hasMoreChunks();

	/**
	 * Returns the next Chunk. Please check hasMoreChunks() beforehand!
	 *
	 * @return the next Chunk. Please check hasMoreChunks() beforehand!
	 */
	public abstract Chunk nextChunk();

	/**
	 * Returns true if the i-th character in buffer is a delimiter,
	 * false otherwise.
	 *
	 * @param i
	 *            the index of the character in the given buffer.
	 * @return true if the i-th character in buffer is a delimiter,
	 *         false otherwise.
	 */
	public boolean isDelimiter(int i) {
		// Needs buffer to be set and 0 <= i < buffer.length().
		if (delimiter.indexOf(buffer.charAt(i)) != -1)
			return true;
		return false;
	}

	// auxiliary method
	protected int skipDelimiter(int i) {
		// Returns buffer.length() when only delimiters remain after i.
		for (; i < buffer.length() && isDelimiter(i); i++)
		;
		return i;
	}

	// auxiliary method
	protected int findDelimiter(int i) {
		// Returns the index of the next delimiter at or after i, or buffer.length() if there is
		// none.
		for (; i < buffer.length() && !isDelimiter(i); i++)
		;
		return i;
	}

	/**
	 * Builds a strategy with the same settings over another buffer.
	 */
	public abstract ChunkingStrategy newInstance(StringBuffer buffer);
}
