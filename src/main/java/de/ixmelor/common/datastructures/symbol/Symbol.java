package de.ixmelor.common.datastructures.symbol;

import java.util.HashMap;
import java.util.Map;

/**
 * A unique symbol for a name within a name space. Symbols of different name spaces never mix.
 */
public class Symbol {

	private static Map<String, Map<String, Symbol>> nameSpaces = new HashMap<String, Map<String, Symbol>>();

	private Symbol() {}

	/**
	 * Returns the one symbol of the given name in the given name space, made on first use.
	 */
	public static synchronized Symbol intern(String name, String nameSpace) {
		Map<String, Symbol> symbols = nameSpaces.get(nameSpace);
		if (symbols == null) {
			symbols = new HashMap<String, Symbol>();
			nameSpaces.put(nameSpace, symbols);
		}
		Symbol s = symbols.get(name);
		if (s == null) {
			s = new Symbol();
			symbols.put(name, s);
		}
		return s;
	}

	/**
	 * Returns the symbol of the given name in the given name space, or null if none was interned.
	 */
	public static synchronized Symbol findSymbol(String name, String nameSpace) {
		Map<String, Symbol> symbols = nameSpaces.get(nameSpace);
		if (symbols == null)
			return null;
		return symbols.get(name);
	}
}
