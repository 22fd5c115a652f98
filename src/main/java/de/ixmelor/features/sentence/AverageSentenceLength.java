/*
 * Tracks words and sentences from consumed sentence strings in a section pair and a total pair of
 * counters and reports their ratio; resetSection clears only the section pair.
 */
package de.ixmelor.features.sentence;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.SentenceFeature;

import java.util.StringTokenizer;

/**
 * FeatureProcessor that computes the feature 
 * Average sentence length:
 * #words / #sentences
 *
 */
public class AverageSentenceLength extends SentenceFeature {

	private int words = 0;
	private int sentences = 0;
	
	private int wordsTotal = 0;
	private int sentencesTotal = 0;
	
	public AverageSentenceLength() {
		setName("AverageSentenceLength");
	};
	
	public void compute(String text) {
		reset();
		StringTokenizer st=new StringTokenizer(text,".!?");
		while (st.hasMoreTokens()) {
			String curSentence = st.nextToken();
			consume(curSentence);
		};
	};
	
	public void consume(String sentence) {
		StringTokenizer st = new StringTokenizer(sentence,".!?");
		if (st.hasMoreTokens()) {
			// Only the text before the first ., ! or ? counts, and a string holding only those
			// characters adds neither a sentence nor words.
			sentence = st.nextToken();
			// Digits and most punctuation also separate words and are never counted, so "3 cats"
			// is one word; a sentence of only spaces still counts, with zero words.
			StringTokenizer sentenceTokenizer = new StringTokenizer(sentence," .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");
			int wordsInSentence = 0;
			while (sentenceTokenizer.hasMoreTokens()) {
				sentenceTokenizer.nextToken();
				wordsInSentence++;
			};
			words+=wordsInSentence;
			sentences++;
			wordsTotal+=wordsInSentence;
			sentencesTotal++;
		} else {
			// nothing to do
		};
	};

	public void reset() {
		words = 0;
		sentences = 0;
		wordsTotal = 0;
		sentencesTotal = 0;
	};
	
	public void resetSection() {
		words = 0;
		sentences = 0;		
	};
	
	public FeatureValueSet getFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("asl");
		// Example: "give me. ok" through compute gives 3 words over 2 sentences, so 1.5.
		f.setValue((double) wordsTotal / sentencesTotal);		
		return fs;
	};

	public FeatureValueSet getSectionFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("asl");
		f.setValue((double) words / sentences);
		return fs;
	};

};
