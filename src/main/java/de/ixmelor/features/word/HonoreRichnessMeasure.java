/*
 * Computes a lexical richness value from lowercased tokens. compute splits the text and calls
 * consume for each token, which adds up characters and tokens and tracks which words occur once or
 * more than once. The getters turn these counts into 100·log2(characters) divided by one minus the
 * share of words seen exactly once. Section and whole-text counters are updated together, and
 * resetSection clears only the section ones.
 */
package de.ixmelor.features.word;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.WordFeature;

import java.util.HashSet;
import java.util.StringTokenizer;

/**
 * This Feature computes a word-frequency-insensitive measure of lexical
 * richness, suggested by Honoré.
 */
public class HonoreRichnessMeasure extends WordFeature {

	private int				wordSum				= 0;
	private int				charSum				= 0;
	private int				multiWordCount		= 0;
	private int				singleWordCount		= 0;

	/**
	 * Every distinct lowercased word of the section, so singleWordCount always equals its size.
	 */
	private HashSet<String>	singleWords;

	/**
	 * Words seen at least twice; singleWordCount minus multiWordCount is the number of words seen
	 * exactly once.
	 */
	private HashSet<String>	multiWords;

	private int				wordSumTotal		= 0;
	private int				charSumTotal		= 0;
	private int				multiWordCountTotal	= 0;
	private int				singleWordCountTotal	= 0;

	private HashSet<String>	singleWordsTotal;

	private HashSet<String>	multiWordsTotal;

	public HonoreRichnessMeasure() {
		this.setName("HonoreRichnessMeasure");
		this.singleWords = new HashSet<String>();
		this.multiWords = new HashSet<String>();
		this.singleWordsTotal = new HashSet<String>();
		this.multiWordsTotal = new HashSet<String>();
	}

	@Override
	public void compute(String text) {
		this.reset();

		// parse
		StringTokenizer st = new StringTokenizer(text, " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");

		while (st.hasMoreTokens()) {
			String curToken = st.nextToken();
			this.consume(curToken);
		}// while
	}// compute()

	@Override
	public void consume(String word) {

		// char sum
		String curWord = word.toLowerCase();
		this.charSum += curWord.length();
		this.charSumTotal += curWord.length();

		// word sum
		this.wordSum++;
		this.wordSumTotal++;

		// word count
		if (this.singleWords.contains(curWord)) {
			// Only the second occurrence of a word adds to multiWordCount; later repeats change
			// nothing.
			if (!this.multiWords.contains(curWord)) {
				this.multiWords.add(curWord);
				this.multiWordCount++;
			}
		} else {
			this.singleWords.add(curWord);
			this.singleWordCount++;
		}

		if (this.singleWordsTotal.contains(curWord)) {
			if (!this.multiWordsTotal.contains(curWord)) {
				this.multiWordsTotal.add(curWord);
				this.multiWordCountTotal++;
			}
		} else {
			this.singleWordsTotal.add(curWord);
			this.singleWordCountTotal++;
		}

	}

	@Override
	public FeatureValueSet getFeatureSet() {

		// create return object
		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("hrm");

		// calculate hrm
		double singleWordSum = this.singleWordCountTotal - this.multiWordCountTotal;
		// When every word occurs once the denominator is 0 and the value becomes infinite; with no
		// tokens, 0.0/0 gives NaN.
		double denominator = (1 - (singleWordSum / this.wordSumTotal));

		// Natural logarithms divided by log 2 give the base-2 log of the character count.
		double honoreValue = (100.0 * Math.log(this.charSumTotal) / Math.log(2)) / denominator;

		f.setValue(honoreValue);
		return fs;
	}

	@Override
	public FeatureValueSet getSectionFeatureSet() {

		// create return object
		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("hrm");

		// calculate hrm
		double singleWordSum = this.singleWordCount - this.multiWordCount;
		double denominator = (1 - (singleWordSum / this.wordSum));

		double honoreValue = (100.0 * Math.log(this.charSum) / Math.log(2)) / denominator;

		f.setValue(honoreValue);
		return fs;
	}

	@Override
	public void reset() {

		this.wordSum = 0;
		this.charSum = 0;
		this.multiWordCount = 0;
		this.singleWordCount = 0;

		this.singleWords = new HashSet<String>();

		this.multiWords = new HashSet<String>();

		this.wordSumTotal = 0;
		this.charSumTotal = 0;
		this.multiWordCountTotal = 0;
		this.singleWordCountTotal = 0;

		this.singleWordsTotal = new HashSet<String>();

		this.multiWordsTotal = new HashSet<String>();

	}

	@Override
	public void resetSection() {

		this.wordSum = 0;
		this.charSum = 0;
		this.multiWordCount = 0;
		this.singleWordCount = 0;

		this.singleWords = new HashSet<String>();

		this.multiWords = new HashSet<String>();
	}

	/**
	 * Prints the measure for a small sample text.
	 */
	public static void main(String[] args) {

		// The tokens are gib, mir, mir, irgendwas, zu, tun four times, and tu: 10 words, 34
		// characters, 6 distinct, 2 repeated, so 4 are seen once. The denominator is 0.6 and the
		// value is about 100·5.09/0.6 ≈ 848.
		String text = "gib mir mir irgendwas zu tun tun tun tun. Tu";

		HonoreRichnessMeasure hrm = new HonoreRichnessMeasure();

		hrm.compute(text);

		System.out.println("Honoré-VRM: " + hrm.getFeatureSet().get(0).getValue());

	}// main

}// class HonoreRichnessMeasure
