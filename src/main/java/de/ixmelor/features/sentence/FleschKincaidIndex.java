/*
 * Computes a readability index for English text from average sentence length and average syllables
 * per word. consume splits a sentence into words, counts them and feeds each to two CountSyllables
 * instances, one per section and one for the total. resetSection clears only the section counters
 * and the section syllable instance, so getSectionFeatureSet reports per section while
 * getFeatureSet covers all input since the last reset or compute.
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

public class FleschKincaidIndex extends SentenceFeature implements LanguageDependentFeature {
	
	private Locale locale;
	private HashSet<Locale> supportedLocales;
	
	private int words = 0;
	private int sentences = 0;
	
	private CountSyllables countSylFP;
	
	private int wordsTotal = 0;
	private int sentencesTotal = 0;
	
	private CountSyllables countSylTotalFP;
	
	//FleschKincaidIndex = (0.39 * ASL + 11.8 * AvgSyllablesPerWord) - 15.59
	// AverageSyllablesPerWord = totalNoOfSyllables / totalNoOfWords
	
	public FleschKincaidIndex() {
		setName("FleschKincaidIndex");
		
		supportedLocales = new HashSet<Locale>();
		supportedLocales.add(Locale.ENGLISH);
		
		// setLanguage only touches the locale field, so it can run before the syllable counters
		// are created.
		setLanguage(Locale.ENGLISH);
		
		countSylFP = new CountSyllables();
		countSylTotalFP = new CountSyllables();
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
			// Only the text before the first ., ! or ? is used; digits and most punctuation
			// separate words, so the syllable counters receive bare words.
			StringTokenizer sentenceTokenizer = new StringTokenizer(sentence," .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");
			int wordsInSentence = 0;
			while (sentenceTokenizer.hasMoreTokens()) {
				String curWord = sentenceTokenizer.nextToken();
				countSylFP.consume(curWord);
				countSylTotalFP.consume(curWord);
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
		f.setName("fki");
		
		double syllables = countSylTotalFP.getFeatureSet().get(0).getValue();
		// Example: 20 words in 2 sentences with 30 syllables give 0.39 * 10 + 11.8 * 1.5 - 15.59 =
		// 6.01; with no words or sentences the double divisions yield NaN or infinity.
		double fleschKincaidIndex = (0.39 * ((double) wordsTotal / sentencesTotal) + 11.8 * ( syllables / wordsTotal ) - 15.59);
		
		f.setValue(fleschKincaidIndex);
		return fs;
	};
	
	public FeatureValueSet getSectionFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("fki");

		double syllables = countSylFP.getFeatureSet().get(0).getValue();
		double fleschKincaidIndex = (0.39 * ((double) words / sentences) + 11.8 * ( syllables / words ) - 15.59);
		
		f.setValue(fleschKincaidIndex);
		return fs;
	};
	
	public void reset() {
		words = 0;
		sentences = 0;
		countSylFP.reset();
		wordsTotal = 0;
		sentencesTotal = 0;
		countSylTotalFP.reset();
	};
	
	public void resetSection() {
		words = 0;
		sentences = 0;
		// The total syllable counter is left alone so getFeatureSet still covers earlier sections.
		countSylFP.reset();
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
		// The second fragment has no terminator but still counts as a sentence.
		String text = "round count mice rara. give me too";
		FleschKincaidIndex fki = new FleschKincaidIndex();
		fki.compute(text);
		System.out.println("FleschKincaidIndex: " + fki.getFeatureSet().get(0).getValue());
	};	
	
};
