package de.ixmelor.lexer.sentences.maxentropy;

import de.ixmelor.lexer.Lexer;
import de.ixmelor.lexer.LexerException;
import de.ixmelor.lexer.sentences.SentenceLexer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Queue;

import opennlp.maxent.GISModel;
import opennlp.maxent.io.BinaryGISModelReader;
import opennlp.tools.sentdetect.SentenceDetector;
import opennlp.tools.sentdetect.SentenceDetectorME;
import opennlp.tools.sentdetect.SentenceModel;
import opennlp.tools.util.Span;

/**
 * uses a wrapper for OpenNLP's
 * sentence detection lexer to quickly lex tokens based on max. entropy models
 * derived from (large) training data
 *
 */
public class MaxEntropySentenceLexer extends SentenceLexer {

	/** package path in which SentenceLexerME stores files */
	 final static String pkg = 
		de.ixmelor.lexer.sentences.maxentropy.MaxEntropySentenceLexer.class
			.getPackage().getName().replace(".", "/");
	
	/** properties file mapping locales to model files */
	private final static String propFile = pkg + "/locale-to-model.properties";
	
	/**
	 * Keys are built from bare codes with new Locale(code), so a requested locale matches only if
	 * it is equal, including any country part.
	 */
	private static Map<Locale, GISModel> modelMap = new HashMap<Locale, GISModel>();

	
	static {
		Properties props = new Properties();
		try (InputStream is = ClassLoader.getSystemResourceAsStream(propFile)) {
			// A failure here surfaces as ExceptionInInitializerError on first use, which leaves
			// the whole class unusable.
			props.load(is);
		} catch (Exception e) {
			throw new MissingResourceException(
					"Unable to load properties file \""
					+ propFile + "\" for model mapping.",
					propFile,
					"N/A");
		}
		
		/* one model per supported language */
		for (Object o : props.keySet()) {
			String locCode = (String) o;
			String modelName = (String) props.get(locCode);
			
			try {
				// If any one model fails to load, the whole class fails, not just that locale.
				modelMap.put(new Locale(locCode), 
						MaxEntropySentenceLexer.getModel(modelName));
			} catch (Exception e) {
				throw new MissingResourceException (
						"Unable to load GISModel \""	
						+ modelName + "\" for locale \"" + locCode + "\".",
						propFile,
						locCode);
			}
		}
		
	}
	
	private static GISModel getModel(String classpath)
		throws IOException {
		// Resolved against the system class path, like the properties file.
		try (InputStream s = ClassLoader
			.getSystemResourceAsStream(classpath)) {
			return (GISModel) new BinaryGISModelReader(
				new DataInputStream(s)).getModel();
		}
	}
	
	
	private Queue<String> sentences;
	
	/**
	 * Stays null until setInput has run.
	 */
	private Integer offsets[];
	
	private Locale locale;
	
	/**
	 * constructor
	 * @param language the locale to use for sentence detection
	 */
	public MaxEntropySentenceLexer (Locale language)
	{
		// createInstance relies on this exception to choose its fallback.
		if (!modelMap.containsKey(language))
				throw new UnsupportedOperationException ("No Sentence "
						+ "Detection model for locale " + language);
		locale = language;
	}
	
	/**
	 * constructor
	 * @param in a {@link Reader} containing the input sentence
	 * @param locale the locale to use
	 * @throws LexerException by delegating to setInput
	 */
	public MaxEntropySentenceLexer (Reader in, Locale locale) throws LexerException
	{
		this(locale);
		setInput(in);
	}
	
	@Override
	public void setInput(Reader in) throws LexerException {
		// Each call replaces the queue and the offsets, so sentences not yet read from the earlier
		// input are dropped.
		sentences = new LinkedList<String>();
		
		SentenceDetector sd = new SentenceDetectorME (new SentenceModel(
				locale.getLanguage(), modelMap.get(locale), true, null));
		
		char[] temp = new char[1024];
		int c;
		StringBuffer text = new StringBuffer();
		
		try {
			// The whole input is read before detection, and a read returning 0 or -1 ends the
			// loop.
			while ((c = in.read(temp)) > 0) {
				text.append(temp, 0, c);
			}
		} catch (IOException ioe) {
			  throw new LexerException(ioe);
		}
		
		// store sentences
		for (String sentence : sd.sentDetect(text.toString())) {
			sentences.offer(sentence);
		}
		
		// store positions
		Span[] positions = sd.sentPosDetect(text.toString());
		// offsets[0] is 0 and offsets[i] is where sentence i begins; sentences starting at 22 and
		// 47 give {0, 22, 47}.
		offsets = new Integer[Math.max(positions.length, 1)];
		offsets[0] = 0;
		for (int i=1; i<positions.length; i++) {
			offsets[i] = positions[i].getStart();
		}
		
	}

	/**
	 * @return offsets referencing the beginnings of sentences for the most
	 * 	recent input applied to this instance
	 */
	public Integer[] getOffsets () {
		return offsets;
	}
	
	@Override
	public boolean hasMoreTokens() throws LexerException {
		return !sentences.isEmpty();
	}

	@Override
	public CharSequence nextToken() throws LexerException {
		// Returns null once the queue is empty, and main stops on that null.
		return sentences.poll();
	}

	// some tests
	public static void main(String [] args) throws Exception
	{
		// test for multiple locales
		String test = "Dies ist just a test. We do not erwarten "
				+ "ein reasonable Ergebnis.";
		
		for (Locale locale : modelMap.keySet())
		{
			Lexer lexer = new MaxEntropySentenceLexer (locale);
			lexer.setInput(new StringReader(test));
			System.out.println("["+locale+"]");
			
			CharSequence token;
			while ((token=lexer.nextToken()) != null)
				System.out.println(">>>" + token);
			
			// see offsets
			System.out.println(Arrays.asList(
					((MaxEntropySentenceLexer)lexer).offsets));
		}
	
	}
	
}
