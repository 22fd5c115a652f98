package de.ixmelor.chunking;

import de.ixmelor.common.hashfunction.HashFunction;
import de.ixmelor.common.hashfunction.MD5;

/**
 * A chunk ends after the first word whose hash number is divisible by c, so boundaries depend only
 * on word content, not on position.
 */
public class HashedBreakpointChunking extends ChunkingStrategy {
	int c; // number of terms per chunk, on average
	HashFunction f;

	int leftChunkIndex = 0;
	int rightChunkIndex = 0;
	StringBuffer plain; // plain text, use StringBuffer here to avoid
	// substrings where possible
	int termCount;
	private String hashCode;

	/**
	 * c must not be zero, or h % c throws ArithmeticException.
	 */
	public HashedBreakpointChunking(StringBuffer buffer, HashFunction f, int c)
	{
		this.c = c;
		leftChunkIndex = 0;
		rightChunkIndex = 0;
		this.f = f;
		this.buffer = buffer;
		termCount = 0;
		// compute right index starting from the beginning of the text,
		// move forward until c divides hash code number
		rightChunkIndex = expandRight(0);
	}

	public int getC() {
		return c;
	}

	@Override
	public boolean hasMoreChunks() {
		// Once no word remains, expandRight leaves both indices at buffer.length(), which ends
		// iteration.
		if (leftChunkIndex < rightChunkIndex)
			return true;
		else
			return false;
	}

	/**
	 * Appends words from i to plain until a word's hash number is divisible by c or the text ends.
	 * Returns the index just past the last word and sets leftChunkIndex to the first word's start.
	 */
	private int expandRight(int i) {
		boolean cont = true;
		leftChunkIndex = skipDelimiter(i);
		if (plain == null)
			plain = new StringBuffer();
		else
			plain.delete(0, plain.length());

		do {
			i = super.skipDelimiter(i);
			int wordStartIndex = i;
			i = super.findDelimiter(i);
			if (i > wordStartIndex) { // if not at end of text
				String s = buffer.substring(wordStartIndex, i);
				if (plain.length() != 0) {
					plain.append(" ");
				}
				plain.append(s);
				termCount++;

				String hash = f.hash2HexString(s);
				long h = 0;
				if (hash.length() < 8)
					throw new RuntimeException(
							"hash of " + s + " is too short:" + hash.length());

				// build number from hash code
				for (int k = 0; k < 7; k++) {
					int curInt;
					char x = hash.charAt(k);

					if ('a' <= x && x <= 'z')
						curInt = x - 'a' + 10;
					else if ('A' <= x && x <= 'Z')
						curInt = x - 'A' + 10;
					else if ('0' <= x && x <= '9')
						curInt = x - '0';
					else
						curInt = x;
					h += Math.pow(16, k) * curInt;
				}
				if (h % c == 0)
					cont = false;
			} else { // at end of text
				cont = false;
			}
		} while (cont);

		return i;
	}

	@Override
	public Chunk nextChunk() {
		Chunk c = new Chunk();
		c.refStart = leftChunkIndex;
		c.refEnd = rightChunkIndex;
		c.termCount = termCount;
		c.plain = plain.toString();
		// Hashing the space-joined words makes the chunk hash independent of which delimiters
		// separated them.
		c.hashCode = f.hash2HexString(c.plain);

		// clear data structures for next call to expandRight()
		termCount = 0;

		// expand window
		leftChunkIndex = rightChunkIndex;
		// termCount was reset above because expandRight only adds to it.
		rightChunkIndex = expandRight(rightChunkIndex);

		return c;
	}

	@Override
	public ChunkingStrategy newInstance(StringBuffer sb) {
		return new HashedBreakpointChunking(sb, f, c);
	}

	public static void main(String[] args) {
		StringBuffer x = new StringBuffer(
				"the/quick %% b"
						+ "rown&% / fox jumpas ova da lezzy dock.");
		HashFunction f = new MD5();
		int c = 6;
		HashedBreakpointChunking hbc = new HashedBreakpointChunking(x, f, c);
		while (hbc.hasMoreChunks()) {
			Chunk curChunk = hbc.nextChunk();
			System.out.println("plain ->" + curChunk.plain + "<-" + " count:"
					+ curChunk.termCount);
		}
	}
}
