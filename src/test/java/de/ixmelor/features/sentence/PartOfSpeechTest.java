/*
 * Checks PartOfSpeech against the tags given above. Each of the 18 features is the share of words
 * in one tag group, with section and total kept apart through consume, resetSection and reset. The
 * last test calls QTag.compute directly for raw counts.
 */
package de.ixmelor.features.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.postagging.PartOfSpeechFeatures;
import de.ixmelor.postagging.QTag;

import org.junit.Test;

/**
 * The tagger gives "The waiter delivered a delicious meal ." DT NN VBD DT JJ NN . and "My friend
 * can sing well ." PP$ NN MD VB RB .
 */
public class PartOfSpeechTest {

	private static final String FIRST = "The waiter delivered a delicious meal.";
	private static final String SECOND = "My friend can sing well.";

	private double share(FeatureValueSet fs, String name) {
		return fs.get(name).getValue();
	}

	@Test
	public void sharesOfTheWords() {
		PartOfSpeech pos = new PartOfSpeech();
		pos.compute(FIRST);
		FeatureValueSet fs = pos.getFeatureSet();
		assertEquals(18, fs.size());
		// Waiter and meal are NN among six words; the final period is not counted as a word.
		assertEquals(2.0 / 6, share(fs, "pos-noun"), 1e-12);
		assertEquals(1.0 / 6, share(fs, "pos-verb"), 1e-12);
		assertEquals(2.0 / 6, share(fs, "pos-art"), 1e-12);
		assertEquals(1.0 / 6, share(fs, "pos-adj"), 1e-12);
	}

	@Test
	public void pronounsAndFormsOfBeDoAndHave() {
		PartOfSpeech pos = new PartOfSpeech();
		pos.compute("She is happy because they have done it.");
		FeatureValueSet fs = pos.getFeatureSet();
		// Only presence is checked here, not exact shares.
		assertTrue(share(fs, "pos-pron") > 0);
		assertTrue(share(fs, "pos-be") > 0);
		assertTrue(share(fs, "pos-have") > 0);
		assertTrue(share(fs, "pos-does") > 0);
	}

	@Test
	public void consumeAddsToSectionAndTotal() {
		PartOfSpeech pos = new PartOfSpeech();
		pos.consume(FIRST);
		pos.resetSection();
		pos.consume(SECOND);
		FeatureValueSet section = pos.getSectionFeatureSet();
		// SECOND has five words: friend is the one NN and can is the one MD.
		assertEquals(1.0 / 5, share(section, "pos-noun"), 1e-12);
		assertEquals(1.0 / 5, share(section, "pos-modal"), 1e-12);
		assertEquals(0.0, share(section, "pos-art"), 0.0);
		FeatureValueSet total = pos.getFeatureSet();
		// Totals span both sentences, 6 + 5 = 11 words: nouns 2 + 1, verbs delivered and sing,
		// adverb well; the MD is not counted as a verb.
		assertEquals(3.0 / 11, share(total, "pos-noun"), 1e-12);
		assertEquals(2.0 / 11, share(total, "pos-verb"), 1e-12);
		assertEquals(1.0 / 11, share(total, "pos-adv"), 1e-12);
		pos.reset();
		assertEquals(0.0, share(pos.getFeatureSet(), "pos-noun"), 0.0);
	}

	@Test
	public void qtagCountsTagsAndWords() {
		PartOfSpeechFeatures f = QTag.compute("..,;.-. " + FIRST);
		// Here the count is 7, not the 6 that the shares above divide by, and the leading
		// punctuation adds no noun, verb, article or adjective.
		assertEquals(7, f.wordCount);
		assertEquals(2, f.noun);
		assertEquals(1, f.verb);
		assertEquals(2, f.article);
		assertEquals(1, f.adjective);
	}
}
