package de.ixmelor.lexer.token;

import de.ixmelor.lexer.BreakIeratorLexer;
import de.ixmelor.lexer.Lexer;

import java.text.BreakIterator;
import java.util.Locale;

public abstract class WordLexer implements Lexer {
	/**
	 * Creates new lexer which will split according to punctuation and spaces. Note
	 * that <tt>BreakIterator</tt> will not include all punctuation as separate
	 * tokens!
	 * 
	 * @param language
	 *            the language which should be considered.
	 * @return the lexer.
	 */
	public static Lexer createInstance(final Locale language) {
		// A BreakIterator word instance also returns the runs of spaces and punctuation between
		// words as tokens, not only the words.
		final Lexer lexer = new BreakIeratorLexer(BreakIterator.getWordInstance(language));
		return lexer;
	}
}
