package de.ixmelor.features;

/**
 * Features that can built from single characters making up a text section (like
 * s chunk) can extend this abstract class.
 *
 */

public abstract class CharacterFeature extends Feature {

	/**
	 * Consumes a character and updates the internal variables of the feature.
	 *
	 * @param c
	 *            the character to consume.
	 */
	public abstract void consume(char c);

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
