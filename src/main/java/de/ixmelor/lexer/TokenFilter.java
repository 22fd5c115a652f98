/*
 * Classifies token strings by the Unicode general category of each character. WORDFILTER accepts
 * exactly the tokens that isWord accepts.
 */
package de.ixmelor.lexer;

public abstract class TokenFilter {
	
	public abstract boolean accept(String token);
	
	public static final TokenFilter WORDFILTER = new TokenFilter(){
		
		@Override
		public boolean accept(String token) {
			boolean accept = true;
			accept &= isWord(token);
			return accept;			
		}
	
	};
	
	/**
	 * A token is a word if it contains at least one letter.
	 */
	public static final boolean isWord(String token) {
		// Returns true at the first letter of category Lu, Ll, Lt, Lm or Lo, skipping digits,
		// marks and punctuation. So "42" is no word but "4a" is, and an empty string gives false.
		for (int i = 0; i < token.length(); i++) {
			int characterType = Character.getType(token.charAt(i));
			switch (characterType) {
			case Character.UPPERCASE_LETTER: 				// Lu
			case Character.LOWERCASE_LETTER:  				// Ll
			case Character.TITLECASE_LETTER: 				// Lt
			case Character.MODIFIER_LETTER: 				// Lm
			case Character.OTHER_LETTER: 					// Lo
				return true;
			default:
				continue;
			}
			
		}
		return false;		
	}
	
	public static final boolean isDelimiter(String token) {
		// Any token without a letter, including digit-only and empty tokens, counts as a
		// delimiter.
		return !isWord(token);
	}
	
	public static final boolean isLinebreak(String token) {
		// Only Zl characters pass, so "\n" (category Cc) returns false, while an empty string
		// returns true.
		for (int i = 0; i < token.length(); i++) {
			int characterType = Character.getType(token.charAt(i));
			switch (characterType) {
			case Character.LINE_SEPARATOR: 					// Zl
				continue;
			default:
				return false;
			}
		}
		return true;
	}
	/**
	 * Because Cc is included, tabs, newlines and other control characters count as whitespace. An
	 * empty string returns true.
	 */
	public static final boolean isWhitespace(String token) {
		for (int i = 0; i < token.length(); i++) {
			int characterType = Character.getType(token.charAt(i));
			switch (characterType) {
			case Character.SPACE_SEPARATOR: 				// Zs
			case Character.LINE_SEPARATOR: 					// Zl
			case Character.PARAGRAPH_SEPARATOR: 			// Zp
			case Character.CONTROL: 						// Cc
				continue;
			default:
				return false;
			}
		}
		return true;
	}
	
}
