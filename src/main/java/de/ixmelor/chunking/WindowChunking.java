package de.ixmelor.chunking;

/**
 * WindowChunking : Sliding window chunking
 * <p>
 * Chunks are partitioned in terms of windows, and each two consecutive windows
 * slide by n terms. Here, n is a parameter that refers to the sliding step,
 * which is called delta. So, the front window slides on the next chunk.
 * <p>
 * For example, a window-based chunking algorithm will partition a given
 * document into chunks with a window size 5 and delta of size 2.
 *
 *
 */
public class WindowChunking extends ChunkingStrategy {
	int windowSize;
	// the window size
	int delta;
	// the size by which the two consecutive window start should slide
	int curWindowLeftCharIndex, curWindowRightCharIndex;
	// the character indices that span the window
	int wordStartIndex, wordEndIndex;
	// the character indices that span the current word
	StringBuffer sb;
	// the sequences in the current window
	String[] plain;
	// is a sequence of Strings, each describing a word in a window
	boolean noWordFound;
	int termCount;

	/**
	 * Returns the window size.
	 *
	 * @return the window size.
	 */
	public int getWindowSize() {
		return windowSize;
	}

	/**
	 * Returns the delta.
	 *
	 * @return the delta.
	 */
	public int getDelta() {
		return delta;
	}

	/**
	 * Constructs a new instance of this class.
	 *
	 * @param buffer
	 *            the String Buffer that has to be partitioned.
	 * @param windowSize
	 *            the window size.
	 * @param delta
	 *            how much the window should slide.
	 */
	public WindowChunking(StringBuffer buffer, int windowSize, int delta) {
		// A delta larger than windowSize would make extendWindow write below slot 0.
		if (delta > windowSize)
			throw new RuntimeException("delta > windowSize, must be <=.");
		this.windowSize = windowSize;
		this.delta = delta;
		this.buffer = buffer;

		// set char indices
		curWindowLeftCharIndex = 0;
		curWindowRightCharIndex = 0;

		plain = new String[windowSize];
		sb = new StringBuffer();

		termCount = 0;

		// The first call fills all windowSize slots; since delta equals windowSize, nothing is
		// shifted.
		extendWindow(windowSize);
	}

	// auxiliary method
	private int proceedToNextWord(int start) {
		// proceed to next word to the right of curWindowIndex
		if (start >= buffer.length()) {
			noWordFound = true;
			return start;
		}
		// Returns the index past the word and its trailing delimiters, so the next call starts on
		// a word. noWordFound is set if only delimiters were left.
		start = skipDelimiter(start);
		wordStartIndex = start;
		start = findDelimiter(start);
		wordEndIndex = start;
		start = skipDelimiter(start);

		if (wordStartIndex == wordEndIndex) {
			noWordFound = true;
		} else
			noWordFound = false;
		return start;
	}

	// auxiliary method
	private void extendWindow(int delta) {
		// shift window contents by delta, compensating for unfilled slots
		for (int i = 0; i < (windowSize - delta); i++) {
			// Drops the delta oldest words; e.g. with size 5 and delta 2, slots 2, 3 and 4 move to
			// 0, 1 and 2.
			plain[i] = plain[i + delta];
		}

		for (int i = (windowSize - delta); i < windowSize; i++) {
			plain[i] = null;
		}

		// Fill up the last delta slots
		for (int i = 0; i < delta; i++) {
			// Once the text ends, the remaining slots stay null and termCount is not raised.
			int oldIndex = curWindowRightCharIndex;
			curWindowRightCharIndex = proceedToNextWord(curWindowRightCharIndex);
			if (oldIndex < curWindowRightCharIndex) {
				if (!noWordFound) {
					termCount++;
					plain[windowSize - delta + i] = buffer
							.substring(wordStartIndex, wordEndIndex);
				} else {
					plain[windowSize - delta + i] = null;
				}
			} else
				plain[windowSize - delta + i] = null;
		}
	}

	/**
	 * Shrinks the current window by <code>delta</code> terms.
	 *
	 * @param delta
	 *            the amount the window should be shrinked.
	 */
	public void shrinkWindow(int delta) {
		// Moves the left index past delta words so it follows the window's first word. termCount
		// drops only for words actually passed.
		for (int i = 0; i < delta; i++) {
			int oldWindowLeftCharIndex = curWindowLeftCharIndex;
			curWindowLeftCharIndex = proceedToNextWord(curWindowLeftCharIndex);
			if (curWindowLeftCharIndex > oldWindowLeftCharIndex)
				if (!noWordFound)
					termCount--;
		}
	}

	@Override
	public boolean hasMoreChunks() {
		// Iteration continues after the text runs out. The last chunks hold fewer than windowSize
		// words until the left index reaches the right.
		if (curWindowLeftCharIndex < curWindowRightCharIndex)
			return true;
		else
			return false;
	}

	@Override
	public Chunk nextChunk() {
		Chunk c = new Chunk();

		c.refStart = curWindowLeftCharIndex;
		c.refEnd = curWindowRightCharIndex;

		sb.delete(0, sb.length()); // clear buffer

		// Joins the non-null slots with single spaces; nulls only trail after the text ends.
		for (int i = 0; i < windowSize; i++) {
			if (plain[i] != null) {
				sb.append(plain[i]);
				if (i < windowSize - 1) {
					if (plain[i + 1] != null) {
						sb.append(" ");
					}
				}
			}
		}
		c.plain = sb.toString();
		c.termCount = termCount;

		// Each chunk moves both ends by delta words, so consecutive chunks share windowSize -
		// delta words, e.g. 3 for size 5 and delta 2.
		extendWindow(delta);
		shrinkWindow(delta);

		return c;
	}

	@Override
	public ChunkingStrategy newInstance(StringBuffer sb) {
		return new WindowChunking(sb, windowSize, delta);
	}

	public static void main(String[] args) {
		String test = "  The man on %&/% the moon flies, with. his big saucer...";
		WindowChunking wc = new WindowChunking(new StringBuffer(test), 5, 2);
		while (wc.hasMoreChunks()) {
			Chunk curChunk = wc.nextChunk();
			String curString = wc.buffer.substring(curChunk.refStart,
					curChunk.refEnd);
			System.out.println("->" + curString + "<-");
			System.out.println("plain ->" + curChunk.plain + "<-" + " count:"
					+ curChunk.termCount);
		}
	}
}
