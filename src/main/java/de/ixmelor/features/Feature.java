package de.ixmelor.features;

/**
 * Base of all features; a subclass accumulates state across compute calls until reset.
 */
public abstract class Feature {

	/**
	 * Stays null until setName is called.
	 */
	private String name;

	/**
	 * Computes the feature and updates the internal variables.
	 *
	 * @param text
	 *            the text from which the feature will be computed.
	 */
	public abstract void compute(String text);

	/**
	 * Reset internal variables.
	 */
	public abstract void reset();

	/**
	 * Returns the corresponding set of features.
	 *
	 * @return the corresponding set of features.
	 */
	public abstract FeatureValueSet getFeatureSet();

	/**
	 * Set the feature's name.
	 *
	 * @param name
	 *            the feature's name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the feature's name.
	 *
	 * @return the feature's name.
	 */
	public String getName() {
		return name;
	}
}
