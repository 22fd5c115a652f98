package de.ixmelor.features;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.StringTokenizer;

/**
 * Represents a single feature key / value pair.
 *
 */
public class FeatureValue implements Externalizable {

	/**
	 * In text form, the name must not contain '='.
	 */
	private String name = "unknown-feature";
	private double value;

	/**
	 * Externalizable needs this public no-argument constructor.
	 */
	public FeatureValue() {}

	/**
	 * Construct a new feature with a given feature name.
	 *
	 * @param name
	 *            the feature's name.
	 */
	public FeatureValue(String name) {
		this.name = name;
	}

	/**
	 * Construct a new feature with a given feature name and value.
	 *
	 * @param name
	 *            the feature's name.
	 * @param value
	 *            the features value.
	 */
	public FeatureValue(String name, double value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Returns the feature's name.
	 *
	 * @return the feature's name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the feature's name.
	 *
	 * @param name
	 *            the feature's name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Return the feature's value.
	 *
	 * @return the feature's value.
	 */
	public double getValue() {
		return value;
	}

	/**
	 * Set the feature's value.
	 *
	 * @param value
	 *            the feature's value.
	 */
	public void setValue(double value) {
		this.value = value;
	}

	/**
	 * List feature's name and value on standard out.
	 */
	public void print() {
		store(System.out);
	}

	/**
	 * Store this feature to the given output stream.
	 *
	 * @param os
	 *            the output stream where this feature will be written.
	 */
	public void store(OutputStream os) {
		// Flushes but does not close os, so System.out stays usable after print.
		PrintWriter pw = new PrintWriter(new BufferedOutputStream(os));
		pw.print(encodeState());
		pw.flush();
	}

	/**
	 * Store this feature to the given file.
	 *
	 * @param outfile
	 *            the file where this feature will be stored.
	 * @throws FileNotFoundException
	 */
	public void store(File outfile) throws FileNotFoundException {
		try (PrintStream ps = new PrintStream(outfile)) {
			store(ps);
		}
	}

	/**
	 * Load a feature from the given input stream. The input stream must contain
	 * the feature in the textual representation of the {@link #encodeState()}
	 * method.
	 *
	 * @param is
	 *            the input stream where this feature will be read from.
	 * @throws IOException
	 */
	public void load(InputStream is) throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		// Only the first line is parsed; an empty stream gives a null line, which decodeState
		// cannot tokenize.
		String line = br.readLine();
		decodeState(line);
	}

	/**
	 * Load a single feature from the given file.
	 *
	 * @param infile
	 *            the file the feature will be read from.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void load(File infile) throws FileNotFoundException, IOException {
		try (FileInputStream is = new FileInputStream(infile)) {
			load(is);
		}
	}

	public static void main(String[] args) {
		FeatureValue f1 = new FeatureValue("value1", 0.1);
		System.out.println("** Feature f1:");
		f1.print();

		// Writes and rereads a temporary file to show that store and load agree.
		File tmpFile = new File("/tmp/featuretest");
		System.out.println("** Storing f1 to " + tmpFile);
		try {
			f1.store(tmpFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		FeatureValue f2 = new FeatureValue();
		System.out.println("** Loading f2 from " + tmpFile);
		try {
			f2.load(tmpFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("** Feature f2:");
		f2.print();

		// clean up
		tmpFile.delete();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
	ClassNotFoundException {
		// The state was written with writeUTF, which limits it to 65535 encoded bytes.
		String s = in.readUTF();
		decodeState(s);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		String s = encodeState();
		out.writeUTF(s);
		out.flush();
	}

	private void decodeState(String state) {
		// Only the first two '='-separated tokens are used, and surrounding spaces are trimmed.
		StringTokenizer st = new StringTokenizer(state, "=");
		setName(st.nextToken().trim());
		// Double.valueOf parses what Double.toString wrote, including NaN and Infinity, so values
		// round-trip exactly.
		setValue(Double.valueOf(st.nextToken().trim()));
	}

	private String encodeState() {
		// E.g. name "value1" and value 0.1 give "value1 = 0.1\n".
		String state = getName() + " = " + getValue() + "\n";
		return state;
	}
}
