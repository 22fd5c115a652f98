package de.ixmelor.features.dict;

import de.ixmelor.common.datastructures.symbol.Symbol;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**This class represents a dictionary, used by
 * the DictionaryFeatures.
 */
public class Dictionary {
	
	/**how many symbols should be loaded*/
	int numberOfSymbols;
	
	/**Name of the dictionary*/
	String dictName;
	
	/**size of the dictionary*/
	int size;
	
	/**With this constructor a dictionary wiith all symbols from
	 * file is generated
	 * @param file the file with the symbols of the dictionary
	 * @param dictName the name of the dictionary
	 * @throws IOException file not found
	 */
	public Dictionary(File file, String dictName) throws IOException{
		this.dictName = dictName;
		// Effectively no limit on how many tokens are loaded.
		this.numberOfSymbols = Integer.MAX_VALUE;
		this.load(file);
	}
	
	/**This method generates a dictionary. 
	 * @param file the file with the symbols of the dictionary
	 * @param dictName the name of the dictionary
	 * @param numberOfSymbols how many symbols should be loaded
	 * @throws IOException file not found
	 */
	public Dictionary(File file, String dictName, int numberOfSymbols) throws IOException{
		this.numberOfSymbols = numberOfSymbols;
		this.dictName = dictName;
		this.load(file);
	}
	
	/**Returns the size of the dictionary
	 * @return the size of the dictionary
	 */
	public int size(){
		return this.size;
	}
	
	
	/**Loads the dictionary from a file
	 * 
	 * @param file the file with the symbols of the dictionary
	 * @throws IOException file not found
	 */
	private void load(File file) throws IOException{
		System.out.print("loading "+file.getName()+" ("+this.numberOfSymbols+" terms) ...");
		BufferedReader br = null;
		br = new BufferedReader(new FileReader(file));
		String curLine;
		this.size = 0;
		boolean end = false;
		while((curLine = br.readLine()) != null){
			// Tokens are split on spaces only, so a tab-separated line stays one token.
			StringTokenizer st = new StringTokenizer(curLine, " ");
			while(st.hasMoreTokens()){
				String curToken = st.nextToken();
				// Checked before interning, so at most numberOfSymbols tokens load; zero or a
				// negative value loads none.
				if(this.size >= this.numberOfSymbols){
					end = true;
					break;
				}
				// Lowercased here to match the lowercased lookup in contains.
				Symbol.intern(curToken.toLowerCase(), this.dictName);
				// Counts every token read, so a word listed twice counts twice in size.
				this.size++;
			}
			if(end) break;
		}
		br.close();
		System.out.println("ready.");
	}
	
	/**
	 * this method checks for a given String symbolName,
	 * if this symbol is inside the dictionary
	 * @param symbolName the name of the symbol
	 * @return true, if symbol is inside this dictionary, else false
	 */
	public boolean contains(String symbolName){
		// Looks up under dictName, so it only sees symbols interned with that same name.
		Symbol s = Symbol.findSymbol(symbolName.toLowerCase(), this.dictName);
		if(s == null) return false;
		return true;
	}
}
