/*
 * Defines delimiter character sets as string constants for splitting text into words, sentences,
 * chunks and other units. The class is final and holds no state.
 */
package de.ixmelor.lexer;

public final class Delimiter {
	/**
	 * delimiters for splitting text into words : all punctuation marks + unallowed but often
	 * used characters + line breaks + whitespace
	 */
	public static final String ALL  =  " <>|µ,;.:-_#'@€+*~^°!\"²§«³$%&/{([)]=}?\\„”´`“\t\n\r\f\b\uFFFD©®’•ˆ–\u00c2\u00a0" + 
										"0123456789";

	/**
	 * delimiters without numbers
	 */
	public static final String AllWithoutNumbers  =  " <>|µ,;.:-_#'@€+*~^°!\"²§«³$%&/{([)]=}?\\”´`“\t\n\r\f\b©®’–"; 
	
	public static final String OftenUsedDelimiter1 = " .,:;?!\t\n\r@_=\\\"§%/(){[]}´`#'*+~-|'^°\f\b©®";

	/**
	 * Adds &, $ and the ten digits to the set in OftenUsedDelimiter1.
	 */
	public static final String OftenUsedDelimiter2 = " &.,:;?!\t\n\r@_=\\\"§%/$(){[]}´`#'*+~-|'^°\f\b©®"+
													 "0123456789";
	
	/**
	 * Adds <, > and & to the set in OftenUsedDelimiter1, but leaves out digits and $.
	 */
	public static final String RarelyUsedDelimiter = " <>&.,:;?!\t\n\r@_=\\\"§%/(){[]}´`#'*+~-|'^°\f\b©®";
	
	/**
	 * as used in the chunking strategy for splitting a sentence/file into groups of words
	 */
	public static final String ChunkingStrategyDelimiter = " .,:;?!\t\n\r@_=\\\"§%/&(){[]}´`#'*+~-|'^°\f\b©®";
	
	public static final String CorpusConsumerParserCallbacksDelimiter = "=\"' >";
	
	public static final String SentenceDelimiters = ".!?";
	
	/**
	 * The same characters are written inline by DetectionByStopwords and YuleK. Digits count as
	 * delimiters here, so "abc123def" splits into "abc" and "def".
	 */
	public static final String WordDelimiters = " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='";
	public static final String WordDelimiters2 = " ";
	
	/**
	 * Lists the vowels, including umlauts and y, in both cases, rather than punctuation.
	 */
	public static final String SyllableDelimiters = "aeiouyäüöAEIOUÄÜÖY";
	
	/**
	 * Delimiters for Chunking
	 */
	public static final String ChunkingDelimiter = " .,:;?!\t\n\r@_=\\\"\u00c3\u201a\u00c2\u00a7%/&(){[]}\u00c3\u201a\u00c2\u00b4`#'*+~-|'^\u00c3\u201a\u00c2\u00b0\f\b\u00c3\u201a\u00c2\u00a9\u00c3\u201a\u00c2\u00ae";
	public static final String ChunkingSentenceDelimiter = ".,:;?!";	
	
	public static final String LineBreakDelimiterQTag = " \t\n\r";
	public static final String PosrDelimiterQTag = ".,-;()!?\u00c3\u201a\u00c2\u00a7$%&/{}`\u00c3\u201a\u00c2\u00b4'#+*~^\u00c3\u201a\u00c2\u00b0<>|_";	
	public static final String TokenizeDelimiterQTag = ".,;:'()?!\"-";
	
	/**
	 * A two-character sequence; as a StringTokenizer delimiter set it would act as the single
	 * character \n.
	 */
	public static final String ParagraphDelimiter = "\n\n";
	
	public static final String NumberCountDelimiter = "0123456789";
	
	/*
	 * LaTeX MetaCharacter
	 */
	public static final String LaTeXDelimiter = "$%^_'~\\{}&";
}
