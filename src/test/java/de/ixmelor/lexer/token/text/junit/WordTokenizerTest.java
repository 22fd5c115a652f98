/*
 * Checks WordTokenizer on text with leading whitespace, punctuation runs and a trailing delimiter.
 * Words and merged delimiter runs must alternate in the token list, and only word starts are
 * expected in the offset list.
 */
package de.ixmelor.lexer.token.text.junit;

import de.ixmelor.lexer.token.WordTokenizer;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class WordTokenizerTest {
	WordTokenizer wt;
	List<String> expectedTok;
	List<Integer> expectedOff;

	@Before
	public void setUp() throws Exception {
		final String text = " \n \nThis. Is,,!A test-..- fnord...";
		expectedTok = Arrays.asList(new String[] { " \n \n", "This", ". ", "Is", ",,!", "A", " ", "test", "-..- ",
				"fnord", "..." });
		// "Is" starts at 10, after "This. "; "A" at 15, after ",,!"; "fnord" at 26, after "-..- ".
		expectedOff = Arrays.asList(new Integer[] { 4, 10, 15, 17, 26 });
		wt = new WordTokenizer(text);
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testToken() {
		Assert.assertArrayEquals(expectedTok.toArray(), wt.getTokenList().toArray());
	}

	@Test
	public void testOffset() {
		Assert.assertArrayEquals(expectedOff.toArray(), wt.getOffsetList().toArray());
	}
}
