/*
 * Checks the features built on the article dictionary. DictionaryFraction is the share of words
 * whose stem is listed, DictionaryRecall is the share of its 20 entries seen, and DictionaryGini
 * is the spread of hits over windows of words; each keeps section and total apart. The last test
 * checks that DictionaryProvider caches, can cut a dictionary to its first entries, and rejects an
 * unknown name.
 */
package de.ixmelor.features.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.ixmelor.features.dict.Dictionary;
import de.ixmelor.features.dict.DictionaryProvider;

import org.junit.Test;

/**
 * Uses dictionaries/wcc/articles.txt: 20 stems, among them "editor", "publish", "new", "articl"
 * and "report".
 */
public class DictionaryFeaturesTest {

	private Dictionary articles() throws Exception {
		return DictionaryProvider.getDictionary(DictionaryProvider.ARTICLE);
	}

	@Test
	public void fractionOfStemsInTheDictionary() throws Exception {
		DictionaryFraction df = new DictionaryFraction(articles());
		// editor, published, new, Article of 7 words
		df.compute("The editor published a new Article today");
		assertEquals(4.0 / 7, df.getFeatureSet().get(0).getValue(), 1e-12);
		df.resetSection();
		df.consume("reports");
		df.consume("cats");
		assertEquals(0.5, df.getSectionFeatureSet().get(0).getValue(), 0.0);
		// The total spans both parts: 4 + 1 hits over 7 + 2 words.
		assertEquals(5.0 / 9, df.getFeatureSet().get(0).getValue(), 1e-12);
	}

	@Test
	public void recallCountsDistinctStems() throws Exception {
		DictionaryRecall dr = new DictionaryRecall(articles());
		dr.compute("news reports and more news");
		// "news" appears twice but counts once, so the stems new and report give 2 of 20.
		assertEquals(2.0 / 20, dr.getFeatureSet().get(0).getValue(), 1e-12);
		dr.resetSection();
		dr.consume("editors");
		assertEquals(1.0 / 20, dr.getSectionFeatureSet().get(0).getValue(), 1e-12);
		// Recall accumulates distinct stems: the section holds only editor, the total 3 of 20.
		assertEquals(3.0 / 20, dr.getFeatureSet().get(0).getValue(), 1e-12);
	}

	@Test
	public void giniOverWindows() throws Exception {
		DictionaryGini dg = new DictionaryGini(articles());
		dg.setWindowSize(2);
		// windows with 1, 1 and 0 hits
		dg.compute("editor cat editor dog cat cat");
		// Matches the normed Gini of GiniCoefficient for hits [1, 1, 0]: the absolute differences
		// sum to 4, 4 / (2 · 3 · 2) = 1/3, and times 3/2 that gives 0.5.
		assertEquals(0.5, dg.getFeatureSet().get(0).getValue(), 1e-12);
		// equal windows give 0, all hits in one window 1
		dg.compute("editor cat editor dog");
		assertEquals(0.0, dg.getFeatureSet().get(0).getValue(), 0.0);
		dg.compute("editor news cat dog");
		// Hits [2, 0] give 4 / (2 · 2 · 2) · 2/1 = 1.
		assertEquals(1.0, dg.getFeatureSet().get(0).getValue(), 1e-12);
		// fewer than two full windows give 1.0
		dg.compute("cat dog cat");
		assertEquals(1.0, dg.getFeatureSet().get(0).getValue(), 0.0);
	}

	@Test
	public void giniSectionRestartsItsWindows() throws Exception {
		DictionaryGini dg = new DictionaryGini(articles());
		dg.setWindowSize(2);
		for (String w : "editor news cat".split(" "))
			dg.consume(w);
		dg.resetSection();
		for (String w : "dog editor cat dog".split(" "))
			dg.consume(w);
		// section windows: {dog editor} {cat dog}; total windows: {editor news} {cat dog} {editor cat}
		assertEquals(1.0, dg.getSectionFeatureSet().get(0).getValue(), 1e-12);
		// Hits [2, 0, 1]: the differences sum to 8, 8 / 18 · 3/2 = 2/3, and the trailing "dog"
		// fills no window.
		assertEquals(2.0 / 3, dg.getFeatureSet().get(0).getValue(), 1e-12);
	}

	@Test
	public void providerCachesLimitsAndRejects() throws Exception {
		assertSame(articles(), articles());
		assertEquals(20, articles().size());
		Dictionary firstThree = DictionaryProvider.getDictionary(DictionaryProvider.ARTICLE, 3);
		// Case is ignored, so "NEW" matches, while "stori" lies beyond the first three entries.
		assertEquals(3, firstThree.size());
		assertTrue(firstThree.contains("NEW"));
		assertFalse(firstThree.contains("stori"));
		assertTrue(articles().contains("stori"));
		assertTrue(DictionaryProvider.getDictionary(DictionaryProvider.COUNTRY).contains("germani"));
		try {
			DictionaryProvider.getDictionary("no-such-dictionary");
			throw new AssertionError("no exception");
		} catch (RuntimeException e) {
			assertEquals("cannot find dictionary no-such-dictionary", e.getMessage());
		}
	}
}
