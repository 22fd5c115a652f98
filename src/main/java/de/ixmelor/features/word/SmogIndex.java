package de.ixmelor.features.word;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.LanguageDependentFeature;
import de.ixmelor.features.WordFeature;

import java.util.HashSet;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * The Feature calculates the {@link SmogIndex} for the given Text. Currently
 * German is the only supported Language. It uses the {@link CountSyllables} to
 * get the number of syllables per word from the given text.
 */
public class SmogIndex extends WordFeature implements LanguageDependentFeature {

	private Locale				locale;

	private HashSet<Locale>		supportedLocales;

	/**
	 * Number of polysyllables seen in the current section
	 */
	private int						complexWords			= 0;

	/**
	 * Total number of polysyllables seen (sum over complete text)
	 */
	private int						complexWordsTotal	= 0;

	private CountSyllables	countSylFP;

	/**
	 * Creates a new instance
	 */
	public SmogIndex() {
		this.setName("SmogIndex");
		this.supportedLocales = new HashSet<Locale>();
		this.supportedLocales.add(Locale.GERMAN);
		// Must be created before setLanguage, which forwards the locale to it.
		this.countSylFP = new CountSyllables();
		this.setLanguage(Locale.GERMAN);
		this.countSylFP.setLanguage(this.getLanguage());
	}

	@Override
	public void compute(String text) {
		this.reset();

		// split
		StringTokenizer st = new StringTokenizer(text, " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");

		while (st.hasMoreTokens()) {
			this.consume(st.nextToken());
		}// while
	}

	@Override
	public void consume(String word) {

		// delegate

		this.countSylFP.reset();
		this.countSylFP.consume(word);
		double syllables = this.countSylFP.getFeatureSet().get(0).getValue();

		// Words of three or more syllables count as polysyllables.
		if (syllables >= 3) {
			this.complexWords++;
			this.complexWordsTotal++;
		}

	}

	/**
	 * sqrt( c ) - 2 with c = total number of polysyllables
	 */
	@Override
	public FeatureValueSet getFeatureSet() {

		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("si");
		// The count is not scaled by sentence count. 16 polysyllables give 2.0, fewer than 4 give
		// a negative value, and none give -2.0.
		double index = Math.sqrt(this.complexWordsTotal) - 2;
		f.setValue(index);

		return fs;
	}

	/**
	 * sqrt( c ) - 2 with c = number of polysyllables in the current section
	 */
	@Override
	public FeatureValueSet getSectionFeatureSet() {

		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("si");
		double index = Math.sqrt(this.complexWords) - 2;
		f.setValue(index);

		return fs;
	}

	@Override
	public void reset() {
		this.complexWords = 0;
		this.complexWordsTotal = 0;
		this.countSylFP.reset();
	}

	@Override
	public void resetSection() {
		this.complexWords = 0;
		// Keeps complexWordsTotal, so totals still cover all sections.
		this.countSylFP.reset();
	}

	@Override
	public void setLanguage(Locale locale) throws IllegalArgumentException {
		// Only German is accepted. For any other locale this throws and leaves the current locale
		// and the syllable counter unchanged.
		if (this.supportedLocales.contains(locale))
			this.locale = locale;
		else
			throw new IllegalArgumentException("This Locale is not supported by this FeatureProcessor");
		this.countSylFP.setLanguage(this.getLanguage());
	}

	@Override
	public Locale getLanguage() {
		return this.locale;
	}

	@Override
	public HashSet<Locale> getSupportedLanguages() {
		return this.supportedLocales;
	}

	/**
	 * Prints the index for a sample sentence.
	 */
	public static void main(String[] args) {

		SmogIndex si = new SmogIndex();
		si.compute("innerhalb der diskriminanzanalyse kann man auf unterschiedlichste sachen stossen.");
		System.out.println("SmogIndex = " + si.getFeatureSet().get(0).getValue());

	}

}// class SmogIndex
