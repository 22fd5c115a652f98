/*
 * Tags text with one static QTag Tagger, loaded once when the class is initialized, and counts the
 * tags into a PartOfSpeechFeatures. compute splits the input on whitespace and counts each piece
 * as one word. Each piece then goes through tokenize so that punctuation becomes separate tokens.
 * The whole token list is tagged in one call, and each tag is mapped to a counter by its prefix.
 * All callers share the static tagger.
 */
package de.ixmelor.postagging;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import qtag.Tagger;

/**
 * A wrapper object (singleton!) for the QTag tagger. This object is NOT mt-enabled.
 */
public class QTag {

    private static Tagger tagger;
    
    static {
        try {
            tagger = new Tagger("/de/ixmelor/postagging/qtag-eng");
        } catch (final IOException ioe) {
            // A failed load is rethrown unchecked, so initialization of this class fails.
            throw new RuntimeException("can't load QTag lib files: " + ioe.getMessage());
        }
    }

	/***
	 * Computes POS features for the given input and gives back an object
	 * representing the counts of various POS tags as encountered.
	 * 
	 * @param input
	 *            the text to POS tag.
	 * @return the POS tagged object.
	 */
	public static PartOfSpeechFeatures compute(final String input) {
		final PartOfSpeechFeatures posr = new PartOfSpeechFeatures();
		
		final StringTokenizer st = new StringTokenizer(input, " \t\n\r");
		final List tokens = new LinkedList();
		while (st.hasMoreTokens()) {
		        String curToken = st.nextToken();
		        // Words are counted before punctuation is split off, so "meal," adds one word but
		        // two tokens.
		        posr.wordCount++;
		        curToken = tokenize(curToken);
		        
        // split result into single tokens again
		        final StringTokenizer st2 = new StringTokenizer(curToken, " ");
		        while (st2.hasMoreTokens()) {
		                final String realToken = st2.nextToken();
		                tokens.add(realToken);
		        }
		}
		final String[] tags = tagger.tag(tokens);
		for (int i = 0; i < tags.length; i++) {
		        final String type = tags[i];
			// In this else-if chain each tag raises at most one counter, and prefixes are tested
			// in order. "PP" and "PN" both count as pronouns, and "CC" and "CS" both count as
			// copula. A tag matching no listed prefix, such as "WP", adds nothing.
			if (type.startsWith("BE")) {
				posr.be++;
			} else if (type.startsWith("CC")) {
				posr.copula++;
			} else if (type.startsWith("CS")) {
				posr.copula++;
			} else if (type.startsWith("CD")) {
				posr.alphanumeric++;
			} else if (type.startsWith("DO")) {
				posr.does++;
			} else if (type.startsWith("DT")) {
				posr.article++;
			} else if (type.startsWith("FW")) {
				posr.foreignWord++;
			} else if (type.startsWith("HV")) {
				posr.have++;
			} else if (type.startsWith("IN")) {
				posr.preposition++;
			} else if (type.startsWith("JJ")) {
				posr.adjective++;
			} else if (type.startsWith("MD")) {
				posr.modal++;
			} else if (type.startsWith("N")) {
				posr.noun++;
			} else if (type.startsWith("PP")) {
				posr.pronoun++;
			} else if (type.startsWith("PN")) {
			        posr.pronoun++;
			} else if (type.startsWith("R")) {
				posr.adverb++;
			} else if (type.startsWith("SYM")) {
				posr.symbol++;
			} else if (type.startsWith("TO")) {
				posr.to++;
			} else if (type.startsWith("UH")) {
				posr.interjection++;
			} else if (type.startsWith("V")) {
				posr.verb++;
			} else if (type.startsWith("WDT")) {
				posr.relativePronoun++;
			}
		}
		return posr;
	}

        public static String tokenize(final String raw) {
                // Each delimiter character is emitted with a space on both sides. For example,
                // "meal," becomes "meal , " and ".." becomes " .  . ". The caller's
                // space-splitting tokenizer then drops the extra spaces.
                final String delimiter = ".,;:'()?!\"-";
                boolean appended = false;
                final StringBuffer result = new StringBuffer();
                for (int i = 0; i < raw.length(); i++) {
                        final char curChar = raw.charAt(i);
                        for (int j = 0; j < delimiter.length(); j++) {
                                final char delimiterChar = delimiter.charAt(j);
                                if (curChar == delimiterChar) {
                                        result.append(" " + curChar);
                                        appended = true;
                                        break;
                                }
                        }
                        if (!appended) {
                                result.append(curChar);
                        } else {
                                result.append(" ");
                        }
                        // The flag is reset for every character, so a delimiter does not change
                        // how the next character is handled.
                        appended = false;
                }
                return result.toString();
        }
        
	public static void main(final String args[]) throws Exception {
		// The leading punctuation run counts as one word but yields several tokens.
		final PartOfSpeechFeatures res = compute("..,;.-.the waiter delivered a delicious meal, which fitted well into my empty stomach.");
		System.out.println(res);
		System.out.println("word count:" + res.wordCount);
	}

}
