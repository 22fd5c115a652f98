package de.ixmelor.stopwords;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.lucene.analysis.CharArraySet;
import org.apache.lucene.analysis.WordlistLoader;

/**
 * Stopword lists by language, read once from the lists that Lucene serves: the Snowball lists and
 * the Polish list of the Stempel analyzer.
 */
public class StopWordList {

	private static Map<String, String> resources = new HashMap<String, String>();

	private static Map<String, CharArraySet> lists = new HashMap<String, CharArraySet>();

	static {
		resources.put("en", "/org/apache/lucene/analysis/snowball/english_stop.txt");
		resources.put("de", "/org/apache/lucene/analysis/snowball/german_stop.txt");
		resources.put("fr", "/org/apache/lucene/analysis/snowball/french_stop.txt");
		resources.put("es", "/org/apache/lucene/analysis/snowball/spanish_stop.txt");
		resources.put("it", "/org/apache/lucene/analysis/snowball/italian_stop.txt");
		resources.put("fi", "/org/apache/lucene/analysis/snowball/finnish_stop.txt");
		resources.put("nl", "/org/apache/lucene/analysis/snowball/dutch_stop.txt");
		resources.put("no", "/org/apache/lucene/analysis/snowball/norwegian_stop.txt");
		resources.put("pt", "/org/apache/lucene/analysis/snowball/portuguese_stop.txt");
		resources.put("sv", "/org/apache/lucene/analysis/snowball/swedish_stop.txt");
		resources.put("pl", "/org/apache/lucene/analysis/pl/stopwords.txt");
	}

	/**
	 * Returns true if the lower-cased word is a stopword of the given language. A language without
	 * a list has no stopwords.
	 */
	public static boolean contains(String word, Locale language) {
		CharArraySet list = getList(language.getLanguage());
		return list != null && list.contains(word.toLowerCase());
	}

	private static synchronized CharArraySet getList(String language) {
		if (!lists.containsKey(language) && resources.containsKey(language)) {
			String resource = resources.get(language);
			try (InputStream is = StopWordList.class.getResourceAsStream(resource)) {
				// The Snowball lists carry '|' comments and several words a line; the Polish list
				// has one word a line and '#' comments.
				lists.put(language, resource.contains("snowball")
						? WordlistLoader.getSnowballWordSet(is, StandardCharsets.UTF_8)
						: WordlistLoader.getWordSet(is, StandardCharsets.UTF_8, "#"));
			} catch (IOException e) {
				throw new RuntimeException("can't load stopwords " + resource + ": " + e.getMessage());
			}
		}
		return lists.get(language);
	}
}
