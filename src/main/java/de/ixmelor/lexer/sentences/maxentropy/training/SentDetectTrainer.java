package de.ixmelor.lexer.sentences.maxentropy.training;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import opennlp.maxent.GIS;
import opennlp.maxent.GISModel;
import opennlp.maxent.io.BinaryGISModelWriter;
import opennlp.maxent.io.GISModelWriter;
import opennlp.maxent.io.PlainTextGISModelWriter;
import opennlp.model.EventStream;
import opennlp.tools.sentdetect.DefaultEndOfSentenceScanner;
import opennlp.tools.sentdetect.DefaultSDContextGenerator;
import opennlp.tools.sentdetect.SDEventStream;
import opennlp.tools.sentdetect.SentenceSampleStream;
import opennlp.tools.util.PlainTextByLineStream;

/**
 * class for training new models of type GISModel based on training data as read
 * from a file
 *
 * 
 */
public class SentDetectTrainer {

	/**
	 * Static, so once --debug sets it, every later training call in the same JVM passes true to
	 * GIS.
	 */
	private static boolean debug = false;

	/**
	 * perform supervised training of a new model using a data file that
	 * contains one sentence per line
	 * 
	 * @param inFile
	 *            the input data file
	 * @param charset
	 *            the character set
	 * @param iterations
	 *            the number of iterations to train
	 * @param cutoff
	 *            a cut-off feature value
	 * @param smoothing
	 *            use smoothing or not?
	 * @return the trained model
	 * @throws UnsupportedEncodingException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static GISModel trainSentDetectModel(File inFile,
			Charset charset, int iterations, int cutoff, boolean smoothing)
			throws UnsupportedEncodingException, FileNotFoundException, IOException {

		// Each line of the file is taken as one sentence when events are generated.
		try (FileInputStream in = new FileInputStream(inFile)) {
			EventStream s = new SDEventStream(new SentenceSampleStream(new PlainTextByLineStream(
					new InputStreamReader(in, charset))),
					new DefaultSDContextGenerator(new char[] {'.', '!', '?'}),
					new DefaultEndOfSentenceScanner(new char[] {'.', '!', '?'}));

			return GIS.trainModel(s, iterations, cutoff, smoothing, debug);
		}
	}

	/**
	 * parse arguments and construct new sentence detection model
	 */
	public static void main(String[] args) throws Exception {
		String f = null, e = null, out = null;

		// Defaults used unless --iterations= or --cutoff= are given.
		int iterations = 100;
		int cutoff = 5;
		boolean useSmoothing = false;
		boolean usePlainMod = false;

		// A flag's value is read from args[i + 1], which is then also checked as a flag itself. A
		// value flag given last throws ArrayIndexOutOfBoundsException. A flag given twice keeps
		// its later value.
		for (int i = 0; i < args.length; i++) {
			// input file
			if (args[i].equals("-i")) {
				f = args[i + 1];
			}
			// input file encoding
			if (args[i].equals("-e")) {
				e = args[i + 1];
			}
			// output file of generated model
			if (args[i].equals("-o")) {
				out = args[i + 1];
			}
			// debugging flag
			if (args[i].equals("--debug")) {
				debug = true;
			}
			// use smoothing of trained model
			if (args[i].equals("--use-smoothing")) {
				useSmoothing = true;
			}
			// use plain text format for generated model?
			if (args[i].equals("--write-plaintext")) {
				usePlainMod = true;
			}
			// optional number of iterations for training
			if (args[i].startsWith("--iterations")) {
				// Expects the form --iterations=200. Without '=' this throws
				// ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
				iterations = Integer
						.valueOf(args[i].split("=")[1]);
			}
			// optional cutoff to further constrain the model generation
			if (args[i].startsWith("--cutoff")) {
				cutoff = Integer
						.valueOf(args[i].split("=")[1]);
			}

		}

		// All three are checked only after every argument has been parsed.
		if (f == null || out == null || e == null) {
			throw new IllegalArgumentException(
					"provide all required parameters: -i [inFile],"
							+ " -e [encoding] and -o [outFile].");
		}

		System.out.println("Training new sentence detection model "
				+ "using " + iterations + " GIS iterations, "
				+ "a feature cutoff of "
				+ cutoff + " and " + (useSmoothing ? "" : "no ") + "smoothing.");

		// perform training
		GISModel mod = trainSentDetectModel(new File(f),
				Charset.forName(e), iterations, cutoff, useSmoothing);

		// write model file
		File oF = new File(out);
		// MaxEntropySentenceLexer loads models with BinaryGISModelReader, so only the binary form
		// can be used there.
		GISModelWriter outW = usePlainMod ? 
				new PlainTextGISModelWriter(mod, oF)
			   :new BinaryGISModelWriter(mod, oF);

		outW.persist();
		
		System.out.println((usePlainMod ? "Plaintext" : "Binary")
				+ " model data written to " + oF.getCanonicalPath());
	}

}
