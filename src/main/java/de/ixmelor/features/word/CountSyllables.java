/*
 * Counts syllables as runs of consecutive characters from Delimiter.SyllableDelimiters inside each
 * word, keeping a count for the current section and a running total. compute clears both, then
 * passes each token found between Delimiter.WordDelimiters to consume. Callers may instead call
 * consume once per word and call resetSection between sections. The language may be set only to
 * English or German, and it does not change how counting works.
 */
package de.ixmelor.features.word;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.LanguageDependentFeature;
import de.ixmelor.features.WordFeature;
import de.ixmelor.lexer.Delimiter;

import java.util.HashSet;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Counts syllables as the maximal runs of vowels (Delimiter.SyllableDelimiters) in each word.
 * English is the default; German is the only other accepted locale.
 */
public class CountSyllables extends WordFeature implements LanguageDependentFeature {

	private Locale locale;
	private HashSet<Locale> supportedLocales;

	/**
	 * syllables counts since the last resetSection, syllablesTotal since the last reset; consume
	 * raises both together.
	 */
	private int syllables = 0;
	private int syllablesTotal = 0;

	public CountSyllables() {
		setName("CountSyllables");
		supportedLocales = new HashSet<Locale>();
		supportedLocales.add(Locale.ENGLISH);
		supportedLocales.add(Locale.GERMAN);
		setLanguage(Locale.ENGLISH);
	}

	public void compute(String text) {
		reset();
		StringTokenizer st = new StringTokenizer(text, Delimiter.WordDelimiters);
		while (st.hasMoreTokens()) {
			consume(st.nextToken());
		}
	}

	public void consume(String word) {
		boolean inVowels = false;
		for (int i = 0; i < word.length(); i++) {
			// Only the start of a run adds a syllable, so a word with no such character counts
			// zero and neighbouring ones count once.
			boolean vowel = Delimiter.SyllableDelimiters.indexOf(word.charAt(i)) != -1;
			// a new run of vowels starts a syllable
			if (vowel && !inVowels) {
				syllables++;
				syllablesTotal++;
			}
			inVowels = vowel;
		}
	}

	public FeatureValueSet getFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("cs"); f.setValue(syllablesTotal);
		return fs;
	}

	public FeatureValueSet getSectionFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("cs"); f.setValue(syllables);
		return fs;
	}

	public void reset() {
		syllables = 0;
		syllablesTotal = 0;
	}

	public void resetSection() {
		syllables = 0;
	}

	/**
	 * Locale equality is exact, so a locale with a country, such as en_US, is rejected.
	 */
	public void setLanguage(Locale locale) throws IllegalArgumentException {
		if (supportedLocales.contains(locale)) {
			this.locale = locale;
		} else {
			throw new IllegalArgumentException("This Locale is not supported by this FeatureProcessor");
		}
	}

	public Locale getLanguage() {
		return this.locale;
	}

	/**
	 * Returns the live set, so changes made through it alter what setLanguage accepts.
	 */
	public HashSet<Locale> getSupportedLanguages() {
		return supportedLocales;
	}
}
