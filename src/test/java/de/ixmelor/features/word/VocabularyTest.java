/*
 * Checks three vocabulary measures. Each test first runs compute on a whole text. It then calls
 * resetSection and feeds single words through consume. getFeatureSet keeps the running total over
 * everything seen, while getSectionFeatureSet covers only the words since the last reset.
 */
package de.ixmelor.features.word;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VocabularyTest {

	@Test
	public void termCountSplitsOnDigitsAndPunctuation() {
		TermCount tc = new TermCount();
		// Splitting at digits and punctuation leaves x, y, and, and, which gives 4; the token 42
		// adds nothing.
		tc.compute("x2y and 42, and.");
		assertEquals(4.0, tc.getFeatureSet().get(0).getValue(), 0.0);
		tc.resetSection();
		tc.consume("more");
		assertEquals(1.0, tc.getSectionFeatureSet().get(0).getValue(), 0.0);
		// The reset cleared only the section, so the total is the earlier 4 plus "more", which
		// gives 5.
		assertEquals(5.0, tc.getFeatureSet().get(0).getValue(), 0.0);
	}

	@Test
	public void yuleK() {
		YuleK yk = new YuleK();
		// give, me, something once; to, do three times: 10^4 * (21 - 9) / 81
		yk.compute("give me something to do, to do, do to");
		assertEquals(10000.0 * 12 / 81, yk.getFeatureSet().get(0).getValue(), 1e-9);
		yk.resetSection();
		yk.consume("The");
		// Yule's K keeps case, so The and the each count once: 10^4 * (2 - 2) / 4 = 0.
		yk.consume("the");
		assertEquals(0.0, yk.getSectionFeatureSet().get(0).getValue(), 0.0);
	}

	@Test
	public void honoreRichnessMeasure() {
		HonoreRichnessMeasure hrm = new HonoreRichnessMeasure();
		// 10 words, 34 characters; 4 words seen once: 100 log2(34) / (1 - 4/10)
		hrm.compute("gib mir mir irgendwas zu tun tun tun tun. Tu");
		assertEquals(100.0 * Math.log(34) / Math.log(2) / 0.6, hrm.getFeatureSet().get(0).getValue(), 1e-9);
		hrm.resetSection();
		hrm.consume("ab");
		// Honoré's measure folds case, so ab and AB count as one word seen twice.
		hrm.consume("AB");
		// 2 words, 4 characters, none seen once
		assertEquals(200.0, hrm.getSectionFeatureSet().get(0).getValue(), 1e-9);
	}
}
