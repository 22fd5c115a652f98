/*
 * Checks CountSentences and AverageSentenceLength on whole texts and on consumed sections,
 * including how a trailing blank fragment counts.
 */
package de.ixmelor.features.sentence;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SentenceCountTest {

	@Test
	public void countsAndAverageLength() {
		String text = "Hi there. How are you? Fine, 42 thanks!";
		CountSentences cs = new CountSentences();
		cs.compute(text);
		// Three sentences, ended by '.', '?' and '!' in turn.
		assertEquals(3.0, cs.getFeatureSet().get(0).getValue(), 0.0);
		AverageSentenceLength asl = new AverageSentenceLength();
		asl.compute(text);
		// 2 + 3 + 2 words, the number is no word
		assertEquals(7.0 / 3, asl.getFeatureSet().get(0).getValue(), 1e-12);
	}

	@Test
	public void blankFragmentIsASentenceWithoutWords() {
		AverageSentenceLength asl = new AverageSentenceLength();
		asl.compute("Hi. ");
		// One word over two sentences, the blank after the period counting as an empty one: 1 / 2
		// = 0.5.
		assertEquals(0.5, asl.getFeatureSet().get(0).getValue(), 0.0);
	}

	@Test
	public void sectionAgainstTotal() {
		CountSentences cs = new CountSentences();
		AverageSentenceLength asl = new AverageSentenceLength();
		cs.consume("One two three");
		asl.consume("One two three");
		cs.resetSection();
		asl.resetSection();
		cs.consume("Four");
		asl.consume("Four. Five six");
		assertEquals(1.0, cs.getSectionFeatureSet().get(0).getValue(), 0.0);
		// Text without an end mark still counts as one sentence per consume call, giving section 1
		// and total 2.
		assertEquals(2.0, cs.getFeatureSet().get(0).getValue(), 0.0);
		assertEquals(1.0, asl.getSectionFeatureSet().get(0).getValue(), 0.0);
		assertEquals(2.0, asl.getFeatureSet().get(0).getValue(), 0.0);
	}
}
