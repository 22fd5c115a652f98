package de.ixmelor.stemming;

/**
 * Porter stemmer over the lower-cased word. Hands on to the Snowball implementation of Porter's
 * algorithm that Lucene serves (OpenNLP's PorterStemmer is not public).
 */
public class PorterStemmer implements Stemmer {

	private org.tartarus.snowball.ext.PorterStemmer stemmer = new org.tartarus.snowball.ext.PorterStemmer();

	public synchronized String stem(String word) {
		stemmer.setCurrent(word.toLowerCase());
		stemmer.stem();
		return stemmer.getCurrent();
	}
}
