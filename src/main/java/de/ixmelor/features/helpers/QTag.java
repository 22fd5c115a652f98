/*
 * Counts part-of-speech categories in a text. compute splits it on whitespace and counts each
 * piece as a word, then passes every piece through tokenize so punctuation stands apart. It hands
 * the resulting token list to a shared Tagger loaded once in the static block and tallies each
 * returned tag into a PartOfSpeechFeatures by its prefix.
 */
package de.ixmelor.features.helpers;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import qtag.Tagger;

public class QTag {
	
	private static Tagger tagger;
	
	static {
		try {
			tagger = new Tagger("/de/ixmelor/postagging/qtag-eng");
		} catch (IOException ioe) {
			// Wrapping the IOException makes class initialisation fail, so no call to compute can
			// run without a loaded tagger.
			throw new RuntimeException("can't load QTag lib files: " + ioe.getMessage());
		};
	};
	
	public static PartOfSpeechFeatures compute(String input) {

		PartOfSpeechFeatures posr=new PartOfSpeechFeatures();
		StringTokenizer st = new StringTokenizer(input," \t\n\r");
		List<String> tokens=new LinkedList<String>();
		
		while (st.hasMoreTokens()) {
			String curToken=st.nextToken();
			// wordCount counts whitespace-separated pieces before punctuation is split off, so for
			// the sample sentence in main it is 13 while the tagger receives more tokens.
			posr.wordCount++;
			
			// isolate all tokens
			curToken=tokenize(curToken);
			
			// split again so punctuation becomes separate tokens
			StringTokenizer st2=new StringTokenizer(curToken," ");
			while (st2.hasMoreTokens()) {
				String realToken=st2.nextToken();
				tokens.add(realToken);
			};
		};
			String[] tags = tagger.tag(tokens);
			for (int i=0 ; i<tags.length ; i++) {
				String type=tags[i];

				// The first matching prefix wins and tags matching none are not counted; both CC
				// and CS go to copula, and the one-letter prefixes N, R and V catch every tag
				// starting with those letters.
				if (type.startsWith("BE"))
					posr.be++;
				else if (type.startsWith("CC"))
					posr.copula++;
				else if (type.startsWith("CS"))
					posr.copula++;
				else if (type.startsWith("CD"))
					posr.alphanumeric++;
				else if (type.startsWith("DO"))
					posr.does++;
				else if (type.startsWith("DT"))
					posr.article++;
				else if (type.startsWith("FW"))
					posr.foreignWord++;
				else if (type.startsWith("HV"))
					posr.have++;
				else if (type.startsWith("IN"))
					posr.preposition++;
				else if (type.startsWith("JJ"))
					posr.adjective++;
				else if (type.startsWith("MD"))
					posr.modal++;
				else if (type.startsWith("N")) // includes NN
					posr.noun++;
				else if (type.startsWith("PP"))
					posr.pronoun++;
				else if (type.startsWith("PN"))
					posr.pronoun++;
				else if (type.startsWith("R"))
					posr.adverb++;
				else if (type.startsWith("SYM"))
					posr.symbol++;
				else if (type.startsWith("TO"))
					posr.to++;
				else if (type.startsWith("UH"))
					posr.interjection++;
				else if (type.startsWith("V"))
					posr.verb++;
				else if (type.startsWith("WDT"))
					posr.relativePronoun++;
			};
		return posr;
	};
	
	public static String tokenize(String raw) {
		String delimiter=".,;:'()?!\"-";
		boolean appended=false;
		StringBuffer result=new StringBuffer();
		for (int i=0 ; i<raw.length() ; i++) {
			char curChar=raw.charAt(i);
			for (int j=0 ; j<delimiter.length() ; j++) {
				char delimiterChar=delimiter.charAt(j);
				if (curChar==delimiterChar) {
					// Each delimiter is written as a space, the character and a space, so "meal,"
					// becomes "meal , " and the later split on spaces yields "meal" and ",".
					result.append(" "+curChar);
					appended=true;
					break;
				};
			};
			if (appended==false)
				result.append(curChar);
			else
				result.append(" ");
			appended=false;
		};
		return result.toString();
	};
	
	public static void main(String[] args) throws Exception {
		PartOfSpeechFeatures res = compute("..,;.-.the waiter delivered a delicious meal, which fitted well into my empty stomach.");
		System.out.println(res);
		System.out.println("word count:"+res.wordCount);
	};
	
};
