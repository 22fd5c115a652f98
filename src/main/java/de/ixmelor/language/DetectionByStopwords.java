/*
 * Guesses the language of a text by counting, for each of eleven languages, how many of its
 * leading tokens appear in that language's stop-word list, and picking the language with the
 * highest count. detect wraps the text in a StringBuffer and passes it to getLanguage. getLanguage
 * calls getSpecificStopWords once per language and then compares the counts in a fixed order.
 * English is the starting choice, so text with no stop words at all yields English.
 */
package de.ixmelor.language;

import de.ixmelor.stopwords.StopWordList;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.commons.io.FileUtils;

public class DetectionByStopwords implements LanguageDetector {

	/**
	 * Detects the language of the given text
	 */
	@Override
	public Locale detect(String text) {
		return getLanguage(new StringBuffer(text));
	}
	
	/**
	 * The scan stops only once wordCount exceeds maxWords, so with 100 up to 101 tokens are
	 * checked for each language.
	 */
	int maxWords = 100;

/*
 * counts the number of stopwords for one special language in the given text
 */
	private int getSpecificStopWords (StringBuffer x, Locale language){
		// The text is tokenized again for every language. Digits and punctuation split words, so
		// "to2do" gives "to" and "do". Tokens keep their case when passed to
		// StopWordList.contains.
		StringTokenizer st = new StringTokenizer(x.toString(), " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");
		int stopWordCount = 0;
		int wordCount = 0;

		//token every word 
		while(st.hasMoreTokens() && wordCount <= maxWords) {
			String curWord = st.nextToken();
			wordCount++;
			if(StopWordList.contains(curWord, language)){
				stopWordCount++;
			}
		}
		return stopWordCount;
	}

	/*
	 * makes use of the getSpecificStopWords() method to get number of stopwords for each language
	 */
	public Locale getLanguage(StringBuffer x) {
		Locale locale = Locale.ENGLISH;
		
		int englishStopWords = getSpecificStopWords(x, Locale.ENGLISH);
		int germanStopWords = getSpecificStopWords( x, Locale.GERMAN);
		int frenchStopWords = getSpecificStopWords( x, Locale.FRENCH);
		int italianStopWords = getSpecificStopWords( x, Locale.ITALIAN);
		int spanishStopWords = getSpecificStopWords( x, new Locale("es","",""));
		int finnishStopWords = getSpecificStopWords( x, new Locale("fi","",""));
		int dutchStopWords = getSpecificStopWords( x, new Locale("nl","",""));
		int polishStopWords = getSpecificStopWords( x, new Locale("pl","",""));
		int norwegianStopWords = getSpecificStopWords( x, new Locale("no","",""));
		int portugueseStopWords = getSpecificStopWords( x, new Locale("pt","",""));
		int swedishStopWords = getSpecificStopWords( x, new Locale("sv","",""));
		
	
		// The comparisons use strict less-than, so a tie keeps the language checked earlier; for
		// example, English 5 and German 5 stays English. Spanish is compared before Italian,
		// although Italian was counted first.
		int bestCount = englishStopWords;
		if(bestCount < germanStopWords){
			locale = Locale.GERMAN;
			bestCount = germanStopWords;
		}
		if(bestCount < frenchStopWords){
			locale = Locale.FRENCH;
			bestCount = frenchStopWords;
		}
		if(bestCount < spanishStopWords){
			locale = new Locale("es","","");
			bestCount = spanishStopWords;
		}
		if(bestCount < italianStopWords){
			locale = Locale.ITALIAN;
			bestCount = italianStopWords;
		}
		if(bestCount < finnishStopWords){
			locale = new Locale("fi","","");
			bestCount = finnishStopWords;
		}
		if(bestCount < dutchStopWords){
			locale = new Locale("nl","","");
			bestCount = dutchStopWords;
		}
		if(bestCount < polishStopWords){
			locale = new Locale("pl","","");
			bestCount = polishStopWords;
		}
		if(bestCount < norwegianStopWords){
			locale = new Locale("no","","");
			bestCount = norwegianStopWords;
		}
		if(bestCount < portugueseStopWords){
			locale = new Locale("pt","","");
			bestCount = portugueseStopWords;
		}
		if(bestCount < swedishStopWords){
			locale = new Locale("sv","","");
			bestCount = swedishStopWords;
		}

		return locale;
	}

	/**
	 * Runs the detection on a sample file.
	 */
	public static void main(String[] args) throws IOException {
		DetectionByStopwords dbs = new DetectionByStopwords();
		String filename = "C:/Dokumente und Einstellungen/Administrator.WORKSTATION/Desktop/dist.txt";

		// Reads the whole file as UTF-8 before running detection on it.
		String s = FileUtils.readFileToString(new File(filename),
		  "UTF-8");
		
		dbs.getLanguage(new StringBuffer(s));
	}

}
