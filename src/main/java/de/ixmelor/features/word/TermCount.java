package de.ixmelor.features.word;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.WordFeature;

import java.util.StringTokenizer;

/**
 * This Feature calculates the number of terms occurring in the text.
 */
public class TermCount extends WordFeature {

	/**
	 * For internal use only (recalculated for each section)
	 */
	private int	termCount = 0;

	/**
	 * For internal use only (sum over all sections)
	 */
	private int	termCountTotal = 0;

	public TermCount() {
		this.setName("TermCount");
	}

	@Override
	public void compute(String text) {
		this.reset();

		// parse
		StringTokenizer st = new StringTokenizer(
				text,
				" .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='"
				);

		// Digits and punctuation are delimiters, so "x2y" counts as two terms and a number alone
		// as none.
		while (st.hasMoreTokens()) {
			this.consume(st.nextToken());
		}
	}// compute()

	@Override
	public void consume(String word) {
		// Every token counts, repeats included, with no filtering.
		this.termCount++;
		this.termCountTotal++;
	}// consume()

	@Override
	public FeatureValueSet getFeatureSet() {

		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		f.setName("tc");
		f.setValue(this.termCountTotal);
		fs.add(f);

		return fs;
	}

	@Override
	public FeatureValueSet getSectionFeatureSet() {

		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		f.setName("tc");
		f.setValue(this.termCount);
		fs.add(f);
		return fs;
	}

	@Override
	public void reset() {
		this.termCount = 0;
		this.termCountTotal = 0;
	}

	@Override
	public void resetSection() {
		this.termCount = 0;
	}

}// class TermCount
