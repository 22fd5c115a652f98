package de.ixmelor.lexer;

import java.io.IOException;
import java.io.Reader;
import java.text.BreakIterator;

/**
 * Lexer using the java.text.Breakiterator class to split text into Tokens
 *
 */
public class BreakIeratorLexer implements Lexer {
	/**
	 * The BreakIterator passed in the constructor
	 */
	private BreakIterator iter;
	/**
	 * Buffer size to use when reading from @link #source
	 */
	private final static int BUFFER_SIZE = 1024;
	/**
	 * The reader this instance is reading tokens from
	 */
	private Reader source;
	/**
	 * A buffer for storing text when reading from @link #source
	 */
	private StringBuffer buf;
	/**
	 * Indicates whether @link #hasMoreTokens() was called lately 
	 */
	private boolean hasMoreTokensCalled = false;
	/**
	 * The next token if @link #hasMoreTokens was called before @link #nextToken() 
	 */
	private CharSequence nextToken = null;

	/**
	 * Read the next BUFFER_SIZE chars from the reader into the @link #buf
	 * @return true if some text was read, false if no more text is left to be read
	 * @throws IOException
	 */
	private boolean readNext() throws IOException {
		// Reads at most BUFFER_SIZE chars per call and returns false at end of stream.
		char[] temp = new char[BUFFER_SIZE];
		int read;
		read = source.read(temp);
		if (read > 0) {
			buf.append(temp, 0, read);
			return true;
		}
		return false;
	}

	/**
	 * Sets the iterator to the current content of @link #buf and clears
	 * the token stored by @link #hasMoreTokens()
	 * @throws IOException
	 */
	private void resetIterator() throws IOException {
		// setText restarts the iterator at offset 0. This is needed because breakIterate deletes
		// the consumed prefix, which leaves the old offsets stale.
		iter.setText(buf.toString());
		hasMoreTokensCalled = false;
		nextToken = null;
	}

	/**
	 * Iterate over the @link #buf and search for the next break
	 * the returned String will be removed from the @link #buf and the @link #buf
	 * will be filled up until it holds approx BUFFER_SIZE characters.
	 * @return the next Token or null if buf it empty and no more text can be read from source
	 * @throws IOException
	 */
	private String breakIterate() throws IOException {
		int  wbound;
		if (iter.next() != BreakIterator.DONE) {
			// wbound is the next break
			wbound = iter.current();
			String token = buf.substring(0, wbound);
			buf.delete(0, wbound);
			//using 50 % of initial buffer as treshold 
			if (buf.length() < BUFFER_SIZE >> 1) {
				readNext();
			}
			resetIterator();
			return token;
		} else {
			// DONE means no break is left in the buffer, which happens once the buffer is empty.
			if (readNext()) {
				//we were able to read more, so calling the function again
				resetIterator();
				// After a successful read the buffer is not empty, so the recursive call finds a
				// break and recurses no deeper.
				return breakIterate();
			} else {
				//no more text can be read, so we are done
				return null;
			}
		}
	}

	/**
	 * Creates a lexer using a given BreakIterator as a tokenizer
	 * @param bi the BreakIterator to use
	 */
	public BreakIeratorLexer(BreakIterator bi) {
		iter = bi;
	}

	/**
	 * Set the Reader to be used when reading text
	 * @param in the Reader
	 */
	@Override
	public void setInput(Reader in) throws LexerException {
		// Any earlier buffer is dropped, and resetIterator also discards a token cached by
		// hasMoreTokens() from the previous input.
		buf = new StringBuffer();
		this.source = in;
		try {
			readNext();
			resetIterator();
		} catch (IOException e) {
			throw new LexerException(e);
		}
	}

	/**
	 * Indicates whether there exist more tokens for the text set with @link #setInput(Reader) 
	 */
	@Override
	public boolean hasMoreTokens() throws LexerException {
		// Fetches and caches one token, so repeated calls do not consume further tokens.
		if (!hasMoreTokensCalled) {
			nextToken = nextToken();
			hasMoreTokensCalled = true;
		}
		if (nextToken != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Return the next token of the text set with @link #setInput(Reader)
	 */
	@Override
	public CharSequence nextToken() throws LexerException {
		// A token cached by hasMoreTokens() is returned first. A null from breakIterate marks the
		// end of input.
		if (hasMoreTokensCalled) {
			hasMoreTokensCalled = false;
			return nextToken;
		}
		try {
			return breakIterate();
		} catch (IOException e) {
			throw new LexerException(e);
		}
	}

}
