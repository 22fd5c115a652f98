/*
 * Checks CountCharacters and CountNumberAppearance by comparing compute on a whole string with
 * passing the same characters one by one to consume. It also compares a section count after
 * resetSection with the running total.
 */
package de.ixmelor.features.character;

import static org.junit.Assert.assertEquals;

import de.ixmelor.features.CharacterFeature;

import org.junit.Test;

public class CharacterFeaturesTest {

	private static final String TEXT = "give me 2 things, 10 times. DO";

	private double consumed(CharacterFeature f, String text) {
		for (char c : text.toCharArray())
			f.consume(c);
		return f.getFeatureSet().get(0).getValue();
	}

	@Test
	public void computeEqualsConsume() {
		CountCharacters cc = new CountCharacters();
		cc.compute(TEXT);
		// Only letters count: give, me, things, times and DO give 4 + 2 + 6 + 5 + 2 = 19, while
		// digits, spaces and punctuation add nothing.
		assertEquals(19.0, cc.getFeatureSet().get(0).getValue(), 0.0);
		assertEquals(19.0, consumed(new CountCharacters(), TEXT), 0.0);

		CountNumberAppearance cna = new CountNumberAppearance();
		cna.compute(TEXT);
		// Digits count one by one, so "2" and "10" give 3.
		assertEquals(3.0, cna.getFeatureSet().get(0).getValue(), 0.0);
		assertEquals(3.0, consumed(new CountNumberAppearance(), TEXT), 0.0);
	}

	@Test
	public void sectionAgainstTotal() {
		CountCharacters cc = new CountCharacters();
		CountNumberAppearance cna = new CountNumberAppearance();
		for (CharacterFeature f : new CharacterFeature[] { cc, cna }) {
			consumed(f, "ab 12");
			f.resetSection();
			consumed(f, "c.3");
		}
		// Letters a, b and then c give section 1, total 3; digits 1, 2 and then 3 give section 1,
		// total 3.
		assertEquals(1.0, cc.getSectionFeatureSet().get(0).getValue(), 0.0);
		assertEquals(3.0, cc.getFeatureSet().get(0).getValue(), 0.0);
		assertEquals(1.0, cna.getSectionFeatureSet().get(0).getValue(), 0.0);
		assertEquals(3.0, cna.getFeatureSet().get(0).getValue(), 0.0);
	}
}
