/*
 * SentenceLexer.createInstance picks a lexer by locale: English and German get
 * MaxEntropySentenceLexer, and French gets BreakIeratorLexer. The lex helper drains the lexer with
 * hasMoreTokens and nextToken, then compares the trimmed sentences. assertOffsets then checks the
 * start offsets that the maxent lexer records.
 */
package de.ixmelor.lexer.sentences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import de.ixmelor.lexer.BreakIeratorLexer;
import de.ixmelor.lexer.Lexer;
import de.ixmelor.lexer.sentences.maxentropy.MaxEntropySentenceLexer;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class SentenceLexerTest {

	private Lexer lex(Locale locale, String text, String... expected) throws Exception {
		Lexer lexer = SentenceLexer.createInstance(locale);
		lexer.setInput(new StringReader(text));
		List<String> sentences = new ArrayList<String>();
		// Tokens can carry the whitespace between sentences, so they are trimmed before
		// comparison.
		while (lexer.hasMoreTokens())
			sentences.add(lexer.nextToken().toString().trim());
		assertArrayEquals(expected, sentences.toArray());
		return lexer;
	}

	private void assertOffsets(Lexer lexer, String text, String... starts) {
		// The first sentence starts at 0, and each later start is the first indexOf its leading
		// text. Each start string must therefore not occur earlier in the text.
		Integer[] expected = new Integer[starts.length + 1];
		expected[0] = 0;
		for (int i = 0; i < starts.length; i++)
			expected[i + 1] = text.indexOf(starts[i]);
		// The cast needs a MaxEntropySentenceLexer, so each caller checks the type first.
		assertArrayEquals(expected, ((MaxEntropySentenceLexer) lexer).getOffsets());
	}

	@Test
	public void englishModel() throws Exception {
		// The abbreviations Dr. and p.m. must not end a sentence.
		String text = "Dr. Smith went to Washington. He arrived at 5 p.m. on Monday! Did he stay?";
		Lexer lexer = lex(Locale.ENGLISH, text, "Dr. Smith went to Washington.",
				"He arrived at 5 p.m. on Monday!", "Did he stay?");
		assertTrue(lexer instanceof MaxEntropySentenceLexer);
		assertOffsets(lexer, text, "He ", "Did ");
	}

	@Test
	public void germanModel() throws Exception {
		// The ordinal "3." and the abbreviations "Dr." and "z.B." must not end a sentence.
		String text = "Am 3. Mai kam Dr. Weber nach Bonn. Er brachte z.B. Äpfel mit!";
		Lexer lexer = lex(Locale.GERMAN, text, "Am 3. Mai kam Dr. Weber nach Bonn.", "Er brachte z.B. Äpfel mit!");
		assertTrue(lexer instanceof MaxEntropySentenceLexer);
		assertOffsets(lexer, text, "Er ");
	}

	@Test
	public void breakIteratorWithoutModel() throws Exception {
		Lexer lexer = lex(Locale.FRENCH, "Il pleut. Tu viens?", "Il pleut.", "Tu viens?");
		assertTrue(lexer instanceof BreakIeratorLexer);
	}
}
