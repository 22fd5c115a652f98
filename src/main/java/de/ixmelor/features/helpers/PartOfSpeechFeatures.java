package de.ixmelor.features.helpers;

/**
 * Counters filled by QTag.compute from the tagger's tags. Several tag prefixes can feed one
 * counter, for example both CC and CS increment copula.
 */
public class PartOfSpeechFeatures {

		// number of "be" words
		public int be = 0;
		// number of "does" words
		public int does = 0;
		// number of "foreign word" words
		public int foreignWord = 0;
		// number of "have" words
		public int have = 0;
		// number of symbols
		public int symbol = 0;
		// number of interjections
		public int interjection = 0;
		// number of verbs
		public int verb = 0;
		// number of nouns
		public int noun = 0;
		// number of adjectives
		public int adjective = 0;
		// number of adverbs
		public int adverb = 0;
		// number of articles
		public int article = 0;
		// number of pronouns
		public int pronoun = 0;
		// number of "to" words
		public int to = 0;
		// number of numbers
		public int alphanumeric = 0;
		// number of modal verbs
		public int modal = 0;
		// number of prepositions
		public int preposition = 0;
		// number of conjunctions
		public int copula = 0;
		// number of relative pronouns
		public int relativePronoun = 0;
		
		// number of words
		public int wordCount = 0;

		/**
		 * Lists only the main word classes; be, does, foreignWord, have, symbol, interjection and
		 * wordCount are not printed.
		 */
		public String toString() {
			String result=new String("verbs:" + verb);
			result = result + " nouns:" + noun;
			result = result + " adjectives:" + adjective;
			result = result + " adverbs:" + adverb;
			result = result + " article:" + article;
			result = result + " pronouns:" + pronoun;
			result = result + " to:" + to;
			result = result + " alphanumeric:" + alphanumeric;
			result = result + " modal:" + modal;
			result = result + " preposition:" + preposition;
			result = result + " copula:" + copula;
			result = result + " relativePronouns:" + relativePronoun;
			return result;
		};

	};
