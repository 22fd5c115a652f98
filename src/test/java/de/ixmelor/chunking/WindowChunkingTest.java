/*
 * Checks WindowChunking with windows of 5 words that move 2 words a step, and checks that a step
 * wider than the window is refused with a RuntimeException.
 */
package de.ixmelor.chunking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class WindowChunkingTest {

	@Test
	public void windowsSlideByDeltaAndShrinkAtTheEnd() {
		StringBuffer text = new StringBuffer("  The man on %&/% the moon flies, with. his big saucer...");
		// The ten words give windows starting at words 0, 2, 4, 6 and 8; the last two run past the
		// end and keep only 4 and 2 words.
		WindowChunking wc = new WindowChunking(text, 5, 2);
		List<String> plain = new ArrayList<String>();
		List<Integer> counts = new ArrayList<Integer>();
		List<String> spans = new ArrayList<String>();
		while (wc.hasMoreChunks()) {
			Chunk c = wc.nextChunk();
			plain.add(c.plain);
			counts.add(c.termCount);
			spans.add(text.substring(c.refStart, c.refEnd));
		}
		assertArrayEquals(new String[] { "The man on the moon", "on the moon flies with",
				"moon flies with his big", "with his big saucer", "big saucer" }, plain.toArray());
		assertArrayEquals(new Integer[] { 5, 5, 5, 4, 2 }, counts.toArray());
		// The first span starts at the start of the text and later ones at their first word; each
		// ends just before the next word or at the end of the text.
		assertEquals("  The man on %&/% the moon ", spans.get(0));
		assertEquals("on %&/% the moon flies, with. ", spans.get(1));
		assertEquals("big saucer...", spans.get(4));
		assertFalse(wc.hasMoreChunks());
	}

	@Test(expected = RuntimeException.class)
	public void deltaLargerThanWindowThrows() {
		new WindowChunking(new StringBuffer("a b c"), 2, 3);
	}
}
