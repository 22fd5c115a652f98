package de.ixmelor.features;

/**
 * Features that can built from single words can extend this abstract class.
 *
 */
public abstract class WordFeature extends Feature {

	/**
	 * Consumes a word and updates the internal variables of the feature.
	 *
	 * @param s
	 *            the word to consume.
	 */
	public abstract void consume(String s);

	/**
	 * Reset internal section-based variables.
	 */
	public abstract void resetSection();

	/**
	 * Returns the a set of corresponding section features.
	 *
	 * @return the set of corresponding section features.
	 */
	public abstract FeatureValueSet getSectionFeatureSet();
}
