/*
 * Computes a Vienna readability index from word statistics plus an average sentence length, kept
 * for the current section and for the whole document. compute clears everything and passes each
 * .!?-delimited piece of text to consume. consume classifies each space-separated word by syllable
 * count and length, then hands the piece to two AverageSentenceLength instances, one per scope.
 * The getters combine the percentages of complex, long and simple words with the matching average
 * sentence length, using the same weighted formula. resetSection clears only the section scope,
 * while reset clears both.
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
 * This class implements the calculation of the Vienna Index for a
 * given input. Currently only German is supported.
 */
public class ViennaIndex extends SentenceFeature implements LanguageDependentFeature {

    private Locale locale;
    private HashSet<Locale> supportedLocales;
    /**
     * One counter shared by all words; consume resets it before each word, so its value is a
     * single word's syllable count.
     */
    private CountSyllables countSylFP;

    /**
     * Average sentence length for the current section; its first feature value enters the index.
     */
    private AverageSentenceLength aslFP;

    private int words = 0;
    private int longWords = 0;
    private int complexWords = 0;
    private int simpleWords = 0;

    /**
     * Average sentence length over the whole document; resetSection does not clear it.
     */
    private AverageSentenceLength aslTotalFP;

    private int wordsTotal = 0;
    private int longWordsTotal = 0;
    private int complexWordsTotal = 0;
    private int simpleWordsTotal = 0;


    public ViennaIndex() {
        super();
        setName("ViennaIndex");
        supportedLocales = new HashSet<Locale>();
        supportedLocales.add(Locale.GERMAN);
        aslFP = new AverageSentenceLength();
        aslTotalFP = new AverageSentenceLength();
        // The syllable counter must exist before setLanguage runs, because setLanguage passes the
        // locale on to it.
        countSylFP = new CountSyllables();
        setLanguage(Locale.GERMAN);
        countSylFP.setLanguage(getLanguage());
    }

    @Override
    public void compute(String text) {
        reset();
        StringTokenizer st = new StringTokenizer(text, ".!?");
        while (st.hasMoreTokens()) {
            consume(st.nextToken());
        }
    }

    /**
     * Counts the syllables, words, sentences and words longer than 6 characters
     */
    @Override
    public void consume(String sentence) {
        // Words are split on spaces only, so punctuation stays attached: "See," is one
        // four-character word and is not long, while "Wasser," has seven characters and is.
        StringTokenizer sentenceTokenizer = new StringTokenizer(sentence, " ");
        while (sentenceTokenizer.hasMoreTokens()) {
            String curWord = sentenceTokenizer.nextToken();
            words += 1;
            wordsTotal += 1;
            countSylFP.reset();
            countSylFP.consume(curWord);
            double syllables = countSylFP.getFeatureSet().get(0).getValue();
            // Three or more syllables make a word complex and fewer than two make it simple. A
            // word with exactly two syllables is in neither group but still counts toward the word
            // total.
            if (syllables >= 3) {
                complexWords += 1;
                complexWordsTotal += 1;
            } else if (syllables < 2) {
                simpleWords += 1;
                simpleWordsTotal += 1;
            }
            // Length is measured in chars on the raw token, including any attached punctuation.
            if(curWord.length() > 6) {
                longWords += 1;
                longWordsTotal += 1;
            }
        }

        // The same text goes to both sentence-length features after the word loop. consume itself
        // does not split on sentence marks; compute does that before calling it.
        aslFP.consume(sentence);
        aslTotalFP.consume(sentence);
    }

    /**
     * Computes a feature value based on the sum of all previous invocations
     * of consume.
     *
     * @return the computed feature value
     */
    @Override
    public FeatureValueSet getFeatureSet() {
        FeatureValueSet fs = new FeatureValueSet();
        FeatureValue f = new FeatureValue();
        fs.add(f);
        f.setName("vi");
        double asl = aslTotalFP.getFeatureSet().get(0).getValue();
        // The word terms are percentages of the words consumed. Example: 20 words with 2 complex,
        // 3 long and 5 simple ones and an average of 10 give 1.935 + 1.672 + 1.9455 - 0.8175
        // - 0.875 = 3.86.
        double index = (complexWordsTotal * 100.0 / wordsTotal * 0.1935)+(asl * 0.1672)+(longWordsTotal * 100.0 / wordsTotal * 0.1297)-(simpleWordsTotal * 100.0 / wordsTotal * 0.0327) - 0.875;
        f.setValue(index);
        return fs;
    }

    @Override
    public FeatureValueSet getSectionFeatureSet() {
        FeatureValueSet fs = new FeatureValueSet();
        FeatureValue f = new FeatureValue();
        fs.add(f);
        f.setName("vi");
        double asl = aslFP.getFeatureSet().get(0).getValue();
        // Same formula on the section counters; with no words consumed since resetSection, the
        // word terms are 0.0/0 and the result is NaN.
        double index = (complexWords * 100.0 / words * 0.1935)+(asl * 0.1672)+(longWords * 100.0 / words * 0.1297)-(simpleWords * 100.0 / words * 0.0327) - 0.875;
        f.setValue(index);
        return fs;
    }

    /**
     * Initializes all counters.
     */
    @Override
    public void reset() {
        aslFP.reset();
        words = 0;
        longWords = 0;
        complexWords = 0;
        simpleWords = 0;
        aslTotalFP.reset();
        wordsTotal = 0;
        longWordsTotal = 0;
        complexWordsTotal = 0;
        simpleWordsTotal = 0;
    }

    @Override
    public void resetSection() {
        // Clears the section's sentence-length state together with the section word counts.
        aslFP.reset();
        words = 0;
        longWords = 0;
        complexWords = 0;
        simpleWords = 0;
    }

    @Override
    public void setLanguage(Locale locale) throws IllegalArgumentException {
        if (supportedLocales.contains(locale)) {
            this.locale = locale;
            countSylFP.setLanguage(getLanguage());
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
        ViennaIndex vi = new ViennaIndex();
        // compute splits this at the final period into a single sentence.
        vi.compute("Alle meine Entchen schwimmen auf dem See, Köpfchen unter's Wasser, Schwänzchen in die Höh.");
        System.out.println("ViennaIndex = " + vi.getFeatureSet().get(0).getValue());
    }
}
