package de.ixmelor.features;

import java.net.URL;

/**
 * Features that can built from URLs (like for computing the distance between
 * the referred document to the referenced document) can extend this abstract
 * class.
 *
 */
public abstract class URLFeature extends Feature {

	/**
	 * Consumes a URL and updates the internal variables of the feature.
	 *
	 * @param u
	 *            the URL to consume.
	 */
	public abstract void consume(URL u);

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
