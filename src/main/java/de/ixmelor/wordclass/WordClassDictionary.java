package de.ixmelor.wordclass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Frequency classes of words, read from a frequency list ("word count" a line) shipped for each
 * supported language. The class of a word is floor(log2(f(most frequent word) / f(word))).
 */
public class WordClassDictionary {

	private static Map<Locale, Map<String, Integer>> classes = new HashMap<Locale, Map<String, Integer>>();

	/**
	 * The highest class on each list.
	 */
	private static Map<Locale, Integer> maxClasses = new HashMap<Locale, Integer>();

	/**
	 * Returns the frequency class of the word, ignoring case. A word not on the list gets the
	 * highest class on the list plus one.
	 *
	 * @param word
	 *            the word to look up.
	 * @param language
	 *            ENGLISH or GERMAN.
	 * @return the frequency class of the word.
	 */
	public static int getWordClass(String word, Locale language) {
		Map<String, Integer> wordClasses = getClasses(language);
		Integer c = wordClasses.get(word.toLowerCase());
		if (c == null)
			return maxClasses.get(language) + 1;
		return c;
	}

	private static synchronized Map<String, Integer> getClasses(Locale language) {
		if (classes.containsKey(language))
			return classes.get(language);
		if (!language.equals(Locale.ENGLISH) && !language.equals(Locale.GERMAN))
			throw new IllegalArgumentException("no word classes for " + language);

		Map<String, Integer> counts = new HashMap<String, Integer>();
		int maxCount = 0;
		String resource = "words-" + language.getLanguage() + ".txt";
		try (InputStream is = WordClassDictionary.class.getResourceAsStream(resource)) {
			BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
			String curLine;
			while ((curLine = br.readLine()) != null) {
				StringTokenizer st = new StringTokenizer(curLine);
				if (st.countTokens() < 2)
					continue;
				String word = st.nextToken().toLowerCase();
				int count = Integer.parseInt(st.nextToken());
				counts.put(word, count);
				maxCount = Math.max(maxCount, count);
			}
		} catch (IOException e) {
			throw new RuntimeException("can't load word classes " + resource + ": " + e.getMessage());
		}

		Map<String, Integer> wordClasses = new HashMap<String, Integer>();
		int maxClass = 0;
		for (Map.Entry<String, Integer> e : counts.entrySet()) {
			// the largest c with count * 2^c <= maxCount, exact where log2 would round
			int c = 0;
			while (((long) e.getValue() << (c + 1)) <= maxCount)
				c++;
			wordClasses.put(e.getKey(), c);
			maxClass = Math.max(maxClass, c);
		}
		classes.put(language, wordClasses);
		maxClasses.put(language, maxClass);
		return wordClasses;
	}
}
