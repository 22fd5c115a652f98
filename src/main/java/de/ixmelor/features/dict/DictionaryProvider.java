/*
 * Caches Dictionary objects that are loaded from text files whose directories come from project
 * properties. A static current prefix and a short tag, dictPref, are chosen by the set*Prefix
 * methods. They decide which corpus's category files are read, and the tag also becomes part of
 * the cache key. getDictionary builds that key, returns a cached instance if there is one, and
 * otherwise calls loadDictionary, which maps a name to a file under the selected, data or URL
 * prefix. The prefix and tag are read at call time, so a setter should run before category
 * dictionaries are requested.
 */
package de.ixmelor.features.dict;

import de.ixmelor.common.properties.PropertiesLoader;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

/**This class serves the Dictionary objects for the
 * DictionaryBasicFeatures. If the Dictionary is not 
 * already loaded, the DictionaryProvider will load it.
 *
 */
public class DictionaryProvider {

    /**
     * Read once when the class initializes. The prefix fields below read from it, and static
     * initializers run in textual order, so this field must stay above them.
     */
    private static Properties p = PropertiesLoader.loadProperties ( "/project.properties" );
	
	/**
	 * All loaded dictionaries
	 */
    static Hashtable<String,Dictionary> dicts = new Hashtable<String,Dictionary>();
	/**
	 * Internal prefix
	 */
	static String prefix;
	
	/*
	 * WCC dictionaries
	 */
	static String prefixWCC = p.getProperty("prefixWCC");
	
	/*
	 * WCC, pruned category features
	 */
	static String prefixModifiedWCC = p.getProperty("prefixModifiedWCC");
	
	/**
	 * Popescul dictionaries
	 */
	static String prefixPopescul = p.getProperty("prefixPopescul");

	/**
	 * Popescul, pruned category features
	 */
	static String prefixModifiedPopescul = p.getProperty("prefixModifiedPopescul");

	/**
	 * Other dictionaries
	 */
	static String dataPrefix = p.getProperty("dataPrefix");

	/**
	 * URL dictionaries for the Popescul corpus
	 */
	static String urlPrefix = p.getProperty("urlPrefix");

	// the WCC prefix is the default, set once the prefixes are read
	static {
		// This runs after prefixWCC has been assigned because it comes later in the text; it sets
		// only prefix, so dictPref stays null until a setter is called.
		prefix = prefixWCC;
	}
	
	/**
	 * Dictionary names
	 */
	public static final String ARTICLE = "articles";
	/**
	 * Each of these category names is resolved against the currently selected prefix, so the same
	 * name reads a different file per corpus.
	 */
	public static final String DISCUSSION = "discussion";
	public static final String DOWNLOAD = "download";
	public static final String HELP = "help";
	public static final String LINKLIST = "linklists";
	public static final String PORTRAYAL_NON_PRIV = "portrait-non_priv";
	public static final String PORTRAYAL_PRIV = "portrait-priv";
	public static final String SHOP = "shop";

	/**
	 * URL dictionary names
	 */
	public static final String URL_ARTICLE = "url-articles";
	/**
	 * A URL name only picks its branch; the file read is the plain category name under urlPrefix,
	 * so URL_ARTICLE loads urlPrefix + "articles.txt".
	 */
	public static final String URL_DISCUSSION = "url-discussion";
	public static final String URL_DOWNLOAD = "url-download";
	public static final String URL_HELP = "url-help";
	public static final String URL_LINKLIST = "url-linklists";
	public static final String URL_PORTRAYAL_NON_PRIV = "url-portrait-non_priv";
	public static final String URL_PORTRAYAL_PRIV = "url-portrait-priv";
	public static final String URL_SHOP = "url-shop";

	/**
	 * These names are always read from dataPrefix, whatever prefix is set, but their cache key
	 * still includes dictPref, so switching corpora loads them again under a new key.
	 */
	public static final String COUNTRY = "countries";
	public static final String CURRENCY = "currency";
	public static final String FAMILY_NAMES = "family-names";
	public static final String FIRST_NAMES = "first-names";
	public static final String DATE = "months-days";
	public static final String NUMERALS = "numerals";
	
	/**
	 * Tag placed in the cache key; while it is null, string concatenation writes "null", giving
	 * keys such as "articles-null-2147483647".
	 */
	static String dictPref;
	
	public static void setWCCPrefix(){
	    prefix = prefixWCC;
	    dictPref = "wcc";
	}
	
    /**
     * After each setter, later getDictionary calls see both the new path prefix and the new key
     * tag; dictionaries already cached keep their old keys.
     */
    public static void setModifiedWCCPrefix(){
        prefix = prefixModifiedWCC;
        dictPref = "mwcc";
    }
	
	public static void setPopesculPrefix(){
	    prefix = prefixPopescul;
	    dictPref = "pop";
	}
	
	public static void setModifiedPopesculPrefix(){
	    prefix = prefixModifiedPopescul;
	    dictPref = "mpop";
	}
	
	/**
	 * The prefix becomes the literal "default", so ARTICLE resolves to the relative path
	 * "defaultarticles.txt".
	 */
	public static void setDefaultPrefix(){
	    prefix = "default";
	    dictPref = "default";
	}
	
	/**
	 * URL_* names use urlPrefix directly, so this setter changes only where plain category names
	 * are read from and the "mpop-url" key tag.
	 */
	public static void setURLPrefix(){
	    prefix = urlPrefix;
	    dictPref = "mpop-url";
	}
	
	/**
	 * Returns the dictionary with the given name, loading it if needed.
	 * @param dictionaryName the name of the dictionary
	 * @return the dictionary
	 */
	public static Dictionary getDictionary(String dictionaryName) throws IOException{
		// Integer.MAX_VALUE means no symbol cap; the key then ends in "-2147483647", so capped and
		// uncapped loads of one name are cached separately.
		return DictionaryProvider.getDictionary(dictionaryName, Integer.MAX_VALUE);
	}
	
	public static Dictionary getDictionary(String dictionaryName, int numberOfSymbols) throws IOException{
		// For example, "articles" with the WCC setter and a cap of 500 gives the key
		// "articles-wcc-500".
		String dictionaryIdentifier = dictionaryName+"-"+dictPref+"-"+Integer.toString(numberOfSymbols);
		Dictionary d = null;
		// On a hit the same shared instance is returned; a failed load throws before the put
		// below, so nothing is cached for it.
		if(DictionaryProvider.dicts.containsKey(dictionaryIdentifier)) return DictionaryProvider.dicts.get(dictionaryIdentifier);
		// The identifier, not the plain name, becomes the Dictionary name, which Dictionary uses
		// as the Symbol namespace, so each key's symbols stay apart.
		d = loadDictionary(dictionaryName, dictionaryIdentifier, numberOfSymbols);
		DictionaryProvider.dicts.put(dictionaryIdentifier, d);
		return d;
	}
	
	private static Dictionary loadDictionary(String dictionaryName, String dictionaryIdentifier, int numberOfSymbols) throws IOException{
		File file;
		Dictionary d = null;
		// The names are compared in order; a null name throws NullPointerException from equals,
		// and an unknown name reaches the final RuntimeException.
		if(dictionaryName.equals(DictionaryProvider.ARTICLE)){
			// The path is plain concatenation, so the property value needs its trailing separator;
			// the prefix "dicts/" gives "dicts/articles.txt".
			file = new File(prefix+ARTICLE+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.DISCUSSION))){
			file = new File(prefix+DISCUSSION+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if(dictionaryName.equals((DictionaryProvider.DOWNLOAD))){
			file = new File(prefix+DOWNLOAD+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.HELP))){
			file = new File(prefix+HELP+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.LINKLIST))){
			file = new File(prefix+LINKLIST+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.PORTRAYAL_NON_PRIV))){
			file = new File(prefix+PORTRAYAL_NON_PRIV+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.PORTRAYAL_PRIV))){
			file = new File(prefix+PORTRAYAL_PRIV+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.SHOP))){
			file = new File(prefix+SHOP+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.COUNTRY))){
			// Uses dataPrefix, not prefix, so the selected corpus does not change this file.
			file = new File(dataPrefix+COUNTRY+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.CURRENCY))){
			file = new File(dataPrefix+CURRENCY+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.FAMILY_NAMES))){
			file = new File(dataPrefix+FAMILY_NAMES+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.FIRST_NAMES))){
			file = new File(dataPrefix+FIRST_NAMES+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.DATE))){
			file = new File(dataPrefix+DATE+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
		else if (dictionaryName.equals((DictionaryProvider.NUMERALS))){
			file = new File(dataPrefix+NUMERALS+".txt");
			d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
		}
        else if (dictionaryName.equals((DictionaryProvider.URL_ARTICLE))){
            // The file name comes from ARTICLE, not URL_ARTICLE, so it reads "articles.txt" under
            // urlPrefix.
            file = new File(urlPrefix+ARTICLE+".txt");
            d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
        }
        else if (dictionaryName.equals((DictionaryProvider.URL_DISCUSSION))){
            file = new File(urlPrefix+DISCUSSION+".txt");
            d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
        }
        else if (dictionaryName.equals((DictionaryProvider.URL_DOWNLOAD))){
            file = new File(urlPrefix+DOWNLOAD+".txt");
            d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
        }
        else if (dictionaryName.equals((DictionaryProvider.URL_HELP))){
            file = new File(urlPrefix+HELP+".txt");
            d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
        }
        else if (dictionaryName.equals((DictionaryProvider.URL_LINKLIST))){
            file = new File(urlPrefix+LINKLIST+".txt");
            d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
        }
        else if (dictionaryName.equals((DictionaryProvider.URL_PORTRAYAL_NON_PRIV))){
            file = new File(urlPrefix+PORTRAYAL_NON_PRIV+".txt");
            d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
        }
        else if (dictionaryName.equals((DictionaryProvider.URL_PORTRAYAL_PRIV))){
            file = new File(urlPrefix+PORTRAYAL_PRIV+".txt");
            d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
        }
        else if (dictionaryName.equals((DictionaryProvider.URL_SHOP))){
            file = new File(urlPrefix+SHOP+".txt");
            d = new Dictionary(file,dictionaryIdentifier, numberOfSymbols);
        }
		else throw new RuntimeException("cannot find dictionary "+dictionaryName);
		// d is non-null here, since every matching branch assigns it and the else branch throws.
		return d;
	}
	
	/**
	 * loadDictionary has no branch for this name, so passing it to getDictionary throws "cannot
	 * find dictionary awc-en".
	 */
	public static final String AVERAGE_WORD_CLASS_EN = "awc-en";
	
	
}
