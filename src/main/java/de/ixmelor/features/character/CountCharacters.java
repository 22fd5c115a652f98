/*
 * Counts the characters of a text that are not in a fixed delimiter set. It keeps a running total
 * next to a per-section count. compute clears both counters and sums token lengths over a whole
 * text, while consume adds one character at a time. getFeatureSet reports the total and
 * getSectionFeatureSet the section count, both under the name "cc". resetSection clears only the
 * section count, so the total keeps growing across sections until reset.
 */
package de.ixmelor.features.character;

import de.ixmelor.features.CharacterFeature;
import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;

import java.util.StringTokenizer;

/**Simple wrapper function for the character basic feature.
 * 
 */
public class CountCharacters extends CharacterFeature{
	
	private int chars;
	private int charsTotal;
	
	public CountCharacters(){
		chars = 0;
		charsTotal = 0;
		setName("CountCharacters");
	}
	
	public void compute(String text) {
		reset();
		// The delimiters are space, punctuation, digits, brackets, quotes, tab and newline, so
		// summing token lengths equals counting every other character; for example, "do. DO"
		// splits into "do" and "DO" for 4.
		StringTokenizer st = new StringTokenizer(text, " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");
		while(st.hasMoreTokens()){
			String curWord = st.nextToken().toLowerCase();
			chars += curWord.length();
			charsTotal += curWord.length();
		}
	}

	public void consume(char c) {
		// Uses the same delimiter set as compute, so feeding a text through consume character by
		// character gives the same count.
		if(!" .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='".contains(String.valueOf(c))){
			chars++;
			charsTotal++;
		}
	}

	public FeatureValueSet getFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("cc"); f.setValue(charsTotal);
		return fs;
	}

	public FeatureValueSet getSectionFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("cc"); f.setValue(chars);
		return fs;
	}

	public void reset() {
		chars = 0;
		charsTotal = 0;

	}

	/**
	 * charsTotal is left alone so the whole-text figure survives section boundaries.
	 */
	public void resetSection() {
		chars = 0;
	}
	
	/**test!**/
	public static void main(String[] args){
		// The words here are 4+2+2+9+2+2+2+2+2+2 letters long, so the printed sum is 29.
		String text = "give me me something  to  do   do  do   do. DO";
		CountCharacters cc = new CountCharacters();
		cc.compute(text);
		System.out.println("CharSum: "+cc.getFeatureSet().get(0).getValue());
	}
}
