package de.ixmelor.lexer.sentences.maxentropy.training;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * 
 *	class for making training data for the sentence detection model based on
 *	the database location and the parameter entered by the user
 */
public class TrainingDataMaker {
	
	static Set<Integer> ids = new HashSet<Integer>();
	
	static boolean supervised;
	
	public static void main(String [] args) 
		throws ClassNotFoundException, SQLException, NumberFormatException, 
	IOException {
		
		// The bundle must define dbUrl, dbLogin and dbPw, or getString throws
		// MissingResourceException.
		ResourceBundle b = ResourceBundle.getBundle
			("sentencedetection.training/db");
		Class.forName("com.mysql.jdbc.Driver");
		Connection con = DriverManager.getConnection( 
				b.getString("dbUrl"), 
				b.getString("dbLogin"), 
				b.getString("dbPw"));
		
		BufferedReader in;
		
		in = new BufferedReader (new InputStreamReader(System.in));
		System.out.println("***** Maximum Entropy Model training data generator "
				+ "for Sentence Detection ****");
		System.out.println("(use properties file to change data source)");
		System.out.println("Select type of training data:\n (1) supervised"
				+ "\n (2) unsupervised");
		
		// Any number other than 1 selects unsupervised mode, and a non-number throws
		// NumberFormatException.
		supervised = Integer.valueOf(in.readLine()) == 1;
		System.out.println("\n\nNumber of Sentences? ");
		int numSent = Integer.valueOf(in.readLine());
		
		// Spaces and colons in Date.toString() become underscores so the text can be used in a
		// file name.
		File f = new File ("trainingdata-" + numSent
				+ "-" + (new Date().toString()).replaceAll("[ :]", "_"
				) + ".txt");
		
		f.createNewFile();
		FileWriter fw = new FileWriter (f);

		makeData(numSent, fw, con, in);

		System.out.println("Training data written to: " + f.getCanonicalPath());
		
		fw.close();
		con.close();
		in.close();
	}
	
	
	/**
	 * Gets as many sentences as the given number of matching sentences out the 
	 * database and, in supervised mode, asks the user whether the provided
	 * sentence is valid or not to reduce noise during the training
	 * 
	 * @param numSent
	 * @param fw
	 * @param con
	 * @param in
	 * @throws SQLException
	 * @throws IOException
	 */
	 private static void makeData (int numSent, FileWriter fw, Connection con,
	 		BufferedReader in) 
		throws SQLException, IOException {
			Queue<Pair<Integer,String>> buf = 
				new LinkedList<Pair<Integer,String>>();
			Pair<Integer,String> cur;
			int BUFSIZ = 10000;
			int togo = numSent;
			int pcnt = 0;
			Set<Integer> fetched = new HashSet<Integer>();
			Statement count = con.createStatement();
			ResultSet all = count.executeQuery("SELECT COUNT(*) FROM sentences");
			all.next();
			int rows = all.getInt(1);
			count.close();

	 		// Ends when numSent sentences have been accepted or every row of the table has been
	 		// fetched. Rejected or duplicate rows just lead to further fetches, and numSent of 0
	 		// or less writes nothing.
	 		while (togo > 0 && fetched.size() < rows)
			{

				// The buffer is refilled only when empty, with at most min(10000, togo) random
				// rows.
				if (buf.size() == 0)
				{
					Statement stmt = con.createStatement();
					ResultSet rs = stmt.executeQuery(
							"SELECT sentence, s_id FROM sentences " +
							"ORDER BY RAND() LIMIT " 
							+ Math.min(BUFSIZ, togo));
					while (rs.next())
						buf.offer(new Pair<Integer,String> 
							(rs.getInt(2), rs.getString(1)));
					stmt.close();
				}
				
				cur = buf.remove();
				fetched.add(cur.first());
				
				// Accepts an unseen row whose first or second character is a capital, umlauts
				// included, and whose last or second-to-last character is '.', '?' or '!'. A
				// quoted sentence like "Hallo." matches.
				if (!ids.contains(cur.first()) &&
						cur.second()
						.matches("^([A-ZÄÜÖ]|.[A-ZÄÖÜ]).*([.?!]|[.!?].)$"))
				{
					// The id is recorded before the user answers, so a rejected sentence is never
					// offered again.
					ids.add(cur.first());
					
					if (supervised)
					{	
						System.out.println(togo + " sentences to go...");
						System.out.println(">>" + cur.second() + "<<");
						System.out.println("Sentence ok? y/n");
					} 
					else {
						// numSent 200 and togo 150 give 25. The value is printed only when the
						// whole percent changes.
						int pc = (int) Math.floor
							((float) (numSent - togo) / numSent * 100);
						if (pc != pcnt) {
							System.out.println
									((numSent - togo) + " (" +  pc + "%)");
							pcnt = pc;
						}
					}
					// In supervised mode only an answer starting with a lowercase "y" accepts the
					// sentence.
					if (!supervised || in.readLine().startsWith("y"))
					{
						fw.append(cur.second() + "\n");
						// Flushed per sentence so lines already accepted stay in the file if the
						// run is aborted.
						fw.flush();
						togo--;
						
						if (supervised)
							System.out.println("Sentence added.");
					}
					if (supervised)
						System.out.println ("\n\n****\n\n");
				} // else get a new sentence
				
			}
			
			if (togo > 0)
				System.out.println("Only " + (numSent - togo) + " of " + numSent + " sentences found.");
			System.out.println("done.");
		}	

}
