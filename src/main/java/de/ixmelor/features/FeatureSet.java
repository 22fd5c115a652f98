/*
 * Keeps features in insertion order in one list and also sorts each into a word, text or URL list,
 * so callers can fetch all features or only one kind.
 */
package de.ixmelor.features;

import java.util.Vector;

public class FeatureSet {

	Vector<Feature> fps = new Vector<Feature>();
	Vector<WordFeature> wfp = new Vector<WordFeature>();
	Vector<TextFeature> tfp = new Vector<TextFeature>();
	Vector<URLFeature> ufp = new Vector<URLFeature>();

	public FeatureSet() {
	}

	public void add(Feature fp) {
		// The first matching kind wins; any other Feature throws before reaching fps, so fps never
		// holds a feature missing from the typed lists.
		if(fp instanceof WordFeature) wfp.add((WordFeature)fp);
		else if(fp instanceof TextFeature) tfp.add((TextFeature)fp);
		else if(fp instanceof URLFeature) ufp.add((URLFeature)fp);
		else throw new RuntimeException("unknown processor type");
		fps.add(fp);
	}

	/**
	 * The parameter shadows the field; each element goes through add so the typed lists fill too.
	 */
	public void addAll(FeatureSet fps) {
		for(int i=0; i < fps.size(); i++) {
			Feature fp = fps.get(i);
			add(fp);
		}
	}

	/**
	 * The getters return the live vectors.
	 */
	public Vector<Feature> getFeatureProcessors() {
		return fps;
	}

	public Vector<WordFeature> getWordFeatureProcessors() {
		return wfp;
	}

	public Vector<TextFeature> getTextFeatureProcessors() {
		return tfp;
	}

	public Vector<URLFeature> getURLFeatureProcessors() {
		return ufp;
	}

	public Feature get(int i) {
		return fps.get(i);
	}

	public int size() {
		return fps.size();
	}

	public void resetAll() {
		for(int i=0; i < fps.size(); i++) {
			Feature fp = fps.get(i);
			fp.reset();
		}
	}
}
