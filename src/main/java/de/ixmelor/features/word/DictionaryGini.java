/*
 * Measures how evenly dictionary hits spread over a text. compute splits the text on the shared
 * delimiter set and passes each token to consume. consume stems the token, tests it against the
 * dictionary, and closes a window every windowLength tokens by storing that window's hit count.
 * The getters pass the stored counts to GiniCoefficient.computeNormedGini. Section and whole-text
 * counters run side by side, and resetSection clears only the section ones, so section windows
 * start at the section start while total windows start at the text start. The dictionary must be
 * set before any token is consumed.
 */
package de.ixmelor.features.word;

import de.ixmelor.common.math.statistics.GiniCoefficient;
import de.ixmelor.features.DictionaryDependentFeature;
import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.WordFeature;
import de.ixmelor.features.dict.Dictionary;
import de.ixmelor.stemming.PorterStemmer;
import de.ixmelor.stemming.Stemmer;

import java.util.StringTokenizer;
import java.util.Vector;

public class DictionaryGini extends WordFeature implements DictionaryDependentFeature {

	private Dictionary	dict;

	private Stemmer		stemmer		= new PorterStemmer();

	private String		delimiter	= " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='";

	private int				count					= 0;

	private int				sum						= 0;

	/**
	 * Holds the hit count of each completed window in the current section; tokens after the last
	 * full window are never stored, so 120 tokens with a window of 50 give two entries.
	 */
	private Vector<Integer>	counts				= new Vector<Integer>();

	private int				countTotal		= 0;

	private int				sumTotal			= 0;

	private Vector<Integer>	countsTotal		= new Vector<Integer>();

	/**
	 * Tokens per window; consume takes the modulo by this value, so a length of 0 makes consume
	 * throw ArithmeticException.
	 */
	private int		windowLength	= 50;

	public DictionaryGini() {
		this.setName("DictionaryGini");
	}

	public DictionaryGini(Dictionary dict) {
		this.setName("DictionaryGini");
		this.setDictionary(dict);
	}

	public void setWindowSize(int length) {
		this.windowLength = length;
	}

	@Override
	public void compute(String text) {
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

		if (this.getDictionary().contains(this.stemmer.stem(word))) {
			this.count++;
			this.countTotal++;
		}
		this.sum++;
		this.sumTotal++;

		// The test uses the token count, not the hit count, so a window closes after exactly
		// windowLength tokens and count restarts for the next one.
		if (this.sum % this.windowLength == 0) {// check of section border
			this.counts.add(this.count);
			this.count = 0;
		}// if

		if (this.sumTotal % this.windowLength == 0) {// check section border
														// for whole text too
			this.countsTotal.add(this.countTotal);
			this.countTotal = 0;
		}// if

	}// consume()

	@Override
	public FeatureValueSet getFeatureSet() {

		FeatureValue f = new FeatureValue();
		f.setName("dict-gini");
		FeatureValueSet fs = new FeatureValueSet();
		fs.add(f);

		double[] values;
		// With fewer than two full windows there is nothing to compare, and the value is fixed at
		// 1.0.
		if (this.countsTotal.size() > 1) {
			values = new double[this.countsTotal.size()];
			for (int i = 0; i < this.countsTotal.size(); i++) {
				values[i] = this.countsTotal.get(i);
			}// for i
			GiniCoefficient gc = new GiniCoefficient();
			f.setValue(gc.computeNormedGini(values));
		} else
			f.setValue(1.0);
		return fs;
	}

	@Override
	public FeatureValueSet getSectionFeatureSet() {

		FeatureValue f = new FeatureValue();
		f.setName("dict-gini");
		FeatureValueSet fs = new FeatureValueSet();
		fs.add(f);

		double[] values;
		if (this.counts.size() > 1) {
			values = new double[this.counts.size()];
			for (int i = 0; i < this.counts.size(); i++) {
				values[i] = this.counts.get(i);
			}// for i
			GiniCoefficient gc = new GiniCoefficient();
			f.setValue(gc.computeNormedGini(values));
		} else
			f.setValue(1.0);
		return fs;
	}

	@Override
	public void reset() {

		this.counts = new Vector<Integer>();

		this.count = 0;

		this.sum = 0;

		this.countsTotal = new Vector<Integer>();

		this.countTotal = 0;

		this.sumTotal = 0;

	}

	@Override
	public void resetSection() {

		this.counts = new Vector<Integer>();

		this.count = 0;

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

}// class DictionaryGini
