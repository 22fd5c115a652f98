package de.ixmelor.lexer;

public class LexerException extends Exception {

	private static final long serialVersionUID = 3144737896869125711L;

	public LexerException(){
		super();
	}

	/**
	 * Construct a new exception wrapping a cause.
	 */
	public LexerException(Exception e) {
		// An Exception argument selects this overload, which behaves the same as the Throwable
		// one.
		super(e);
	}
	
	/**
	 * Construct a new exception wrapping a cause.
	 */
	public LexerException(Throwable t) {
		super(t);
	}

}
