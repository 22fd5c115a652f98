package de.ixmelor.lexer;

import java.io.Reader;

/**
 * tokenizes a text 
 * Interface for defining lexical components that can 
 * tokenize a given piece of text into tokens.
 *
 */
public interface Lexer {

	/**
	 * Sets the text to be tokenized as the given Reader
	 * @param in the Reader for the input text to tokenize
	 */
	public void setInput (Reader in) throws LexerException;
	
	/**
	 * Checks whether the input contains more tokens
	 * 
	 * @return true if the Lexer still has tokens left; false otherwise
	 */
	public boolean hasMoreTokens() throws LexerException;

	/**
	 * @return the next token in the input
	 */
	public CharSequence nextToken() throws LexerException;

}
