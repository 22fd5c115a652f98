/*
 * Splits text into sentences with an OpenNLP maximum entropy detector. getSentences looks up a
 * binary GIS model file for the locale, reads the whole input into one string and returns the
 * detected sentences. main takes a file name and a language code and prints each sentence.
 */
package de.ixmelor.lexer.sentences.maxentropy.training;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import opennlp.maxent.io.BinaryGISModelReader;
import opennlp.maxent.io.GISModelReader;
import opennlp.tools.sentdetect.SentenceDetector;
import opennlp.tools.sentdetect.SentenceDetectorME;
import opennlp.tools.sentdetect.SentenceModel;

public class SentDetectTest {

	private static Map<Locale, String> modelMap = new HashMap<Locale, String>();

	static {

		// These paths are opened with FileInputStream, so they resolve against the working
		// directory rather than the classpath.
		modelMap.put(Locale.GERMAN, "model/SentModelGer300000.bin");
		
		modelMap.put(Locale.ENGLISH, "model/EnglishSD.bin");

	}

	/**
	 * determines the sentence Boundaries using the maxent sentence detection
	 * code
	 * 
	 * @param in
	 *            the text to process
	 * @param locale
	 * @return the array of sentences
	 * @throws IOException
	 */
	public static String[] getSentences(Reader in, Locale locale)
			throws IOException {

		// gain a "ready-to-use" sentence detector
		if (!modelMap.containsKey(locale)) {
			// Lookup uses Locale equality, so new Locale("de") matches Locale.GERMAN, but new
			// Locale("de", "DE") does not and ends here.
			throw new UnsupportedOperationException(
					"No SentDetect model for Locale " + 
							locale.getDisplayName());
		}
		GISModelReader r = new BinaryGISModelReader(new DataInputStream(
				new FileInputStream(modelMap.get(locale))));
		SentenceDetector sd = new SentenceDetectorME(new SentenceModel(
				locale.getLanguage(), r.getModel(), true, null));

		BufferedReader br = new BufferedReader(in);

		String line;
		StringBuffer text = new StringBuffer();

		// read the whole input line by line
		while ((line = br.readLine()) != null) {
			// readLine drops line terminators, so re-adding "\n" keeps lines from running
			// together; "a\r\nb" becomes "a\nb\n".
			text.append(line + "\n");
		}

		String[] sentences = sd.sentDetect(text.toString());

		return sentences;
	}

	// main for testing
	public static void main(String[] args) throws IOException {
		// Checked before the file is opened, so a wrong argument count never reaches FileReader.
		if (args.length != 2)
			throw new IllegalArgumentException(
					"provide exactly 2 arguments: file name, language code");

		String fileName = args[0];
		String locCode = args[1];

		Reader fr = new FileReader(fileName);

		String[] sents = getSentences(fr, new Locale(locCode));

		for (String s : sents) {
			System.out.println(">> " + s);
		}

	}

}
