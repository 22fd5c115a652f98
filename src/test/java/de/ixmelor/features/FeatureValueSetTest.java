/*
 * Checks saving and reading back a FeatureValueSet and a single FeatureValue in three ways: store
 * and load through a file, Java serialization, and saveToFile with createFromFile. Each comparison
 * checks names and exact values in order. It also checks selection by name prefix. setUp builds
 * three values, one of them 1/3, which passes a zero-delta comparison only if no digits are lost.
 */
package de.ixmelor.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FeatureValueSetTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private FeatureValueSet fs;

	@Before
	public void setUp() {
		fs = new FeatureValueSet();
		fs.add(new FeatureValue("pos-noun", 0.25));
		fs.add(new FeatureValue("pos-verb", 1.0 / 3));
		fs.add(new FeatureValue("tc", 9));
	}

	private void assertSameValues(FeatureValueSet expected, FeatureValueSet actual) {
		assertEquals(expected.size(), actual.size());
		for (int i = 0; i < expected.size(); i++) {
			assertEquals(expected.get(i).getName(), actual.get(i).getName());
			assertEquals(expected.get(i).getValue(), actual.get(i).getValue(), 0.0);
		}
	}

	@Test
	public void storeAndLoadThroughAFile() throws Exception {
		File f = tmp.newFile();
		fs.store(f);
		FeatureValueSet loaded = new FeatureValueSet();
		loaded.add(new FeatureValue("dropped", 1));
		loaded.load(f);
		assertSameValues(fs, loaded);
		// load replaces what the set held, so the entry added before it is gone.
		assertNull(loaded.get("dropped"));
		assertEquals(9.0, loaded.get("tc").getValue(), 0.0);

		FeatureValue v = new FeatureValue("yk", Double.NaN);
		v.store(f);
		FeatureValue w = new FeatureValue();
		w.load(f);
		assertEquals("yk", w.getName());
		// JUnit's double assertEquals treats NaN as equal to NaN, so this checks that NaN survives
		// storing.
		assertEquals(Double.NaN, w.getValue(), 0.0);
		// Zero descriptors left on the file means every stream opened by store and load was
		// closed.
		assertEquals(0, handlesTo(f));
	}

	/** the descriptors of this process that still point at f */
	private static int handlesTo(File f) throws IOException {
		int n = 0;
		// Each entry under /proc/self/fd links to a file this process holds open, so this works
		// only where /proc exists, as on Linux.
		for (File fd : new File("/proc/self/fd").listFiles())
			if (fd.getCanonicalFile().equals(f.getCanonicalFile()))
				n++;
		return n;
	}

	@Test
	public void externalizableRoundTrip() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(fs);
		// Writing two objects into one stream checks that each reads back exactly its own bytes.
		out.writeObject(new FeatureValue("asl", 2.5));
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertSameValues(fs, (FeatureValueSet) in.readObject());
		FeatureValue v = (FeatureValue) in.readObject();
		assertEquals("asl", v.getName());
		assertEquals(2.5, v.getValue(), 0.0);
	}

	@Test
	public void getAllKeepsThePrefix() {
		FeatureValueSet pos = fs.getAll("pos-");
		assertEquals(2, pos.size());
		assertEquals(0.25, pos.get("pos-noun").getValue(), 0.0);
		assertNull(pos.get("tc"));
	}

	@Test
	public void oldFileFormat() throws Exception {
		File f = tmp.newFile();
		fs.saveToFile(f);
		assertSameValues(fs, FeatureValueSet.createFromFile(f));
		// A missing file gives null rather than an exception.
		assertNull(FeatureValueSet.createFromFile(new File(tmp.getRoot(), "missing")));
	}
}
