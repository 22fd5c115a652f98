package de.ixmelor.features.word;

import de.ixmelor.features.DictionaryDependentFeature;
import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.WordFeature;
import de.ixmelor.features.dict.Dictionary;
import de.ixmelor.stemming.PorterStemmer;
import de.ixmelor.stemming.Stemmer;

import java.util.StringTokenizer;

/**
 * This feature calculates the fraction of words contained in a given
 * {@link Dictionary}.
 */
public class DictionaryFraction extends WordFeature implements DictionaryDependentFeature {

	/**
	 * The {@link Dictionary} to check for.
	 */
	private Dictionary dict;

	/**
	 * For internal use only (sum for the currently processed section).
	 */
	private int	containedCount	= 0;

	/**
	 * For internal use only (sum for the current section).
	 */
	private int	sum				= 0;

	/**
	 * For internal use only (sum for all sections).
	 */
	private int	containedCountTotal	= 0;

	/**
	 * For internal use only (sum for whole text).
	 */
	private int	sumTotal			= 0;

	/**
	 * Tokens are stemmed before lookup, so the dictionary is expected to hold stems.
	 */
	private Stemmer	stemmer		= new PorterStemmer();

	/**
	 * Digits and punctuation act as delimiters, so numbers never become tokens and "x2y" yields
	 * two words.
	 */
	private String	delimiter	= " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='";

	public DictionaryFraction() {
		this.setName("DictionaryFraction");
	}

	public DictionaryFraction(Dictionary dict) {
		this.setName("DictionaryFraction");
		this.setDictionary(dict);
	}

	@Override
	public void compute(String text) {
		// Clears the section and total counts, so each call measures only the given text.
		this.reset();
		// parse
		StringTokenizer st = new StringTokenizer(text, this.delimiter);

		while (st.hasMoreTokens()) {
			String curToken = st.nextToken();
			this.consume(curToken);
		} // while st.hasMoreTokens()
	}// compute()

	@Override
	public void consume(String word) {

		// A word counts as contained when its stem is a dictionary entry. A dictionary must be set
		// first, since the no-argument constructor leaves it null.
		if (this.getDictionary().contains(this.stemmer.stem(word))) {
			this.containedCount++;
			this.containedCountTotal++;
		}
		this.sum++;
		this.sumTotal++;

	}// consume()

	@Override
	public FeatureValueSet getFeatureSet() {

		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		f.setName("dict-fract");
		fs.add(f);

		// Empty input gives 0.0 rather than NaN from 0/0. For example, 3 of 4 words found gives
		// 0.75.
		if (this.sumTotal == 0)
			f.setValue(0.0);
		else
			f.setValue((double) this.containedCountTotal / this.sumTotal);

		return fs;
	}

	@Override
	public FeatureValueSet getSectionFeatureSet() {

		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		f.setName("dict-fract");
		fs.add(f);

		if (this.sum == 0)
			f.setValue(0.0);
		else
			f.setValue((double) this.containedCount / this.sum);

		return fs;
	}

	@Override
	public void reset() {
		this.containedCount = 0;
		this.sum = 0;
		this.containedCountTotal = 0;
		this.sumTotal = 0;
	}

	@Override
	public void resetSection() {
		this.containedCount = 0;
		this.sum = 0;
	}

	@Override
	public Dictionary getDictionary() {
		return this.dict;
	}

	@Override
	public void setDictionary(Dictionary dict) {
		this.dict = dict;
	}

}// class DictionaryFraction
