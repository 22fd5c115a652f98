/*
 * Stand-in for the QTag library's part-of-speech tagger (qtag.Tagger), which no registry serves.
 * It keeps only the members this project calls and hands the tagging on to OpenNLP's maxent
 * tagger with its English model (en-pos-maxent.bin on the class path). The tags are OpenNLP's
 * Penn Treebank tags, passed on as they are.
 */
package qtag;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import opennlp.tools.postag.POSModel;
import opennlp.tools.postag.POSTaggerME;

public class Tagger {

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
		return tagger.tag(words);
	}
}
