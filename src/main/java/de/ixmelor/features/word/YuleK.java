package de.ixmelor.features.word;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.LanguageDependentFeature;
import de.ixmelor.features.WordFeature;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * This processor calculates Yule's K from a given piece of text.
 */
public class YuleK extends WordFeature implements LanguageDependentFeature {

	//////////////member//////////////////////////////////////////
	/**
	 * The current language of this processor
	 */
	private Locale locale;
	/**
	 * The languages supported by this processor
	 */
	private HashSet<Locale> supportedLocales;
	/*
	 * contains each word encountered and the number of its occurences
	 */
	private Hashtable<String,Integer> wordCountTable;
	/**
	 * Counts over every section since the last reset(); resetSection() leaves this table alone, so
	 * it backs the whole-text value.
	 */
	private Hashtable<String,Integer> wordCountTableTotal;
	//////////////////////////////////////////////////////////////
	
	/**
	 * Constructs a YuleK processor
	 */
	public YuleK(){
		this.setName("YuleK");
		//declare which languages we support
		this.supportedLocales = new HashSet<Locale>();
		this.supportedLocales.add(Locale.ENGLISH);
		// supportedLocales must be filled before this call, because setLanguage rejects any locale
		// not in that set.
		this.setLanguage(Locale.ENGLISH);
		this.wordCountTable = new Hashtable<String, Integer>();
		this.wordCountTableTotal = new Hashtable<String,Integer>();
		
	}

	/**
	 * Computes the statistic (Yule's K) for the 
	 * piece of text given in plain text format
	 */
	@Override
	public void compute(String text) {
		// Both tables are cleared, so each compute() call starts a new text and drops the counts
		// of earlier calls.
		this.reset();
		// Digits are delimiters, so numbers never become words, and case is kept, so "The" and
		// "the" are counted as two words.
		StringTokenizer st = new StringTokenizer(text, " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");
		//token every word
		while(st.hasMoreTokens()) {
			this.consume(st.nextToken());
		}
	}

	/**
	 * Consumes one word (=word) from the piece of text 
	 */
	@Override
	public void consume(String word) {
		// Every word goes into both the section table and the total table, so the two agree until
		// resetSection() clears the section.
		if(this.wordCountTable.containsKey(word)){
			int count = this.wordCountTable.get(word);
			count++;
			this.wordCountTable.put(word,count);
		} else {
			this.wordCountTable.put(word,1);
		}
		if(this.wordCountTableTotal.containsKey(word)){
			int count = this.wordCountTableTotal.get(word);
			count++;
			this.wordCountTableTotal.put(word,count);
		} else {
			this.wordCountTableTotal.put(word,1);	
		}
		
	}

	/**
	 * Returns a set of architecture independent feature values.
	 * In this case we have one total value.
	 */
	@Override
	public FeatureValueSet getFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("yk");
		// Uses the total counts; getSectionFeatureSet() uses only the current section.
		double yulek = calculateK(this.wordCountTableTotal);
		f.setValue(yulek);
		return fs;
	}
	
	/**
	 * Returns a set of architecture independent feature values.
	 * In this case we have one value for the current section.
	 */
	@Override
	public FeatureValueSet getSectionFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();		
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("yk");
		double yulek = calculateK(this.wordCountTable);
		f.setValue(yulek);
				
		return fs;
	}
	
	/**
	 * Resets the internal data registers of this processor 
	 * to the state it had immediately after creation.
	 */
	@Override
	public void reset(){
		this.wordCountTable = new Hashtable<String,Integer>();
		this.wordCountTableTotal = new Hashtable<String,Integer>();	
	}
	
	/**
	 * Resets the section counts and leaves the total untouched.
	 */
	@Override
	public void resetSection(){
		this.wordCountTable = new Hashtable<String,Integer>();	
	}
	
	/**
	 * Sets the given <code>Locale</code> to be the current input language
	 * for this processor.
	 * @param locale The <code>Locale</code> to be used for the next
	 * task to be processed
	 * @throws IllegalArgumentException if the given <code>Locale</code>
	 * is not in the list of supported languages
	 */
	@Override
	public void setLanguage(Locale locale) throws IllegalArgumentException {
		if(this.supportedLocales.contains(locale)) {
			this.locale = locale;
		}else{
			throw(new IllegalArgumentException("This Locale is not supported by this FeatureProcessor"));
		}		
	}
	
	/**
	 * Returns the current language for this processor
	 * @return the <code>Locale</code> identifying the current 
	 * language for this processor
	 */
	@Override
	public Locale getLanguage(){
		return this.locale;
	}
		
	/**
	 * Returns the set of languages supported by this processor 
	 * (as <code>Locale instances</code>)
	 * @return The set of languages supported by Yule's K algorithm
	 */
	@Override
	public HashSet<Locale> getSupportedLanguages() {
		// This returns the live set, so anything a caller adds to it is then accepted by
		// setLanguage.
		return this.supportedLocales;
	}

	/*
	 * returns Yule's K from given Data
	 */
	
	private double calculateK(Hashtable<String,Integer> wordCounts){
		double sumrnr = 0;
		double sumr2nr = 0;
		//get names of all keys to traverse the table
		Enumeration<String> e = wordCounts.keys();
			
		// Maps a frequency r to n_r, the number of distinct words that occur exactly r times.
		Hashtable<Integer,Integer> sums = new  Hashtable<Integer,Integer>();
		
		//count how many words occur exactly r times
		while( e.hasMoreElements() ) {
			String curWord = e.nextElement();
			int r = wordCounts.get(curWord);
			if(sums.containsKey(r)){
				int n_r = sums.get(r);
				sums.put(r,n_r +1);
			} else {
				sums.put(r,1);
			}
		}	
		Enumeration<Integer> e2 = sums.keys();
		//sum up r*n_r and r*r*n_r over all frequencies r
		while( e2.hasMoreElements() ) {
			int r = e2.nextElement();
			int n_r = sums.get(r);
			sumrnr += r*n_r;
			sumr2nr += r*r*n_r;
		}
		// K = 10^4 * (sum r^2 n_r - sum r n_r) / (sum r n_r)^2. For the text in main (give, me,
		// something once each; to and do three times each), that gives 10^4 * (21 - 9) / 81 ≈
		// 1481.5. If every word occurs once, K is 0, and an empty text gives 0/0, which is NaN.
		double k = 10000.0 * (sumr2nr-sumrnr) / (sumrnr*sumrnr);
		return k;
	}		
	public static void main(String[] args) {
		String text = "give me something to do, to do, do to";
		YuleK yk = new YuleK();
		yk.compute(text);
		System.out.println("Yule's K: " + yk.getFeatureSet().get(0).getValue());
	}
}
