package de.ixmelor.lexer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.ixmelor.lexer.paragraphs.ParagraphExtractor;

import org.junit.Test;

public class LexerRulesTest {

	@Test
	public void tokenClassifier() {
		assertEquals(TokenClassifier.SPACETYPE, TokenClassifier.getTokenType(" "));
		assertEquals(TokenClassifier.SPACETYPE, TokenClassifier.getTokenType("\t"));
		assertEquals(TokenClassifier.SPACETYPE, TokenClassifier.getTokenType("\r\n"));
		assertEquals(TokenClassifier.BREAKTYPE, TokenClassifier.getTokenType("\n"));
		assertEquals(TokenClassifier.BREAKTYPE, TokenClassifier.getTokenType("\f"));
		assertEquals(TokenClassifier.CONTROLTYPE, TokenClassifier.getTokenType("\u0007"));
		assertEquals(TokenClassifier.DELIMTYPE, TokenClassifier.getTokenType(","));
		assertEquals(TokenClassifier.DELIMTYPE, TokenClassifier.getTokenType("\u00a0"));
		assertEquals(TokenClassifier.WORDTYPE, TokenClassifier.getTokenType("ß"));
		assertEquals(TokenClassifier.WORDTYPE, TokenClassifier.getTokenType("7"));
		assertEquals(TokenClassifier.WORDTYPE, TokenClassifier.getTokenType(".,"));
	}

	@Test
	public void tokenFilter() {
		assertTrue(TokenFilter.WORDFILTER.accept("a1"));
		assertFalse(TokenFilter.WORDFILTER.accept("123"));
		assertFalse(TokenFilter.isWord(""));
		assertTrue(TokenFilter.isDelimiter("--"));
		assertTrue(TokenFilter.isLinebreak("\u2028"));
		assertFalse(TokenFilter.isLinebreak("\n"));
		assertTrue(TokenFilter.isWhitespace(" \n\t"));
		assertFalse(TokenFilter.isWhitespace("a "));
	}

	private int paragraphEnd(String text) {
		ParagraphExtractor pe = new ParagraphExtractor();
		pe.setState(1);
		for (int i = 0; i < text.length(); i++)
			if (pe.paragraphEnd(text.charAt(i)))
				return i;
		return -1;
	}

	@Test
	public void paragraphEnds() {
		assertEquals(6, paragraphEnd("Done. \nNext"));
		assertEquals(5, paragraphEnd("Done\n\nNext"));
		assertEquals(-1, paragraphEnd("Line\nmore. More"));
		assertEquals(-1, paragraphEnd("Ok.x\n"));
	}
}
