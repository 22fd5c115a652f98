package de.ixmelor.postagging;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Runs with stubs/ as working directory, where the tagger program lies.
 */
public class DecisionTreeTaggerTest {

	@Test
	public void countsTheTaggersTags() throws Exception {
		// The/DT waiter/NN delivered/VVD a/DT delicious/JJ meal/NN ,/, which/WDT she/PP
		// quickly/RB ate/NN ./SENT
		PartOfSpeechFeatures f = DecisionTreeTagger.compute("The waiter delivered a delicious meal, which she quickly ate.");
		assertEquals(12, f.wordCount);
		assertEquals(3, f.noun);
		assertEquals(1, f.verb);
		assertEquals(2, f.article);
		assertEquals(1, f.adjective);
		assertEquals(1, f.relativePronoun);
		assertEquals(1, f.pronoun);
		assertEquals(1, f.adverb);
	}
}
