/*
 * Computes the Flesch reading-ease score from counts of sentences, words and syllables, which are
 * kept twice: once for the current section and once for the whole document. compute clears
 * everything and feeds each .!?-delimited piece of the text to consume. consume splits that piece
 * into words and passes each word to two CountSyllables instances, one per scope. getFeatureSet
 * and getSectionFeatureSet read the syllable count from the matching counter and apply the same
 * formula to the matching word and sentence counts. resetSection clears only the section scope, so
 * callers can mark section boundaries between consume calls while the document totals keep
 * growing.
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
 * This class implements the calculation of the Flesch Value for a
 * given input.
 */
public class FleschValue extends SentenceFeature implements LanguageDependentFeature {

    /**
     * Starts as English and changes only through setLanguage, which accepts only entries of
     * supportedLocales.
     */
    private Locale locale;
    private HashSet<Locale> supportedLocales;
    private int words;
    private int sentences;
    /**
     * Section syllable counter: it receives every word of the section without a per-word reset,
     * and its first feature value is read as the section's syllable count.
     */
    private CountSyllables countSylFP;
    private int wordsTotal;
    private int sentencesTotal;
    private CountSyllables countSylTotalFP;

    public FleschValue() {
        super();
        words = 0;
        sentences = 0;
        wordsTotal = 0;
        sentencesTotal = 0;
        setName("FleschValue");
        supportedLocales = new HashSet<Locale>();
        supportedLocales.add(Locale.ENGLISH);
        // The set must be filled before this call, because setLanguage looks the locale up in it
        // and throws for anything not contained.
        setLanguage(Locale.ENGLISH);
        countSylFP = new CountSyllables();
        countSylTotalFP = new CountSyllables();
    }

    @Override
    public void compute(String text) {
        reset();
        // Period, exclamation mark and question mark are the only sentence ends, so an
        // abbreviation such as "e.g." splits a sentence, and consecutive marks produce no empty
        // pieces.
        StringTokenizer st = new StringTokenizer(text, ".!?");
        while (st.hasMoreTokens()) {
            consume(st.nextToken());
        }
    }

    /**
     * Counts the syllables and words in the given sentence
     */
    @Override
    public void consume(String sentence) {
        // Only the text before the first sentence mark is used. A piece made only of marks counts
        // nothing, while a piece with no word characters, such as " , ", still counts as a
        // sentence with zero words.
        StringTokenizer st = new StringTokenizer(sentence, ".!?");
        if (st.hasMoreTokens()) {
            sentence = st.nextToken();
            // Spaces, punctuation, digits, brackets and several symbols all separate words, so
            // "abc123def" yields two words and a bare number yields none.
            StringTokenizer sentenceTokenizer = new StringTokenizer(sentence, " .?!,;()0123456789<>-_:+#´`\t\\}][{\"§$%&/)\n='");
            int wordsInSentence = 0;
            while (sentenceTokenizer.hasMoreTokens()) {
                String curWord = sentenceTokenizer.nextToken();
                countSylFP.consume(curWord);
                countSylTotalFP.consume(curWord);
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
        f.setName("fv");
        // Example: 150 syllables in 100 words over 5 sentences give 206.835 - 84.6 * 1.5 - 1.015 *
        // 20 = 59.635. With nothing consumed, both ratios are 0/0 in double arithmetic and the
        // result is NaN.
        double syllables = countSylTotalFP.getFeatureSet().get(0).getValue();
        double fleschValue = 206.835 - 84.6 * (syllables / wordsTotal) - 1.015 * ((double) wordsTotal / sentencesTotal);
        f.setValue(fleschValue);
        return fs;
    }

    @Override
    public FeatureValueSet getSectionFeatureSet() {
        FeatureValueSet fs = new FeatureValueSet();
        FeatureValue f = new FeatureValue();
        fs.add(f);
        f.setName("fv");
        double syllables = countSylFP.getFeatureSet().get(0).getValue();
        // Same formula on the section counts only; after resetSection and before any consume, the
        // result is NaN.
        double fleschValue = 206.835 - 84.6 * (syllables / words) - 1.015 * ((double) words / sentences);
        f.setValue(fleschValue);
        return fs;
    }

    @Override
    public void reset() {
        words = 0;
        sentences = 0;
        countSylFP.reset();
        wordsTotal = 0;
        sentencesTotal = 0;
        countSylTotalFP.reset();
    }

    @Override
    public void resetSection() {
        words = 0;
        sentences = 0;
        countSylFP.reset();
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
        // compute splits this into two sentences, the second of which has no closing mark.
        String text = "round count mice rara. give me too";
        FleschValue fv = new FleschValue();
        fv.compute(text);
        System.out.println("FleschValue: " + fv.getFeatureSet().get(0).getValue());
    }

}
