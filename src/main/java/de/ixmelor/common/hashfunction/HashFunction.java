package de.ixmelor.common.hashfunction;

/**
 * A hash function that maps a string to its hash value, written as hex digits.
 */
public interface HashFunction {

	/**
	 * Returns the hash of the given string as hex digits.
	 *
	 * @param s
	 *            the string to hash.
	 * @return the hash of s as hex digits.
	 */
	public String hash2HexString(String s);
}
