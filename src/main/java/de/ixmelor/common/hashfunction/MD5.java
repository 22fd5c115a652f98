/*
 * Hashes a string as the MD5 digest of its UTF-8 bytes, written as 32 lower-case hex digits, two
 * for each digest byte.
 */
package de.ixmelor.common.hashfunction;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a string's UTF-8 bytes, as 32 lower-case hex digits.
 */
public class MD5 implements HashFunction {

	public String hash2HexString(String s) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
		StringBuffer hex = new StringBuffer();
		// Formatter prints a negative byte as unsigned, so -1 gives "ff" and every byte yields
		// exactly two digits.
		for (byte b : md.digest(s.getBytes(StandardCharsets.UTF_8)))
			hex.append(String.format("%02x", b));
		return hex.toString();
	}
}
