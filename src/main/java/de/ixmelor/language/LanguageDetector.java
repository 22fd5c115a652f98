package de.ixmelor.language;

import java.util.Locale;

/**
 * Detects the language of a text
 *
 */
public interface LanguageDetector {

	/**
	 * Detects the language of the given text
	 * @param text The text the language of which has to be detected
	 * @return the detected language
	 */
	public Locale detect(String text);
	
}
