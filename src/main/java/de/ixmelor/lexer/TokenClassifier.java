package de.ixmelor.lexer;

import java.util.Arrays;
import java.util.List;

/**
 * This class is responsible for classifying a given token-content
 * according to the following rules
 * <ul>
 * <li>control: a single control character</li>
 * <li>linebreak: a single line separator or one of \n, \r, \f</li>
 * <li>space: other whitespace</li>
 * <li>delimiter: any other single character that is no letter or digit</li>
 * <li>word: everything else</li>
 * </ul> 
 *
 */
public class TokenClassifier {

	/**
	 * Constant for token of charactertype break
	 */
	public final static String BREAKTYPE = "linebreak";
	/**
	 * Constant for token of charactertype space
	 */
	public final static String SPACETYPE = "space";
	/**
	 * Constant for token of charactertype word
	 */
	public final static String WORDTYPE = "word";
	/**
	 * Constant for token of charactertype delimiter
	 */
	public final static String DELIMTYPE = "delimiter";
	/**
	 * Constant for token of charactertype control character
	 */
	public final static String CONTROLTYPE = "control";
	/**
	 * Characters classified as BREAK characters
	 */
	private final static List<Character> LINEBREAKS = Arrays.asList('\n', '\r', '\f');
	/**
	 * Characters classified as CONTROL characters
	 */
	private static final String CONTROLS = "[\\x00-\\x08\\x0B\\x0E-\\x1F\\x7F]";

	/**
	 * Returns the token-type of a given token-content
	 * Used to distinguish between space,delimiter and break 
	 * when dealing with tokens consisting of delimitertypechars
	 * @param tokenContent
	 * @return the token-type of a given token-content
	 */
	public static String getTokenType(String tokenContent) {
		// Only a single char that is not a letter or digit gets control, space, break or
		// delimiter; ß and other letters fall through to word.
		if (tokenContent.length() == 1 && !tokenContent.matches("[\\p{L}\\p{Nd}]")) {
			// \n, \r and \f are outside these ranges and reach the break check.
			if(tokenContent.matches(CONTROLS)){
				return CONTROLTYPE;
			}
			Character c = tokenContent.charAt(0);
			byte type = (byte) Character.getType(c);
			// Java's \s is ASCII only (space, \t, \n, \x0B, \f, \r), so a no-break space or other
			// Unicode space is classed as delimiter; the line separator is let through separately.
			if (tokenContent.matches("^\\s+$") || type == Character.LINE_SEPARATOR) {
				if (type != Character.LINE_SEPARATOR && !LINEBREAKS.contains(c)) {
					return SPACETYPE;
				}
				return BREAKTYPE;
			} else {
				return DELIMTYPE;
			}
		} else {
			// A multi-char all-whitespace run such as "\r\n" is space, never break. The empty
			// string does not match and is classed as word.
			if (tokenContent.matches("^\\s+$")){
				return SPACETYPE;
			}
			return WORDTYPE;
		}
	}
}
