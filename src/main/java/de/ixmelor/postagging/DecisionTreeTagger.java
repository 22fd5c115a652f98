package de.ixmelor.postagging;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.StringTokenizer;

//use this as a command line utility. be sure to specify the location of your tagger and tmp file.

public class DecisionTreeTagger {

	// adjust the following file names to your needs!
	public static String taggerExecutable = null;
	public static String tmpFileName = null;

	private static void init() {
		if (taggerExecutable == null)
			taggerExecutable = "de.ixmelor/genre/tagger/cmd/tree-tagger-english";
		if (tmpFileName == null)
			tmpFileName = "/tmp/taggertmp";
	}

	/***
	 * Computes POS features for the given input and gives back an object
	 * representing the counts of various POS tags as encountered.
	 * 
	 * @param input
	 *            the text to POS tag.
	 * @return the POS tagged object.
	 * @throws Exception
	 *             e.g. if the external tagger called wasn't found.
	 */
	public static PartOfSpeechFeatures compute(final String input) throws Exception {
		// init() fills in only the static names that were not assigned beforehand, as in main.
		init();
		// Every call writes the same temp file, so concurrent calls overwrite each other's input.
		final PrintWriter inputWriter = new PrintWriter(new FileWriter(tmpFileName));
		inputWriter.println(input);
		inputWriter.flush();
		inputWriter.close();
		final Runtime runtime = Runtime.getRuntime();
		// Runtime.exec splits this command string on whitespace, so neither path may contain
		// spaces.
		final Process p = runtime.exec(taggerExecutable + " " + tmpFileName);
		final InputStream istream = p.getInputStream();
		p.getOutputStream();

		final BufferedReader br = new BufferedReader(new InputStreamReader(istream));
		String s;

		System.out.println("POS reading...");
		final PartOfSpeechFeatures posr = new PartOfSpeechFeatures();
		// Each output line is read as whitespace-separated fields. The second field is the tag,
		// and lines with fewer than two fields are skipped.
		while ((s = br.readLine()) != null) {
			final StringTokenizer st = new StringTokenizer(s);
			if (st.hasMoreTokens()) {

				st.nextToken();
				if (st.hasMoreTokens()) {
					final String type = st.nextToken();
					// These are independent prefix checks, not else-if. wordCount still rises for
					// tags that match none of them.
					if (type.startsWith("V")) {
						posr.verb++;
					}
					if (type.startsWith("TO")) {
						posr.to++;
					}
					if (type.startsWith("DT")) {
						posr.article++;
					}
					if (type.startsWith("N")) {
						posr.noun++;
					}
					if (type.startsWith("IN")) {
						posr.preposition++;
					}
					if (type.startsWith("CD")) {
						posr.alphanumeric++;
					}
					if (type.startsWith("MD")) {
						posr.modal++;
					}
					if (type.startsWith("R")) {
						posr.adverb++;
					}
					if (type.startsWith("CC")) {
						posr.copula++;
					}
					if (type.startsWith("P")) {
						posr.pronoun++;
					}
					if (type.startsWith("JJ")) {
						posr.adjective++;
					}
					if (type.startsWith("WDT")) {
						posr.relativePronoun++;
					}
					posr.wordCount++;
				}
			}
		}
		br.close();
		p.destroy();
		return posr;

	}

	public static void main(final String args[]) throws Exception {

		DecisionTreeTagger.taggerExecutable = "de.ixmelor/genre/tagger/cmd/tree-tagger-english";
		DecisionTreeTagger.tmpFileName = "/tmp/taggertmp";
		final PartOfSpeechFeatures res = compute("the waiter delivered a delicious meal that fitted well into my empty stomach.");
		System.out.println(res);
	}

}
