/*
 * Turns part-of-speech counts into per-word rates for a section and for a whole document. consume
 * hands a text to QTag.compute, which returns a PartOfSpeechFeatures of counts, and adds each
 * count field to two accumulators: posf for the current section and posfTotal for the document.
 * getFeatureSet and getSectionFeatureSet build the same eighteen named features from posfTotal and
 * posf respectively, each divided by that accumulator's word count. resetSection replaces only the
 * section accumulator, so callers can consume a series of texts and mark section boundaries while
 * the document rates keep growing. No sentence splitting happens here: whatever text is passed
 * goes to the tagger in one piece.
 */
package de.ixmelor.features.sentence;

import de.ixmelor.features.FeatureValue;
import de.ixmelor.features.FeatureValueSet;
import de.ixmelor.features.LanguageDependentFeature;
import de.ixmelor.features.SentenceFeature;
import de.ixmelor.features.helpers.PartOfSpeechFeatures;
import de.ixmelor.features.helpers.QTag;

import java.util.HashSet;
import java.util.Locale;

/**
 * This class implements the calculation of part of speech features for a
 * given input. Currently only English is supported.
 */

public class PartOfSpeech extends SentenceFeature implements LanguageDependentFeature {

    private Locale locale;
    private HashSet<Locale> supportedLocales;
    /**
     * Counts for the current section since the last reset or resetSection.
     */
    private PartOfSpeechFeatures posf;
    /**
     * Counts for the whole document since the last reset; resetSection never touches them.
     */
    private PartOfSpeechFeatures posfTotal;

    public PartOfSpeech() {
        super();
        setName("PartOfSpeech");
        supportedLocales = new HashSet<Locale>();
        supportedLocales.add(Locale.ENGLISH);
        // Must come after supportedLocales is filled, because setLanguage looks the locale up
        // there and throws for anything else.
        setLanguage(Locale.ENGLISH);
        posf = new PartOfSpeechFeatures();
        posfTotal = new PartOfSpeechFeatures();
    }

    @Override
    public void compute(String text) {
        // Earlier counts are replaced, not added to; section and document counts stay apart.
        reset();
        // The whole text goes to the tagger in one call; it is not split into sentences first.
        consume(text);
    }

    @Override
    public void consume(String sentence) {
        // Counts for this text alone. They are copied field by field below, so any field added to
        // PartOfSpeechFeatures stays out of both accumulators until a line for it is added to each
        // block.
        PartOfSpeechFeatures posfTemp = QTag.compute(sentence);
        // add part of speech features to current section
        posf.be += posfTemp.be;
        posf.does += posfTemp.does;
        posf.foreignWord += posfTemp.foreignWord;
        posf.have += posfTemp.have;
        posf.symbol += posfTemp.symbol;
        posf.interjection += posfTemp.interjection;
        posf.verb += posfTemp.verb;
        posf.noun += posfTemp.noun;
        posf.adjective += posfTemp.adjective;
        posf.adverb += posfTemp.adverb;
        posf.article += posfTemp.article;
        posf.pronoun += posfTemp.pronoun;
        posf.to += posfTemp.to;
        posf.alphanumeric += posfTemp.alphanumeric;
        posf.modal += posfTemp.modal;
        posf.preposition += posfTemp.preposition;
        posf.copula += posfTemp.copula;
        posf.relativePronoun += posfTemp.relativePronoun;
        // wordCount is summed like the other fields and is the divisor for every rate, so it must
        // stay in step with the category counts.
        posf.wordCount += posfTemp.wordCount;

        // add part of speech features to entire document
        posfTotal.be += posfTemp.be;
        posfTotal.does += posfTemp.does;
        posfTotal.foreignWord += posfTemp.foreignWord;
        posfTotal.have += posfTemp.have;
        posfTotal.symbol += posfTemp.symbol;
        posfTotal.interjection += posfTemp.interjection;
        posfTotal.verb += posfTemp.verb;
        posfTotal.noun += posfTemp.noun;
        posfTotal.adjective += posfTemp.adjective;
        posfTotal.adverb += posfTemp.adverb;
        posfTotal.article += posfTemp.article;
        posfTotal.pronoun += posfTemp.pronoun;
        posfTotal.to += posfTemp.to;
        posfTotal.alphanumeric += posfTemp.alphanumeric;
        posfTotal.modal += posfTemp.modal;
        posfTotal.preposition += posfTemp.preposition;
        posfTotal.copula += posfTemp.copula;
        posfTotal.relativePronoun += posfTemp.relativePronoun;
        posfTotal.wordCount += posfTemp.wordCount;
    }

    @Override
    public FeatureValueSet getFeatureSet() {
        FeatureValueSet fs = new FeatureValueSet();
        // Emits eighteen features in alphabetical order of their names; wordCount itself is not
        // emitted and serves only as the divisor.
        addFeature(posfTotal, fs, "pos-adj",        posfTotal.adjective);
        addFeature(posfTotal, fs, "pos-adv",        posfTotal.adverb);
        addFeature(posfTotal, fs, "pos-alpha",      posfTotal.alphanumeric);
        addFeature(posfTotal, fs, "pos-art",        posfTotal.article);
        addFeature(posfTotal, fs, "pos-be",         posfTotal.be);
        addFeature(posfTotal, fs, "pos-cop",        posfTotal.copula);
        addFeature(posfTotal, fs, "pos-does",       posfTotal.does);
        addFeature(posfTotal, fs, "pos-foreign",    posfTotal.foreignWord);
        addFeature(posfTotal, fs, "pos-have",       posfTotal.have);
        addFeature(posfTotal, fs, "pos-intj",       posfTotal.interjection);
        addFeature(posfTotal, fs, "pos-modal",      posfTotal.modal);
        addFeature(posfTotal, fs, "pos-noun",       posfTotal.noun);
        addFeature(posfTotal, fs, "pos-prep",       posfTotal.preposition);
        addFeature(posfTotal, fs, "pos-pron",       posfTotal.pronoun);
        addFeature(posfTotal, fs, "pos-rpron",      posfTotal.relativePronoun);
        addFeature(posfTotal, fs, "pos-symb",       posfTotal.symbol);
        addFeature(posfTotal, fs, "pos-to",         posfTotal.to);
        addFeature(posfTotal, fs, "pos-verb",       posfTotal.verb);
        return fs;
    }

    @Override
    public FeatureValueSet getSectionFeatureSet() {
        FeatureValueSet fs = new FeatureValueSet();
        // Same names and order as getFeatureSet but computed from the section accumulator, so the
        // two sets can be compared entry by entry.
        addFeature(posf, fs, "pos-adj",        posf.adjective);
        addFeature(posf, fs, "pos-adv",        posf.adverb);
        addFeature(posf, fs, "pos-alpha",      posf.alphanumeric);
        addFeature(posf, fs, "pos-art",        posf.article);
        addFeature(posf, fs, "pos-be",         posf.be);
        addFeature(posf, fs, "pos-cop",        posf.copula);
        addFeature(posf, fs, "pos-does",       posf.does);
        addFeature(posf, fs, "pos-foreign",    posf.foreignWord);
        addFeature(posf, fs, "pos-have",       posf.have);
        addFeature(posf, fs, "pos-intj",       posf.interjection);
        addFeature(posf, fs, "pos-modal",      posf.modal);
        addFeature(posf, fs, "pos-noun",       posf.noun);
        addFeature(posf, fs, "pos-prep",       posf.preposition);
        addFeature(posf, fs, "pos-pron",       posf.pronoun);
        addFeature(posf, fs, "pos-rpron",      posf.relativePronoun);
        addFeature(posf, fs, "pos-symb",       posf.symbol);
        addFeature(posf, fs, "pos-to",         posf.to);
        addFeature(posf, fs, "pos-verb",       posf.verb);
        return fs;
    }


    /**
     * The posf parameter hides the field of the same name. The value passed must come from that
     * same object, so that numerator and divisor match.
     */
    private void addFeature(PartOfSpeechFeatures posf, FeatureValueSet fs, String name, double value) {
        FeatureValue f = new FeatureValue();
        f.setName(name);
        // Example: 3 nouns among 12 words give a rate of 0.25. With no words, each rate is set to
        // 0.0 instead of letting 0/0 produce NaN.
        if (posf.wordCount > 0) {
            f.setValue(value / posf.wordCount);
        } else {
            f.setValue(0.0);
        }
        fs.add(f);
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

    @Override
    public void reset() {
        // Assigns new objects instead of zeroing the old ones.
        posf = new PartOfSpeechFeatures();
        posfTotal = new PartOfSpeechFeatures();
    }

    @Override
    public void resetSection() {
        // Replaces only the section counts; posfTotal keeps everything consumed since the last
        // reset.
        posf = new PartOfSpeechFeatures();
    }

    /********** main **********/

    public static void main(String[] args) {
        // The text opens with punctuation and symbols before the first word, and the tagger
        // receives them unchanged.
        String text = "..,;.-.the waiter delivered a delicious meal, which fitted well into my empty stomach.";
        PartOfSpeech pos = new PartOfSpeech();
        pos.compute(text);
        System.out.println(">>> compute():");
        pos.getFeatureSet().print();
        // compute already did a reset and one consume; these two lines repeat exactly those steps,
        // so both printouts come from the same sequence of calls.
        pos.reset();
        pos.consume(text);
        System.out.println(">>> consume():");
        pos.getFeatureSet().print();
    }

}
