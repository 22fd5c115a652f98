/*
 * Checks HashedBreakpointChunking with MD5 hashes. It tests where chunks end and that boundaries
 * and chunk hashes depend only on the words, not on the characters between them. It also checks
 * which character offsets a chunk refers to and that a chunk keeps its fields through Java
 * serialization.
 */
package de.ixmelor.chunking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import de.ixmelor.common.hashfunction.MD5;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HashedBreakpointChunkingTest {

	/**
	 * Drains the chunker into a list in the order it yields chunks.
	 */
	private List<Chunk> chunks(String text, int c) {
		HashedBreakpointChunking hbc = new HashedBreakpointChunking(new StringBuffer(text), new MD5(), c);
		List<Chunk> result = new ArrayList<Chunk>();
		while (hbc.hasMoreChunks())
			result.add(hbc.nextChunk());
		return result;
	}

	@Test
	public void chunksEndWhereAWordHashDividesC() {
		List<Chunk> chunks = chunks("the/quick %% brown&% / fox jumpas ova da lezzy dock.", 6);
		// The nine words split 3 + 6, so each word lands in exactly one chunk and tokens made only
		// of punctuation count as no term.
		assertEquals(2, chunks.size());
		assertEquals("the quick brown", chunks.get(0).plain);
		assertEquals(3, chunks.get(0).termCount);
		// the MD5 of the space-joined words
		assertEquals("bbfd250697a75c0ac02e1b7830603dc6", chunks.get(0).hashCode);
		assertEquals("fox jumpas ova da lezzy dock", chunks.get(1).plain);
		assertEquals(6, chunks.get(1).termCount);
	}

	@Test
	public void boundariesDependOnWordsNotDelimiters() {
		List<Chunk> a = chunks("the/quick %% brown&% / fox jumpas ova da lezzy dock.", 6);
		// The same words joined by single spaces must give the same chunk texts and hashes.
		List<Chunk> b = chunks("the quick brown fox jumpas ova da lezzy dock", 6);
		assertEquals(a.size(), b.size());
		for (int i = 0; i < a.size(); i++) {
			assertEquals(a.get(i).plain, b.get(i).plain);
			assertEquals(a.get(i).hashCode, b.get(i).hashCode);
		}
	}

	@Test
	public void everyWordEndsAChunkWhenCIsOne() {
		List<Chunk> chunks = chunks("  one, two", 1);
		assertEquals(2, chunks.size());
		// Offsets are start-inclusive and end-exclusive: 2..5 covers "one" after the two leading
		// spaces, and 7..10 covers "two" after ", ".
		assertArrayEquals(new int[] { 2, 5 }, new int[] { chunks.get(0).refStart, chunks.get(0).refEnd });
		assertArrayEquals(new int[] { 7, 10 }, new int[] { chunks.get(1).refStart, chunks.get(1).refEnd });
	}

	@Test
	public void chunkSurvivesExternalization() throws Exception {
		Chunk c = chunks("the quick brown fox jumpas ova", 6).get(0);
		// Set to 7 so the check after reading back compares against a known value.
		c.documentId = 7;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(c);
		out.close();
		Chunk read = (Chunk) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(c.hashCode, read.hashCode);
		assertEquals(7, read.documentId);
		assertEquals(c.refStart, read.refStart);
		assertEquals(c.refEnd, read.refEnd);
		assertEquals(c.plain, read.plain);
		assertEquals(c.termCount, read.termCount);
	}
}
