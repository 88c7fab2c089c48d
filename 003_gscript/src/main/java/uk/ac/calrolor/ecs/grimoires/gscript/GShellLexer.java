/*
 * Turns script characters into tokens by hand on top of ANTLR's CharScanner. nextToken looks one
 * character ahead, skips blanks and counts newlines. It then hands off to small helpers that
 * consume characters into the scanner's text buffer and wrap that text as a token. Words that
 * start with a letter are looked up in the keyword table built in the constructor. Every
 * recognition or stream error is rethrown as one of the TokenStreamException types that
 * TokenStream callers expect.
 */
package uk.ac.calrolor.ecs.grimoires.gscript;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import antlr.ANTLRHashString;
import antlr.CharBuffer;
import antlr.CharScanner;
import antlr.CharStreamException;
import antlr.CharStreamIOException;
import antlr.InputBuffer;
import antlr.LexerSharedInputState;
import antlr.NoViableAltForCharException;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;
import antlr.TokenStreamRecognitionException;

/**
 * Lexer for the script language, giving the token types of antlrSchemaTokenTypes. Keywords are
 * case sensitive; TEXT tokens drop their quotes and VAR tokens keep their "$". White space is
 * skipped, and any other character, or an unknown word, is an error.
 */
public class GShellLexer extends CharScanner implements TokenStream, antlrSchemaTokenTypes {

    /**
     * InputStreamReader without a charset decodes with the platform default encoding.
     */
    public GShellLexer(InputStream in) {
        this(new CharBuffer(new InputStreamReader(in)));
    }

    public GShellLexer(InputBuffer ib) {
        this(new LexerSharedInputState(ib));
    }

    public GShellLexer(LexerSharedInputState state) {
        super(state);
        // Both settings are needed: one controls the keyword table lookup, the other the
        // characters LA returns.
        caseSensitiveLiterals = true;
        setCaseSensitive(true);
        literals = new Hashtable();
        // Keywords and token types are paired by index, so both arrays must keep the same length
        // and order; "bkey" maps to BUSINESSKEY.
        String[] keywords = { "publish", "find", "attach", "delete", "business", "service", "metadata", "name", "desc", "bkey", "key", "wsdl",
                "address", "type", "value", "by", "to" };
        int[] types = { PUBLISH, FIND, ATTACH, DELETE, BUSINESS, SERVICE, METADATA, NAME, DESC, BUSINESSKEY, KEY, WSDL, ADDRESS, TYPE, VALUE, BY,
                TO };
        for (int i = 0; i < keywords.length; i++) {
            literals.put(new ANTLRHashString(keywords[i], this), new Integer(types[i]));
        }
        // "skey" names a service key, as "key" does
        literals.put(new ANTLRHashString("skey", this), new Integer(KEY));
    }

    public Token nextToken() throws TokenStreamException {
        try {
            for (;;) {
                // consume appends to the text buffer, so skipped blanks are dropped here at the
                // start of each pass and never reach a token.
                resetText();
                char c = LA(1);
                switch (c) {
                case EOF_CHAR:
                    return makeToken(Token.EOF_TYPE);
                case ' ':
                case '\t':
                case '\r':
                    consume();
                    continue;
                case '\n':
                    consume();
                    newline();
                    continue;
                case '=':
                    return single(IS);
                case '(':
                    return single(LPAREN);
                case ')':
                    return single(RPAREN);
                case ',':
                    return single(COMMA);
                case '.':
                    // A full stop ends a statement.
                    return single(EOA);
                case '-':
                    // match consumes both characters or throws a RecognitionException, so a lone
                    // "-" is an error.
                    match("->");
                    return token(ASSIGN);
                case '"':
                    return mTEXT();
                case '$':
                    consume();
                    // The "$" is already in the text buffer, so the VAR text keeps it; a "$"
                    // followed by no letter gives the text "$".
                    return word(VAR);
                default:
                    if (Character.isLetter(c)) {
                        // INVALID_TYPE asks word to look the word up; testLiteralsTable returns
                        // that same type when the word is no keyword, which this check turns into
                        // an error.
                        Token keyword = word(Token.INVALID_TYPE);
                        if (keyword.getType() == Token.INVALID_TYPE) {
                            throw new RecognitionException("unexpected word \"" + keyword.getText() + "\"", getFilename(), keyword.getLine(),
                                    keyword.getColumn());
                        }
                        return keyword;
                    }
                    // A digit or any other character cannot start a token.
                    throw new NoViableAltForCharException(c, getFilename(), getLine(), getColumn());
                }
            }
        } catch (RecognitionException e) {
            throw new TokenStreamRecognitionException(e);
        } catch (CharStreamIOException e) {
            // CharStreamIOException is a subclass of CharStreamException, so it must be caught
            // first to keep its IOException.
            throw new TokenStreamIOException(e.io);
        } catch (CharStreamException e) {
            throw new TokenStreamException(e.getMessage());
        }
    }

    /** The token of the given type with the text consumed so far */
    private Token token(int type) {
        Token token = makeToken(type);
        // Copies the buffer so the token keeps its text after the next resetText.
        token.setText(new String(text.getBuffer(), 0, text.length()));
        return token;
    }

    private Token single(int type) throws CharStreamException {
        consume();
        return token(type);
    }

    /** Letters and digits; a keyword's type is looked up once the word is read */
    private Token word(int type) throws CharStreamException {
        while (Character.isLetterOrDigit(LA(1))) {
            consume();
        }
        // An explicit type is used as given; the sentinel triggers the keyword lookup, for example
        // "find" gives FIND and "findx" gives INVALID_TYPE.
        return token(type == Token.INVALID_TYPE ? testLiteralsTable(type) : type);
    }

    /** A double-quoted string, without its quotes */
    private Token mTEXT() throws RecognitionException, CharStreamException {
        match('"');
        // Clears the opening quote from the text, so "ab" in quotes gives ab.
        resetText();
        while (LA(1) != '"') {
            // Checked before each consume, so a string left open at the end of input is reported
            // instead of looping.
            if (LA(1) == EOF_CHAR) {
                throw new RecognitionException("unterminated string", getFilename(), getLine(), getColumn());
            }
            char c = LA(1);
            consume();
            if (c == '\n') {
                // Newlines inside a string still advance the line count.
                newline();
            }
        }
        // The token is built before the closing quote is matched, so the quote stays out of its
        // text.
        Token token = token(TEXT);
        match('"');
        return token;
    }
}
