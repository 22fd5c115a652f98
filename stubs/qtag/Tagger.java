/*
 * Stand-in for the QTag library's part-of-speech tagger (qtag.Tagger), which no registry serves.
 * It keeps only the members this project calls and hands the tagging on to OpenNLP's maxent
 * tagger with its English model (en-pos-maxent.bin on the class path). The tags are OpenNLP's
 * Penn Treebank tags, in QTag's form where the callers read one: PRP and PRP$ become PP and PP$,
 * and a VB* tag on a form of be, do or have becomes BE*, DO* or HV* (VBZ on "is" gives BEZ).
 */
package qtag;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import opennlp.tools.postag.POSModel;
import opennlp.tools.postag.POSTaggerME;

public class Tagger {

	private static final List<String> BE = Arrays.asList("be", "am", "is", "are", "was", "were", "been", "being");
	private static final List<String> DO = Arrays.asList("do", "does", "did", "doing", "done");
	private static final List<String> HAVE = Arrays.asList("have", "has", "had", "having");

	private POSTaggerME tagger;

	/**
	 * The QTag resource name is not read: the stand-in always loads OpenNLP's English model.
	 */
	public Tagger(String resource) throws IOException {
		InputStream is = Tagger.class.getResourceAsStream("/en-pos-maxent.bin");
		if (is == null)
			throw new IOException("en-pos-maxent.bin is not on the class path");
		try {
			tagger = new POSTaggerME(new POSModel(is));
		} finally {
			is.close();
		}
	}

	/**
	 * Returns one tag for each token of the list.
	 */
	public synchronized String[] tag(List tokens) {
		String[] words = new String[tokens.size()];
		for (int i = 0; i < words.length; i++)
			words[i] = tokens.get(i).toString();
		String[] tags = tagger.tag(words);
		for (int i = 0; i < tags.length; i++) {
			String word = words[i].toLowerCase();
			if (tags[i].startsWith("PRP"))
				tags[i] = "PP" + tags[i].substring(3);
			else if (tags[i].startsWith("VB") && BE.contains(word))
				tags[i] = "BE" + tags[i].substring(2);
			else if (tags[i].startsWith("VB") && DO.contains(word))
				tags[i] = "DO" + tags[i].substring(2);
			else if (tags[i].startsWith("VB") && HAVE.contains(word))
				tags[i] = "HV" + tags[i].substring(2);
		}
		return tags;
	}
}
