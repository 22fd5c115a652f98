package de.ixmelor.features;

/**
 * Features that can built from entire section (like a paragraphs) as one
 * single string can extend this abstract class.
 *
 */
public abstract class TextFeature extends Feature {

	/**
	 * Consumes a text section and updates the internal variables of the
	 * feature.
	 *
	 * @param s
	 *            the section to consume.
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
