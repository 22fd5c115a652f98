package de.ixmelor.stemming;

/**
 * Reduces a word to its stem.
 */
public interface Stemmer {

	/**
	 * Returns the stem of the given word.
	 *
	 * @param word
	 *            the word to stem.
	 * @return the stem of the word.
	 */
	public String stem(String word);
}
