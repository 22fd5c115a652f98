package de.ixmelor.features;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Externalizable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Represents a vector of features, i.e. the computed feature of a feature
 * extractor on a given document.
 *
 */
public class FeatureValueSet implements Externalizable {

	/**
	 * features keeps insertion order and duplicates; name2Feature holds the last feature added
	 * under each name.
	 */
	private Vector<FeatureValue> features = new Vector<FeatureValue>();
	private Hashtable<String, FeatureValue> name2Feature = new Hashtable<String, FeatureValue>();

	public int size() {
		return features.size();
	}

	public FeatureValue get(int index) {
		return features.get(index);
	}

	/**
	 * Return the the feature with the given name. If such a feature does not
	 * exists in this feature set, a <code>null</code> value is returned.
	 *
	 * @param name
	 *            the name of the feature that should be returned.
	 * @return the the feature with the given name.
	 */
	public FeatureValue get(String name) {
		// With duplicate names, this returns the one added last.
		return name2Feature.get(name);
	}

	/**
	 * Returns a new feature set that contains all features whose name starts
	 * with the given prefix.
	 *
	 * @param prefix
	 *            the feature prefix that filters the returned feature set.
	 * @return a new feature set that contains all features whose name starts
	 *         with the given prefix.
	 */
	public FeatureValueSet getAll(String prefix) {
		// The result shares the FeatureValue objects, so changing one changes both sets.
		FeatureValueSet result = new FeatureValueSet();

		for (int i = 0; i < features.size(); i++) {
			FeatureValue curFeature = features.get(i);
			if (curFeature.getName().startsWith(prefix))
				result.add(curFeature);
		}

		return result;
	}

	public void add(FeatureValue f) {
		features.add(f);
		// A null name makes Hashtable.put throw NullPointerException. Renaming a feature after
		// adding it leaves it under its old key.
		name2Feature.put(f.getName(), f);
	}

	public void addAll(FeatureValueSet fs) {
		for (int i = 0; i < fs.size(); i++) {
			FeatureValue curFeature = fs.get(i);
			add(curFeature);
		}
	}

	public FeatureValue[] toArray() {
		return features.toArray(new FeatureValue[features.size()]);
	}

	/**
	 * Live vector; entries added to it directly skip name2Feature, so get(String) will not find
	 * them.
	 */
	public Vector<FeatureValue> getFeatures() {
		return features;
	}

	/**
	 * Store this Vector to the given file.
	 *
	 * @param outfile
	 *            the file where this Vector will be stored.
	 * @throws IOException
	 */
	@Deprecated
	public void saveToFile(File outfile) throws IOException {
		Object[] array = features.toArray();
		PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(
				outfile)));
		for (int i = 0; i < array.length; i++) {
			FeatureValue f = (FeatureValue) array[i];
			// Writes "name value" separated by a space, which createFromFile reads but load does
			// not.
			pw.println(f.getName() + " " + f.getValue());
		}
		pw.close();
	}

	/**
	 * Load a FeatureValueSet from the given file.
	 *
	 * @param infile
	 *            the file the features will be read from.
	 * @return the created FeatureValueSet, or null if the file does not exist.
	 * @throws NumberFormatException
	 * @throws IOException
	 */
	@Deprecated
	public static FeatureValueSet createFromFile(File infile)
	throws NumberFormatException, IOException {
		// Returns null rather than throwing when the file is missing.
		if (!infile.exists())
			return null;

		FeatureValueSet fs = new FeatureValueSet();
		try (BufferedReader br = new BufferedReader(new FileReader(infile))) {
			String curLine;
			while ((curLine = br.readLine()) != null) {
				FeatureValue f = new FeatureValue();
				// Splits on whitespace, so names must not contain spaces. A line with fewer than two
				// tokens throws NoSuchElementException; extra tokens are ignored.
				StringTokenizer st = new StringTokenizer(curLine);
				String name = st.nextToken();
				String value = st.nextToken();

				f.setName(name);
				f.setValue(Double.parseDouble(value));
				fs.add(f);
			}
		}
		return fs;
	}

	/**
	 * Store this FeatureValueSet to the given output stream.
	 *
	 * @param os
	 *            the output stream where this Vector will be written.
	 */
	public void store(OutputStream os) {
		// Flushes without closing os, so list() leaves System.out open.
		PrintWriter pw = new PrintWriter(new BufferedOutputStream(os));
		pw.print(encodeState());
		pw.flush();
	}

	/**
	 * Store this FeatureValueSet to the given file.
	 *
	 * @param outfile
	 *            the file where this FeatureValueSet will be stored.
	 * @throws FileNotFoundException
	 */
	public void store(File outfile) throws FileNotFoundException {
		try (PrintStream ps = new PrintStream(outfile)) {
			store(ps);
		}
	}

	/**
	 * Lists all features on Standard out.
	 *
	 */
	public void list() {
		store(System.out);
	}

	/***
	 * Prints all features to standard out.
	 */
	public void print() {
		list();
	}

	/**
	 * Load a FeatureValueSet from the given input stream. The input stream must
	 * contain the FeatureValueSet in the textual representation of the
	 * {@link #encodeState()} method.
	 *
	 * @param is
	 *            the input stream where this Vector will be read from.
	 * @throws IOException
	 */
	public void load(InputStream is) throws IOException {
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		String line;
		StringBuffer sb = new StringBuffer();
		// Restores the line breaks readLine removed, so decodeState sees one feature per line.
		while ((line = br.readLine()) != null)
			sb.append(line + "\n");
		decodeState(sb);
	}

	/**
	 * Load a FeatureValueSet from the given file.
	 *
	 * @param infile
	 *            the file the features will be read from.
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
		FeatureValue f2 = new FeatureValue("value2", 0.2);
		FeatureValue f3 = new FeatureValue("value3", 0.3);
		FeatureValueSet fs1 = new FeatureValueSet();
		fs1.add(f1);
		fs1.add(f2);
		fs1.add(f3);
		System.out.println("** FeatureSet fs1:");
		fs1.print();

		File tmpFile = new File("/tmp/featuresettest");
		System.out.println("** Storing fs1 to " + tmpFile);
		try {
			fs1.store(tmpFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		FeatureValueSet fs2 = new FeatureValueSet();
		System.out.println("** Loading fs2 from " + tmpFile);
		try {
			fs2.load(tmpFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("** FeatureSet fs2:");
		fs2.print();

		// clean up
		tmpFile.delete();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException,
	ClassNotFoundException {
		StringBuffer state = new StringBuffer(in.readUTF());
		decodeState(state);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		StringBuffer state = encodeState();
		// writeUTF limits the encoded state to 65535 bytes; a larger set fails with
		// UTFDataFormatException.
		out.writeUTF(state.toString());
		out.flush();
	}

	private void decodeState(StringBuffer state) throws NumberFormatException,
	IOException {
		StringReader sr = new StringReader(state.toString());
		BufferedReader br = new BufferedReader(sr);
		String line;
		// Both collections are replaced, so load discards existing features instead of merging.
		// Vectors returned by earlier getFeatures calls stop tracking this set.
		this.features = new Vector<FeatureValue>();
		this.name2Feature = new Hashtable<String, FeatureValue>();

		while ((line = br.readLine()) != null) {
			// A blank line throws NoSuchElementException; text after a second '=' is ignored.
			StringTokenizer st = new StringTokenizer(line, "=");
			String name = st.nextToken().trim();
			double value = Double.valueOf(st.nextToken().trim());
			add(new FeatureValue(name, value));
		}
	}

	private StringBuffer encodeState() {
		StringBuffer state = new StringBuffer();
		for (Iterator<FeatureValue> i = features.iterator(); i.hasNext();) {
			FeatureValue f = i.next();
			// Same form as FeatureValue's encoding, e.g. "value2 = 0.2", one feature per line.
			state.append(f.getName() + " = " + f.getValue() + "\n");
		}
		return state;
	}
}
