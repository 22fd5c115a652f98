/*
 * Holds counts of part-of-speech categories plus a total word count, filled in by the taggers'
 * compute methods; every count starts at zero.
 */
package de.ixmelor.postagging;

public class PartOfSpeechFeatures {
	public int be = 0;
	public int does = 0;
	public int foreignWord = 0;
	public int have = 0;
	public int symbol = 0;
	public int interjection = 0;

	public int verb = 0;
	public int noun = 0;
	public int adjective = 0;
	public int adverb = 0;
	public int article = 0;
	public int pronoun = 0;
	public int to = 0;

	public int alphanumeric = 0;

	public int modal = 0;
	public int preposition = 0;
	public int copula = 0;
	public int relativePronoun = 0;

	public int wordCount = 0;

	@Override
	public String toString() {
		// Only twelve categories are printed; be, does, foreignWord, have, symbol, interjection
		// and wordCount are left out.
		String result = new String("verbs:" + verb);
		result += " nouns:" + noun;
		result += " adjectives:" + adjective;
		result += " adverbs:" + adverb;
		result += " article:" + article;
		result += " pronouns:" + pronoun;
		result += " to:" + to;
		result += " alphanumeric:" + alphanumeric;
		result += " modal:" + modal;
		result += " preposition:" + preposition;
		result += " copula:" + copula;
		result += " relativePronouns:" + relativePronoun;

		return result;
	}
}
