package de.ixmelor.features;

import de.ixmelor.features.dict.Dictionary;

/**
 * Indicates that a feature uses a dictionary.
 *
 */

public interface DictionaryDependentFeature {

	/**
	 * Returns the dictionary used by this feature.
	 *
	 * @return the dictionary used by this feature.
	 */
	public Dictionary getDictionary();

	/**
	 * Set the dictionary used by this feature.
	 *
	 * @param d
	 *            the dictionary that should be used by this feature.
	 */
	public void setDictionary(Dictionary d);
}
