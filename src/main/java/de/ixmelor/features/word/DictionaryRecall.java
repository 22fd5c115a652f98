package de.ixmelor.features.word;

import de.ixmelor.features.DictionaryDependentFeature;
import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.WordFeature;
import de.ixmelor.features.dict.Dictionary;
import de.ixmelor.stemming.PorterStemmer;
import de.ixmelor.stemming.Stemmer;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * This Feature calculates the fraction between the number of words that are
 * contained in the Dictionary and the size of the Dictionary.
 */
public class DictionaryRecall extends WordFeature implements DictionaryDependentFeature {

	/**
	 * The {@link Dictionary} to check for.
	 */
	private Dictionary	dict;

	private Stemmer		stemmer		= new PorterStemmer();

	private String		delimiter	= " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='";

	/**
	 * For internal use only (saves which dictionary-words are contained for the
	 * current section)
	 */
	private Hashtable<String, Boolean>	contained		= new Hashtable<String, Boolean>();

	/**
	 * For internal use only (saves which dictionary-words are contained for all
	 * sections)
	 */
	private Hashtable<String, Boolean>	containedTotal	= new Hashtable<String, Boolean>();

	public DictionaryRecall() {
		this.setName("DictionaryRecall");
	}

	public DictionaryRecall(Dictionary dict) {
		this.setName("DictionaryRecall");
		this.setDictionary(dict);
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

		String stem = this.stemmer.stem(word);
		// Only distinct stems count, so a repeated word adds nothing. Words outside the dictionary
		// leave the value unchanged.
		if (this.getDictionary().contains(stem)) {
			if (!this.contained.containsKey(stem))
				this.contained.put(stem, true);
			if (!this.containedTotal.containsKey(stem))
				this.containedTotal.put(stem, true);
		}

	}// consume()

	@Override
	public FeatureValueSet getFeatureSet() {

		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		f.setName("dict-recall");
		fs.add(f);

		// Recall is distinct stems found divided by dictionary size: 5 of 200 gives 0.025. An
		// empty dictionary gives 0.0.
		if (this.getDictionary().size() == 0)
			f.setValue(0.0);
		else
			f.setValue((double) this.containedTotal.size() / this.getDictionary().size());

		return fs;
	}

	@Override
	public FeatureValueSet getSectionFeatureSet() {

		FeatureValueSet fs = new FeatureValueSet();

		FeatureValue f = new FeatureValue();
		f.setName("dict-recall");
		fs.add(f);

		if (this.getDictionary().size() == 0)
			f.setValue(0.0);
		else
			f.setValue((double) this.contained.size() / this.getDictionary().size());

		return fs;
	}

	@Override
	public void reset() {
		this.contained = new Hashtable<String, Boolean>();
		this.containedTotal = new Hashtable<String, Boolean>();
	}

	@Override
	public void resetSection() {
		// Only the section set is cleared; the total set keeps every stem seen since the last
		// reset.
		this.contained = new Hashtable<String, Boolean>();
	}

	@Override
	public Dictionary getDictionary() {
		return this.dict;
	}

	@Override
	public void setDictionary(Dictionary dict) {
		this.dict = dict;

	}

}// class DictionaryRecall
