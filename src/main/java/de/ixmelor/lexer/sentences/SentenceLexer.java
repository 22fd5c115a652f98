package de.ixmelor.lexer.sentences;

import de.ixmelor.lexer.BreakIeratorLexer;
import de.ixmelor.lexer.Lexer;
import de.ixmelor.lexer.sentences.maxentropy.MaxEntropySentenceLexer;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * provides utilities for operating with objects of type {@link Lexer}
 * for sentence lexing
 *
 */
public abstract class SentenceLexer implements Lexer {
	
	/**
	 * The MaxEntropySentenceLexer constructor throws UnsupportedOperationException for a locale
	 * with no loaded model, and that locale falls back to the JDK sentence break iterator.
	 */
	public static Lexer createInstance (Locale language) {
		Lexer lexer;
		// use maxentropy sentence lexer when available
		try
		{
			lexer = new MaxEntropySentenceLexer (language);
		}
		// some languages might still be unsupported..
		catch ( UnsupportedOperationException e )
		{
			lexer = new BreakIeratorLexer (BreakIterator
				.getSentenceInstance(language));
		}
		return lexer;
	}
	
}
