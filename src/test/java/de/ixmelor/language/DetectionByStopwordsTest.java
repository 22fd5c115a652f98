/*
 * Checks that detect returns the locale whose stopwords occur most often in the text, for five
 * languages.
 */
package de.ixmelor.language;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class DetectionByStopwordsTest {

	private final LanguageDetector detector = new DetectionByStopwords();

	@Test
	public void detectsTheLanguageWithMostStopwords() {
		assertEquals(Locale.ENGLISH, detector.detect("The cat is on the table and it is sleeping."));
		assertEquals(Locale.GERMAN, detector.detect("Der Hund und die Katze sind nicht im Haus."));
		assertEquals(Locale.FRENCH, detector.detect("Le chat est sur la table et il dort avec nous."));
		// Spanish and Polish have no Locale constant, so the expected locales are built from their
		// language codes.
		assertEquals(new Locale("es"), detector.detect("El perro y el gato están en la casa con nosotros."));
		assertEquals(new Locale("pl"), detector.detect("Pies i kot są w domu, ale nie chcą jeść, bo jest już późno."));
	}

	@Test
	public void noStopwordsGiveEnglish() {
		// A text that matches no stopword list still yields ENGLISH, which makes English the
		// fallback.
		assertEquals(Locale.ENGLISH, detector.detect("xyzzy plugh 42"));
	}
}
