/*
 * Computes a readability index for German text from three parts: average sentence length from an
 * AverageSentenceLength, a syllable count from a CountSyllables, and its own word count. Each part
 * exists twice, a section copy and a total copy, and consume feeds both. resetSection clears only
 * the section copies, so a caller can read getSectionFeatureSet per section while getFeatureSet
 * keeps covering everything since the last reset or compute.
 */
package de.ixmelor.features.sentence;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.LanguageDependentFeature;
import de.ixmelor.features.SentenceFeature;
import de.ixmelor.features.word.CountSyllables;

import java.util.HashSet;
import java.util.Locale;
import java.util.StringTokenizer;

public class AmdahlIndex extends SentenceFeature implements LanguageDependentFeature {

	private Locale locale = Locale.GERMAN;
	private HashSet<Locale> supportedLocales;

	private AverageSentenceLength aslFP;
	private AverageSentenceLength aslTotalFP;
	private CountSyllables countSylFP;
	private CountSyllables countSylTotalFP;
	
	private int words = 0;
	private int wordsTotal = 0;
	
	public AmdahlIndex() {
		setName("AmdahlIndex");
		
		supportedLocales = new HashSet<Locale>();
		supportedLocales.add(Locale.GERMAN);
		
		aslFP = new AverageSentenceLength();
		countSylFP = new CountSyllables();
		// getLanguage already returns GERMAN here from the field initialiser; the setLanguage call
		// below applies it again to both syllable counters.
		countSylFP.setLanguage(getLanguage());
		
		aslTotalFP = new AverageSentenceLength();
		countSylTotalFP = new CountSyllables();
		countSylTotalFP.setLanguage(getLanguage());
		
		setLanguage(Locale.GERMAN);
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
			// Words here are split on spaces only, so a token such as "gegessen," keeps its comma
			// when passed to the syllable counters, while the AverageSentenceLength copies do
			// their own word splitting.
			StringTokenizer sentenceTokenizer = new StringTokenizer(sentence," ");
			while (sentenceTokenizer.hasMoreTokens()) {
				String curWord = sentenceTokenizer.nextToken();
				words++;
				wordsTotal++;
				countSylFP.consume(curWord);
				countSylTotalFP.consume(curWord);
			};
			aslFP.consume(sentence);
			aslTotalFP.consume(sentence);
		} else {
			// nothing to do
		};
	};

	// (180 - (ASL + (CountSyllables/NoOfWords * 58.5)))
	
	public FeatureValueSet getFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("ai");
		double asl = aslTotalFP.getFeatureSet().get(0).getValue();
		double syllables = countSylTotalFP.getFeatureSet().get(0).getValue();
		// Example: asl 10 and 30 syllables over 20 words give 180 - (10 + 1.5 * 58.5) = 82.25;
		// with no words the double division yields NaN or infinity instead of throwing.
		double index = 180 - (asl + (syllables/wordsTotal * 58.5));
		f.setValue(index);
		return fs;
	};
	
	public FeatureValueSet getSectionFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("ai");
		double asl = aslFP.getFeatureSet().get(0).getValue();
		double syllables = countSylFP.getFeatureSet().get(0).getValue();
		double index = 180 - (asl + (syllables/words * 58.5));
		f.setValue(index);
		return fs;
	};
	
	public void reset() {
		aslFP.reset();
		countSylFP.reset();
		words = 0;
		
		aslTotalFP.reset();
		countSylTotalFP.reset();
		wordsTotal = 0;
	};	
	
	public void resetSection() {
		aslFP.reset();
		countSylFP.reset();
		words = 0;	
	};
	
	public void setLanguage(Locale locale) throws IllegalArgumentException {
		if (supportedLocales.contains(locale)) {
			this.locale = locale;
			countSylFP.setLanguage(this.locale);
			countSylTotalFP.setLanguage(this.locale);
		} else {
				// Only Locale.GERMAN is in the supported set, so any other locale, including one
				// with a country such as Locale.GERMANY, is rejected.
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
		AmdahlIndex ai = new AmdahlIndex();
		ai.compute("ich habe gerade mittag gegessen.");
		System.out.println("AmdahlIndex = " + ai.getFeatureSet().get(0).getValue());		
	};
	
};
