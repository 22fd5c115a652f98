/*
 * Integration test against the database named in the sentencedetection.training/db bundle. Before
 * each test, five rows are inserted: the three sentences in GOOD, one without a leading capital
 * and one without an end mark. Their generated keys are recorded so that cleanup deletes exactly
 * those rows and the written file. run feeds scripted answers to TrainingDataMaker.main through
 * System.in, captures its output and reads the output file's path from it.
 */
package de.ixmelor.lexer.sentences.maxentropy.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Needs the database of sentencedetection/training/db.properties with an empty table sentences.
 */
public class TrainingDataMakerTest {

	private static final String[] GOOD = { "The cat sat on the mat.", "\"Is it raining?\"", "What a day!" };

	private Connection con;
	/**
	 * Holds the generated s_id of each inserted row, in insertion order.
	 */
	private List<Integer> ids = new ArrayList<Integer>();
	/**
	 * Stays null until a run prints the output path, so cleanup deletes only a file that was
	 * actually reported.
	 */
	private File written;

	@Before
	public void insertSentences() throws Exception {
		ResourceBundle b = ResourceBundle.getBundle("sentencedetection.training/db");
		con = DriverManager.getConnection(b.getString("dbUrl"), b.getString("dbLogin"), b.getString("dbPw"));
		PreparedStatement insert = con.prepareStatement("INSERT INTO sentences (sentence) VALUES (?)",
				Statement.RETURN_GENERATED_KEYS);
		List<String> rows = new ArrayList<String>(java.util.Arrays.asList(GOOD));
		rows.add("no capital at the start.");
		rows.add("No end mark");
		for (String row : rows) {
			insert.setString(1, row);
			insert.executeUpdate();
			ResultSet keys = insert.getGeneratedKeys();
			// next must be called before getInt, because the result starts before its first row.
			keys.next();
			ids.add(keys.getInt(1));
		}
		insert.close();
	}

	@After
	public void removeSentences() throws Exception {
		PreparedStatement delete = con.prepareStatement("DELETE FROM sentences WHERE s_id = ?");
		for (int id : ids) {
			delete.setInt(1, id);
			delete.executeUpdate();
		}
		con.close();
		if (written != null)
			written.delete();
	}

	private String run(String input) throws Exception {
		InputStream stdin = System.in;
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			TrainingDataMaker.main(new String[0]);
		} finally {
			System.setIn(stdin);
			System.setOut(stdout);
		}
		String out = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		Matcher m = Pattern.compile("Training data written to: (.*)").matcher(out);
		// If the path message is missing, the test fails here rather than with an exception from
		// group.
		assertTrue(m.find());
		written = new File(m.group(1));
		return out;
	}

	@Test
	public void unsupervisedTakesOnlySentences() throws Exception {
		// Answers 2 then 3. The output must hold only the three GOOD sentences, so both malformed
		// rows are dropped, and the file name shows the 3.
		run("2\n3\n");
		// The comparison uses sets, so line order does not matter here.
		assertEquals(new HashSet<String>(java.util.Arrays.asList(GOOD)),
				new HashSet<String>(Files.readAllLines(written.toPath(), StandardCharsets.UTF_8)));
		assertTrue(written.getName().startsWith("trainingdata-3-"));
	}

	@Test
	public void supervisedKeepsTheSentencesAnsweredYes() throws Exception {
		// After 1 and 2, the program shows three sentences between >> and << and reads the answers
		// y, n, y.
		String out = run("1\n2\ny\nn\ny\n");
		List<String> shown = new ArrayList<String>();
		Matcher m = Pattern.compile(">>(.*)<<").matcher(out);
		while (m.find())
			shown.add(m.group(1));
		assertEquals(3, shown.size());
		List<String> kept = new ArrayList<String>();
		kept.add(shown.get(0));
		kept.add(shown.get(2));
		// The comparison uses lists, so the kept first and third sentences must appear in the
		// order they were shown.
		assertEquals(kept, Files.readAllLines(written.toPath(), StandardCharsets.UTF_8));
	}
}
