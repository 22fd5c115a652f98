/*
 * Counts the ASCII digits '0' to '9' in a text, keeping a running total and a per-section count.
 * compute clears both counters and scans a whole text; consume adds a single character. The two
 * feature sets report the total and the section count under the name "cna". resetSection clears
 * only the section count.
 */
package de.ixmelor.features.character;

import de.ixmelor.features.CharacterFeature;
import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;

/**Counts the digits appearing in a text.
 * 
 */
public class CountNumberAppearance extends CharacterFeature{
	
	private int digits;
	private int digitsTotal;
	
	public CountNumberAppearance(){
		digits = 0;
		digitsTotal = 0;
		setName("CountNumberAppearance");
	}
	
	public void compute(String text) {
		reset();
		String delimiter = "0123456789";
		for(int i=0; i<text.length(); i++){
			char curChar = text.charAt(i);
			// A character can equal at most one delimiter digit, so each character adds at most 1;
			// for example, "a1b22" counts 3.
			for(int j=0; j<delimiter.length(); j++){
				char delimiterChar = delimiter.charAt(j);
				if(curChar == delimiterChar) {
					digits++;
					digitsTotal++;
				}
			}
		}
	}
	
	public void consume(char c){
		String delimiter = "0123456789";
		// This is the same digit test as compute, so streaming a text through consume matches a
		// single compute call.
		for(int j=0; j<delimiter.length(); j++){
			char delimiterChar = delimiter.charAt(j);
			if(c == delimiterChar){
				digits++;
				digitsTotal++;
			}
		}
	}

	public FeatureValueSet getFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("cna"); f.setValue(digitsTotal);
		return fs;
	}

	public FeatureValueSet getSectionFeatureSet() {
		FeatureValueSet fs = new FeatureValueSet();
		FeatureValue f = new FeatureValue();
		fs.add(f);
		f.setName("cna"); f.setValue(digits);
		return fs;
	}

	public void reset() {
		digits = 0;
		digitsTotal = 0;
	}

	/**
	 * digitsTotal is kept so the total still covers earlier sections.
	 */
	public void resetSection() {
		digits = 0;
	}
}
