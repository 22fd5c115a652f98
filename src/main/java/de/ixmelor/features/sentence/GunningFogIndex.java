/*
 * Computes the Gunning fog index from counts of sentences, words and words with at least three
 * syllables, kept for the current section and for the whole document. compute clears all counts
 * and passes each .!?-delimited piece to consume. consume splits that piece into words, measures
 * each word's syllables and adds the results to both scopes. The two getters apply the same
 * formula: getFeatureSet to the document totals and getSectionFeatureSet to the section counts.
 * resetSection clears only the section counts, so section boundaries can be set between consume
 * calls.
 */
package de.ixmelor.features.sentence;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.LanguageDependentFeature;
import de.ixmelor.features.SentenceFeature;
import de.ixmelor.features.word.CountSyllables;

import java.util.HashSet;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * This class implements the calculation of the Gunning Fog Index for a
 * given input.
 */
public class GunningFogIndex extends SentenceFeature implements LanguageDependentFeature {

    private Locale locale;
    private HashSet<Locale> supportedLocales;
    private int words;
    private int sentences;
    /**
     * Words in the current section whose syllable count is three or more.
     */
    private int bigWords;
    private int wordsTotal;
    private int sentencesTotal;
    private int bigWordsTotal;

    public GunningFogIndex() {
        super();
        words = 0;
        sentences = 0;
        bigWords = 0;
        wordsTotal = 0;
        sentencesTotal = 0;
        bigWordsTotal = 0;
        setName("GunningFogIndex");
        supportedLocales = new HashSet<Locale>();
        supportedLocales.add(Locale.ENGLISH);
        // Must come after supportedLocales is filled, because setLanguage checks the locale
        // against that set.
        setLanguage(Locale.ENGLISH);
    }

    @Override
    public void compute(String text) {
        reset();
        // Splitting on .!? means each consume call sees one sentence; abbreviations also split a
        // sentence here.
        StringTokenizer st = new StringTokenizer(text, ".!?");
        while (st.hasMoreTokens()) {
            consume(st.nextToken());
        }
    }

    /**
     * Counts the words and the words with three or more syllables in the given sentence
     */
    @Override
    public void consume(String sentence) {
        // Only the text before the first sentence mark counts. A piece made only of marks adds
        // nothing, but a piece with no word characters adds a sentence of zero words.
        StringTokenizer st = new StringTokenizer(sentence, ".!?");
        if (st.hasMoreTokens()) {
            sentence = st.nextToken();
            StringTokenizer sentenceTokenizer = new StringTokenizer(sentence, " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");
            // A fresh counter for each call, reset before every word, so the value read below is
            // that single word's syllable count and not a running sum.
            CountSyllables countSylFP = new CountSyllables();
            int wordsInSentence = 0;
            while (sentenceTokenizer.hasMoreTokens()) {
                String curWord = sentenceTokenizer.nextToken();
                countSylFP.reset();
                countSylFP.consume(curWord);
                double syllables = countSylFP.getFeatureSet().get(0).getValue();
                // A word with exactly three syllables already counts as big; a word with two does
                // not.
                if (syllables >= 3) {
                    bigWords += 1;
                    bigWordsTotal += 1;
                }
                wordsInSentence += 1;
            }
            words += wordsInSentence;
            wordsTotal += wordsInSentence;
            sentences += 1;
            sentencesTotal += 1;
        }
    }

    @Override
    public FeatureValueSet getFeatureSet() {
        FeatureValueSet fs = new FeatureValueSet();
        FeatureValue f = new FeatureValue();
        fs.add(f);
        f.setName("gfi");
        // Example: 100 words, 5 sentences and 10 big words give (20 + 10) * 0.4 = 12. With nothing
        // consumed, the first term is 0/0 in double arithmetic and the result is NaN.
        double gunningFogIndex = (((double) wordsTotal/sentencesTotal) + (((double) bigWordsTotal / wordsTotal) * 100)) * 0.4;
        f.setValue(gunningFogIndex);
        return fs;
    }

    @Override
    public FeatureValueSet getSectionFeatureSet() {
        FeatureValueSet fs = new FeatureValueSet();
        FeatureValue f = new FeatureValue();
        fs.add(f);
        f.setName("gfi");
        // Same formula on the section counters; before any consume after resetSection, the result
        // is NaN.
        double gunningFogIndex = (((double) words/sentences) + (((double) bigWords / words) * 100)) * 0.4;
        f.setValue(gunningFogIndex);
        return fs;
    }

    @Override
    public void reset() {
        words = 0;
        sentences = 0;
        bigWords = 0;
        wordsTotal = 0;
        sentencesTotal = 0;
        bigWordsTotal = 0;
    }

    @Override
    public void resetSection() {
        words = 0;
        sentences = 0;
        bigWords = 0;
    }

    @Override
    public void setLanguage(Locale locale) throws IllegalArgumentException {
        if (supportedLocales.contains(locale)) {
            this.locale = locale;
        } else {
            throw new IllegalArgumentException("This Locale is not supported by this FeatureProcessor");
        }
    }

    @Override
    public Locale getLanguage() {
         return this.locale;
    }

    @Override
    public HashSet<Locale> getSupportedLanguages() {
         return this.supportedLocales;
    }

    /********** main **********/

    public static void main(String[] args) {
        // A single sentence ending in a period, so compute makes exactly one consume call.
        String text = "Es bilden sich kognitive Funktionen in der Reduktion von Komplexität einer modernen, technisierten Welt und die Vermittlung von Wissen und Informationen aus dem soziotechnischen System für das System Öffentlichkeit.";
        GunningFogIndex gfi = new GunningFogIndex();
        gfi.compute(text);
        System.out.println("gunning fog: " + gfi.getFeatureSet().get(0).getValue());
    }
}
