/*
 * Runs the trainer and tester programs end to end. The trainer learns from the first 40 lines of
 * model/sentences-en.txt and writes a binary GIS model. The test reads that model back with
 * BinaryGISModelReader, wraps it in an English SentenceModel and splits a sample. A second case
 * shows that omitting -o throws IllegalArgumentException. The tester's standard output is captured
 * to check that it prints one ">> " line per sentence.
 */
package de.ixmelor.lexer.sentences.maxentropy.training;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import opennlp.maxent.io.BinaryGISModelReader;
import opennlp.tools.sentdetect.SentenceDetectorME;
import opennlp.tools.sentdetect.SentenceModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SentDetectProgramsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void trainerWritesAModelThatSplitsText() throws Exception {
		File in = tmp.newFile("train.txt");
		// The path is relative, so the test runs from the project root, and the file needs at
		// least 40 lines for subList.
		Files.write(in.toPath(), Files.readAllLines(new File("model/sentences-en.txt").toPath()).subList(0, 40));
		File out = new File(tmp.getRoot(), "model.bin");
		// The flags give the input file, its encoding, the output model and a cutoff of 1.
		SentDetectTrainer.main(new String[] { "-i", in.getPath(), "-e", "UTF-8", "-o", out.getPath(), "--cutoff=1" });

		DataInputStream model = new DataInputStream(new FileInputStream(out));
		SentenceDetectorME sd = new SentenceDetectorME(new SentenceModel("en",
				new BinaryGISModelReader(model).getModel(), true, null));
		model.close();
		assertArrayEquals(new String[] { "Dr. Smith went home.", "Where is he?", "He left!" },
				sd.sentDetect("Dr. Smith went home. Where is he? He left!"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void trainerWithoutOutputThrows() throws Exception {
		SentDetectTrainer.main(new String[] { "-i", "model/sentences-en.txt", "-e", "UTF-8" });
	}

	@Test
	public void testerPrintsEachSentence() throws Exception {
		File in = tmp.newFile("text.txt");
		// The second input line holds two sentences, and the tester must print them separately.
		Files.write(in.toPath(), Arrays.asList("Mr. Brown came at 5 p.m. on Monday.", "Did he stay? Yes."));
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush and UTF-8 make sure the captured bytes are complete and decode back exactly.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			SentDetectTest.main(new String[] { in.getPath(), "en" });
		} finally {
			// Restoring in finally keeps a failing main from leaving System.out redirected for
			// later tests.
			System.setOut(stdout);
		}
		assertEquals(">> Mr. Brown came at 5 p.m. on Monday.\n>> Did he stay?\n>> Yes.\n",
				new String(printed.toByteArray(), StandardCharsets.UTF_8));
	}
}
