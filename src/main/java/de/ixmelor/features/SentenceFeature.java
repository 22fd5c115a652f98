package de.ixmelor.features;

/**
 * Features that can built from single sentences that are passed as strings can
 * extend this abstract class.
 *
 */

public abstract class SentenceFeature extends Feature {

	/**
	 * Consumes a sentences and updates the internal variables of the feature.
	 *
	 * @param s
	 *            the sentence to consume.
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
