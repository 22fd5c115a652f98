/*
 * Detects paragraph ends one character at a time: a delimiter or newline moves SENTENCE to MARKER,
 * spaces keep MARKER, and a following newline reaches END. Call setState(SENTENCE) first, because
 * state starts at 0, which no case handles.
 */
package de.ixmelor.lexer.paragraphs;

public class ParagraphExtractor {
	int state;

	private static final int SENTENCE = 1;
	private static final int MARKER = 2;
	private static final int END = 3;
	
	public boolean paragraphEnd (char c) {
		String sentenceDelimiter = ".!?";
		
		switch (state) {
		
		case SENTENCE:
			for (int i=0; i<sentenceDelimiter.length(); i++)
				if (sentenceDelimiter.charAt(i) == c) {
					state = MARKER;
					break;
				} 
				else if (c == '\n') {
					state = MARKER; 
					break;
				}
			break;
		case MARKER:
			if (c == '\n') {
				state = END;
			} else if (c == ' ') {
				state = MARKER;
			} else {
				state = SENTENCE;
			}
			break;
		}
		// END has no case above, so every later call returns true until setState resets it.
		if (state == END) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setState (int state) {
		this.state = state;
	}
	
}
