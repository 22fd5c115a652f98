/*
 * Computes the mean word class of a text's tokens as looked up in WordClassDictionary for the
 * current locale. compute resets, splits the text on the shared delimiter set, and hands each
 * token to consume, which adds its class to both a section sum and a whole-text sum. The getters
 * divide each sum by its token count, and resetSection clears only the section pair.
 */
package de.ixmelor.features.word;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.LanguageDependentFeature;
import de.ixmelor.features.WordFeature;
import de.ixmelor.wordclass.WordClassDictionary;

import java.util.HashSet;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * This feature computes a vocabulary index as the average word class of the
 * words in the text, as given by the {@link WordClassDictionary}.
 */
public class VocabularyRichnessMeasure extends WordFeature implements LanguageDependentFeature {

	private Locale				locale;

	private HashSet<Locale>		supportedLocales;

	/**
	 * Token counts and word class sums, each pair averaged by the getters; the sums are doubles so
	 * the mean keeps fractions.
	 */
	private int						words				= 0;
	private double				wordClassSum		= 0;
	private int						wordsTotal			= 0;
	private double				wordClassSumTotal	= 0;

	public VocabularyRichnessMeasure() {
		this.setName("VocabularyRichnessMeasure");
		this.supportedLocales = new HashSet<Locale>();
		this.supportedLocales.add(Locale.ENGLISH);
		this.supportedLocales.add(Locale.GERMAN);
		// English is the default; the set is filled first because setLanguage checks the locale
		// against it.
		this.setLanguage(Locale.ENGLISH);
	}

	@Override
	public void compute(String text) {
		this.reset();

		// parse
		StringTokenizer st = new StringTokenizer(text, " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");

		while (st.hasMoreTokens()) {
			this.consume(st.nextToken());
		}// while

	}

	@Override
	public void consume(String word) {
		// The token goes to the lookup with its case as given, and the lookup runs once for each
		// sum.
		this.wordClassSum += WordClassDictionary.getWordClass(word, this.getLanguage());
		this.wordClassSumTotal += WordClassDictionary.getWordClass(word, this.getLanguage());
		this.words++;
		this.wordsTotal++;
	}

	@Override
	public FeatureValueSet getFeatureSet() {

		// create return object
		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("vrm");
		// No tokens gives 0.0 instead of a division by zero; otherwise, for classes 3, 5 and 7 the
		// value is 15 / 3 = 5.0.
		if (this.wordsTotal == 0)
			f.setValue(0.0);
		else
			f.setValue(this.wordClassSumTotal / this.wordsTotal);

		return fs;
	}

	@Override
	public FeatureValueSet getSectionFeatureSet() {
		// create return object
		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("vrm");
		if (this.words == 0)
			f.setValue(0.0);
		else
			f.setValue(this.wordClassSum / this.words);

		return fs;

	}

	@Override
	public void reset() {
		this.words = 0;
		this.wordClassSum = 0;
		this.wordsTotal = 0;
		this.wordClassSumTotal = 0;
	}

	@Override
	public void resetSection() {
		this.words = 0;
		this.wordClassSum = 0;
	}

	@Override
	public void setLanguage(Locale locale) throws IllegalArgumentException {
		// Only the exact locales ENGLISH and GERMAN pass, so a locale with a country, such as
		// GERMANY, or null raises IllegalArgumentException and the previous locale stays.
		if (this.supportedLocales.contains(locale))
			this.locale = locale;
		else
			throw new IllegalArgumentException("This Locale is not supported by this FeatureProcessor");
	}

	@Override
	public Locale getLanguage() {
		return this.locale;
	}

	@Override
	public HashSet<Locale> getSupportedLanguages() {
		return this.supportedLocales;
	}

	public static void main(String[] args) {

		String text = "something went wrong";

		VocabularyRichnessMeasure vrm = new VocabularyRichnessMeasure();

		vrm.compute(text);

		System.out.println("VRM: " + vrm.getFeatureSet().get(0).getValue());

	}

}
