/*
 * Splits a text into words with a word lexer for the given locale and merges each run of non-word
 * tokens into one delimiter string. The token list therefore holds words and delimiter runs in
 * text order, while the offset list holds only the start position of each word, counted by adding
 * up the lengths of the lexer's tokens.
 */
package de.ixmelor.lexer.token;

import de.ixmelor.lexer.Lexer;
import de.ixmelor.lexer.LexerException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordTokenizer {
    ArrayList<CharSequence> tokenList;
    List<Integer> offsetList;

    public WordTokenizer(String text, Locale language) throws LexerException {
        Lexer l = WordLexer.createInstance(language);
        l.setInput(new StringReader(text));
        tokenList = new ArrayList<CharSequence>();
        offsetList = new ArrayList<Integer>();
        int offset = 0;

        StringBuilder delimiter = new StringBuilder();
        while (l.hasMoreTokens()) {
            CharSequence token = l.nextToken();
            // A token counts as a word when its first character is a letter or digit. For example,
            // "This" gets offset 4 because it follows the four-character run " \n \n".
            if (Character.isLetterOrDigit(token.charAt(0))) {
                // A pending delimiter run is flushed before the word, so it keeps its place in the
                // token list.
                if (delimiter.length() > 0) {
                    tokenList.add(delimiter.toString());
                    delimiter = new StringBuilder();
                }
                offsetList.add(offset);
                tokenList.add(token);
                offset += token.length();
            } else {
                // delimiter tokens are collected until the next word
                delimiter.append(token);
                offset += token.length();
            }
        }
        // A trailing delimiter run has no following word to flush it, so it is added here.
        if (delimiter.length() > 0) {
            tokenList.add(delimiter.toString());
        }

    }

    /**
     * Defaults to English word boundaries.
     */
    public WordTokenizer(String text) throws LexerException {
        this(text, Locale.ENGLISH);
    }

    public List<CharSequence> getTokenList() {
        return tokenList;
    }

    public List<Integer> getOffsetList() {
        return offsetList;
    }

}
