/*
 * Loads a word list from a classpath resource into a shared static set once, when the class is
 * first used, and answers case-insensitive membership queries; DaleChallIndex calls contains for
 * each word it counts.
 */
package de.ixmelor.features.helpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.StringTokenizer;

public class DaleChallList {

	static HashSet<String> daleList = new HashSet<String>();
	
	static {
		
		String relFilename = "de/ixmelor/genreanalysis/features/resources/dale-chall-list.txt";
		
		InputStream is = DaleChallList.class.getClassLoader().getResourceAsStream(relFilename);
		
		// On an IOException the message is printed and the set keeps whatever words were added
		// before the failure.
		try (BufferedReader br=new BufferedReader(new InputStreamReader(is))) {
			String curLine;
			while ((curLine = br.readLine()) !=null)
				insert(curLine);
			System.out.println("dale-chall list loaded.");
		} catch (IOException ioe) {
			System.out.println("can't load dictionary; reason: " + ioe.getMessage());
		};
	};
	
	private static void insert(String line) {
		// A line may hold several words split by spaces, periods, commas or exclamation marks;
		// each is stored lowercased so contains matches regardless of case.
		StringTokenizer st = new StringTokenizer(line," .,!");
		while (st.hasMoreTokens()) {
			String curWord = st.nextToken();
			daleList.add(curWord.toLowerCase());
		};
	};
	
	public static boolean contains(String name) {
		name = name.toLowerCase();
		if (daleList.contains(name))
			return true;
		return false;
	};
	
	public static void main(String[] args) {
		System.out.println(contains("babe"));
		System.out.println(contains("hsmhsm"));
		System.out.println(contains("bay"));
		System.out.println(contains("the"));
		System.out.println(contains("give"));
	};

};
