/*
 * Checks that FeatureSet sorts processors into separate word, text and URL lists, that addAll
 * appends another set's processors after its own, and that a sentence feature is refused with a
 * RuntimeException.
 */
package de.ixmelor.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.ixmelor.features.sentence.CountSentences;
import de.ixmelor.features.word.TermCount;
import de.ixmelor.features.word.YuleK;

import org.junit.Test;

public class FeatureSetTest {

	/**
	 * A TextFeature that does nothing, so the test needs no text to process.
	 */
	static class Section extends TextFeature {
		public void compute(String text) {}
		public void reset() {}
		public FeatureValueSet getFeatureSet() { return null; }
		public void consume(String s) {}
		public void resetSection() {}
		public FeatureValueSet getSectionFeatureSet() { return null; }
	}

	@Test
	public void featuresLandInTheirTypedLists() {
		FeatureSet set = new FeatureSet();
		TermCount tc = new TermCount();
		Section text = new Section();
		set.add(tc);
		set.add(text);
		FeatureSet all = new FeatureSet();
		all.add(new YuleK());
		all.addAll(set);
		assertEquals(3, all.size());
		assertEquals(2, all.getWordFeatureProcessors().size());
		// YuleK, added first, stays at index 0, so the TermCount from the added set comes second.
		assertSame(tc, all.getWordFeatureProcessors().get(1));
		assertSame(text, all.getTextFeatureProcessors().get(0));
		assertEquals(0, all.getURLFeatureProcessors().size());
	}

	@Test(expected = RuntimeException.class)
	public void sentenceFeatureIsRejected() {
		new FeatureSet().add(new CountSentences());
	}
}
