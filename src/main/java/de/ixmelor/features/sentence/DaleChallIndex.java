/*
 * Computes a readability index for English text from the share of words not found in DaleChallList
 * and the average sentence length. consume updates a section set and a total set of word, sentence
 * and list-word counters. resetSection clears only the section set, so getSectionFeatureSet
 * reports per section while getFeatureSet covers everything since the last reset or compute. main
 * checks that compute and a manual reset-and-consume loop give the same value.
 */
package de.ixmelor.features.sentence;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.LanguageDependentFeature;
import de.ixmelor.features.SentenceFeature;
import de.ixmelor.features.helpers.DaleChallList;

import java.util.HashSet;
import java.util.Locale;
import java.util.StringTokenizer;

public class DaleChallIndex extends SentenceFeature implements LanguageDependentFeature {

	private Locale locale;
	private HashSet<Locale> supportedLocales;
	
	private int words = 0;
	private int sentences = 0;
	private int daleWords = 0;
	
	private int wordsTotal = 0;
	private int sentencesTotal = 0;
	private int daleWordsTotal = 0;
	
	//DaleChallIndex = 0.1579 * PerecentUncommonWords + 0.0496 * ASL + 3.6365
	
	// PercentageUncommonWords = (totalNoOfWords - noOfDaleWords) / totalNoOfWords * 100;

	public DaleChallIndex() {
		setName("DaleChallIndex");
		
		supportedLocales = new HashSet<Locale>();
		// English is the only supported locale; setLanguage rejects any other, and the locale does
		// not change how words are counted.
		supportedLocales.add(Locale.ENGLISH);
		
		setLanguage(Locale.ENGLISH);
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
			sentence = st.nextToken();
			// Digits and most punctuation separate words, so they never reach the list lookup;
			// each word is lowercased before the check.
			StringTokenizer sentenceTokenizer = new StringTokenizer(sentence," .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");
			int wordsInSentence = 0;
			while (sentenceTokenizer.hasMoreTokens()) {
				String curWord = sentenceTokenizer.nextToken().toLowerCase();
				// check for dale-word equality
				if (DaleChallList.contains(curWord)) {
					daleWords++;
					daleWordsTotal++;
				};
				wordsInSentence++;
			};
			words+=wordsInSentence;
			wordsTotal+=wordsInSentence;
			sentences++;
			sentencesTotal++;
		} else {
			// nothing to do
		};
	};
	
	public FeatureValueSet getFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("dci");
		
		// Example: 10 words with 8 on the list over 2 sentences give 20 percent uncommon, so
		// 0.1579 * 20 + 0.0496 * 5 + 3.6365 = 7.0425.
		double daleValue = (double) (wordsTotal - daleWordsTotal) / wordsTotal * 100;
		double daleChallIndex = ((0.1579) * daleValue) + ((0.0496) * ((double) wordsTotal / sentencesTotal)) + 3.6365;
		
		f.setValue(daleChallIndex);
		return fs;
	};

	public FeatureValueSet getSectionFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("dci");
		
		// With no words or no sentences in the section, the double divisions yield NaN or infinity
		// rather than throwing.
		double daleValue = (double) (words - daleWords) / words * 100;
		double daleChallIndex = ((0.1579) * daleValue) + ((0.0496) * ((double) words / sentences)) + 3.6365;
		
		f.setValue(daleChallIndex);
		return fs;
	};

	public void reset() {
		words = 0;
		sentences = 0;
		daleWords = 0;
		wordsTotal = 0;
		sentencesTotal = 0;
		daleWordsTotal = 0;
	};
	
	public void resetSection() {
		words = 0;
		sentences = 0;
		daleWords = 0;
	};

	public void setLanguage(Locale locale) throws IllegalArgumentException {
		if (supportedLocales.contains(locale)) {
			this.locale = locale;
		} else {
			throw new IllegalArgumentException("This Locale is not supported by this FeatureProcessor");
		};
	};
	
	public Locale getLanguage() {
		return this.locale;
	};
	
	public HashSet<Locale> getSupportedLanguages() {
		return supportedLocales;
	};
		
	/** Main method for test purpose */
	public static void main(String[] args) {
		// The unterminated last fragment "hsmshsm" still counts as a sentence, and double spaces
		// add no words since empty pieces are skipped.
		String text = "give  me  something  to  do.  laaaaaa baa babe.   Many  people  will. You too. maypole meadow. hsmshsm";
		DaleChallIndex dci = new DaleChallIndex();
		System.out.println("** Using compute():");
		dci.compute(text);
		System.out.println("DaleChallIndex: " + dci.getFeatureSet().get(0).getValue());
		System.out.println("** Using consume():");

		// Clears the totals left by compute so the manual loop starts from zero.
		dci.reset();
		StringTokenizer st = new StringTokenizer(text,".!?");
		while (st.hasMoreTokens()) {
			String curSentence = st.nextToken();
			dci.consume(curSentence);
		};
		System.out.println("DaleChallIndex: " + dci.getFeatureSet().get(0).getValue());
	};	

};
