package de.ixmelor.features;

import java.util.HashSet;
import java.util.Locale;

/**
 * Indicates that a feature is language-dependent.
 *
 */
public interface LanguageDependentFeature {

	/**
	 * Set the language that a language-dependent feature should use when
	 * extracting features.
	 *
	 * @param language
	 *            the language that the feature should use when extracting
	 *            features.
	 * @throws IllegalArgumentException
	 *             if the language is not supported by this feature.
	 */
	public void setLanguage(Locale language) throws IllegalArgumentException;

	/**
	 * Return the language that a language-dependent feature uses when
	 * extracting features.
	 *
	 * @return the language that a language-dependent feature uses when
	 *         extracting features.
	 */
	public Locale getLanguage();

	/**
	 * Returns the set of languages that are supported by a language-dependent
	 * feature.
	 *
	 * @return the set of languages that are supported by a language-dependent
	 *         feature.
	 */
	public HashSet<Locale> getSupportedLanguages();
}
