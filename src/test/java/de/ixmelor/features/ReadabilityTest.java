package de.ixmelor.features;

import static org.junit.Assert.assertEquals;

import de.ixmelor.features.sentence.AmdahlIndex;
import de.ixmelor.features.sentence.DaleChallIndex;
import de.ixmelor.features.sentence.FleschKincaidIndex;
import de.ixmelor.features.sentence.FleschValue;
import de.ixmelor.features.sentence.GunningFogIndex;
import de.ixmelor.features.sentence.ViennaIndex;
import de.ixmelor.features.word.CountSyllables;
import de.ixmelor.features.word.SmogIndex;
import de.ixmelor.features.word.VocabularyRichnessMeasure;

import java.util.Locale;

import org.junit.Test;

public class ReadabilityTest {

	/**
	 * 2 sentences, 10 words, 12 syllables; "melodious" has 3 syllables and is not on the Dale-Chall
	 * list.
	 */
	private static final String ENGLISH = "The cat sat on the mat. A melodious bird sang!";

	/**
	 * Split on spaces: 8 words, 10 syllables, 6 of one syllable, one longer than 6 characters;
	 * 4 words a sentence on average.
	 */
	private static final String GERMAN = "Die Katze schläft. Der Hund spielt im Garten!";

	private double value(Feature f, String text) {
		f.compute(text);
		return f.getFeatureSet().get(0).getValue();
	}

	@Test
	public void englishIndices() {
		assertEquals(0.1579 * 10 + 0.0496 * 5 + 3.6365, value(new DaleChallIndex(), ENGLISH), 1e-9);
		assertEquals(0.39 * 5 + 11.8 * 1.2 - 15.59, value(new FleschKincaidIndex(), ENGLISH), 1e-9);
		assertEquals(206.835 - 84.6 * 1.2 - 1.015 * 5, value(new FleschValue(), ENGLISH), 1e-9);
		assertEquals(0.4 * (5 + 10), value(new GunningFogIndex(), ENGLISH), 1e-9);
	}

	@Test
	public void germanIndices() {
		assertEquals(180 - (4 + 10.0 / 8 * 58.5), value(new AmdahlIndex(), GERMAN), 1e-9);
		ViennaIndex vi = new ViennaIndex();
		// shares of the words: 1 of 8 long, 6 of 8 simple
		assertEquals(4 * 0.1672 + 12.5 * 0.1297 - 75 * 0.0327 - 0.875, value(vi, GERMAN), 1e-9);
		vi.resetSection();
		vi.consume("Der Hund spielt im Garten");
		// 4 of 5 words simple, none long
		assertEquals(5 * 0.1672 - 80 * 0.0327 - 0.875, vi.getSectionFeatureSet().get(0).getValue(), 1e-9);
		// Universität, veröffentlichte, interessante and Untersuchung have three syllables or more
		assertEquals(0.0, value(new SmogIndex(),
				"Die Universität veröffentlichte eine interessante Untersuchung."), 1e-12);
	}

	@Test
	public void averageWordClass() {
		VocabularyRichnessMeasure vrm = new VocabularyRichnessMeasure();
		// classes 0 and 1 on the English list, 9 for a word not on it
		assertEquals(10.0 / 3, value(vrm, "The and zyxw"), 1e-12);
		vrm.setLanguage(Locale.GERMAN);
		// der 0, hund 9, and 12 for a word not on the German list
		assertEquals(7.0, value(vrm, "Der Hund Zyxw"), 1e-12);
	}

	@Test
	public void syllables() {
		CountSyllables cs = new CountSyllables();
		assertEquals(5.0, value(cs, "the beautiful day"), 0.0);
		cs.resetSection();
		cs.consume("rhythm");
		cs.consume("queue");
		assertEquals(2.0, cs.getSectionFeatureSet().get(0).getValue(), 0.0);
		assertEquals(7.0, cs.getFeatureSet().get(0).getValue(), 0.0);
		cs.setLanguage(Locale.GERMAN);
		assertEquals(2 + 4.0, value(cs, "Schwänzchen Öffentlichkeit"), 0.0);
	}

	@Test
	public void computeEqualsConsumeAndSections() {
		FleschValue byCompute = new FleschValue();
		byCompute.compute(ENGLISH + " Nice day.");
		FleschValue byConsume = new FleschValue();
		byConsume.consume("The cat sat on the mat");
		byConsume.consume(" A melodious bird sang");
		assertEquals(value(new FleschValue(), ENGLISH), byConsume.getSectionFeatureSet().get(0).getValue(), 1e-9);
		byConsume.resetSection();
		byConsume.consume("Nice day.");
		assertEquals(byCompute.getFeatureSet().get(0).getValue(), byConsume.getFeatureSet().get(0).getValue(), 1e-9);
		// nice 2, day 1 syllables in one sentence of two words
		assertEquals(206.835 - 84.6 * 1.5 - 1.015 * 2, byConsume.getSectionFeatureSet().get(0).getValue(), 1e-9);
	}

	@Test(expected = IllegalArgumentException.class)
	public void unsupportedLocaleThrows() {
		new CountSyllables().setLanguage(Locale.FRENCH);
	}
}
