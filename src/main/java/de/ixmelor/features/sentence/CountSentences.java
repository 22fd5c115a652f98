/*
 * Counts sentences into a section counter and a total counter; compute splits on ., ! and ?,
 * consume counts one sentence per call whatever the string holds, and resetSection clears only the
 * section counter.
 */
package de.ixmelor.features.sentence;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.SentenceFeature;

import java.util.StringTokenizer;

public class CountSentences extends SentenceFeature {

	private int sentences = 0;
	private int sentencesTotal = 0;
	
	public CountSentences() {
		setName("CountSentences");
	};
	
	public void compute(String text) {
		reset();
		// StringTokenizer skips empty pieces, so "Hi!! Yes." counts 2, and trailing text without a
		// terminator counts as a sentence too.
		StringTokenizer st=new StringTokenizer(text,".!?");
		while (st.hasMoreTokens()) {
			String curSentence = st.nextToken();
			consume(curSentence);
		};
	};
	
	public void consume(String sentence) {
		sentences++;
		sentencesTotal++;
	};
	
	public FeatureValueSet getFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("SentenceCount");
		f.setValue(sentencesTotal);		
		return fs;
	};
	
	public FeatureValueSet getSectionFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("SentenceCount");
		f.setValue(sentences);
		return fs;
	};
	
	public void reset() {
		sentences = 0;
		sentencesTotal = 0;
	};
	
	public void resetSection() {
		sentences = 0;
	};

}
