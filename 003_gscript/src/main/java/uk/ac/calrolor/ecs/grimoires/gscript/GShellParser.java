/*
 * Parses a script of registry commands into one string map per statement, using ANTLR LL(k)
 * parsing with five tokens of lookahead. actions() loops over statements. action() creates a fresh
 * map, appends it to the list and dispatches on the leading verb to a rule that matches the
 * statement's tokens and writes keys such as action, name, type, value, bkey, skey, key and return
 * into that map. The sub-rules all write into currentAction, so they only work when reached
 * through action(). Argument values are kept as raw TEXT or VAR token text, and resolving $ names
 * is left to the caller.
 */
package uk.ac.calrolor.ecs.grimoires.gscript;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GShellParser extends LLkParser implements antlrSchemaTokenTypes {

    /**
     * Grows across the whole parse; getActions returns this same list, not a copy.
     */
    private List<Map<String, String>> actions = new ArrayList<Map<String, String>>();
    
    /**
     * The map of the statement being parsed; it is replaced at the start of each action().
     */
    private Map<String, String> currentAction;
    
    /**
     * Returns the parsed actions, one map per statement.
     */
    public List<Map<String, String>> getActions() {
        // Holds one map per statement recognized so far; after an exception the last map may be
        // only partly filled.
        return actions;
    }


    /**
     * k is the lookahead depth; the public constructors pass 5.
     */
    protected GShellParser(TokenBuffer tokenBuf, int k) {
        super(tokenBuf, k);
        // Gives ANTLR's error messages readable token names.
        tokenNames = _tokenNames;
    }

    public GShellParser(TokenBuffer tokenBuf) {
        this(tokenBuf, 5);
    }

    protected GShellParser(TokenStream lexer, int k) {
        super(lexer, k);
        tokenNames = _tokenNames;
    }

    public GShellParser(TokenStream lexer) {
        this(lexer, 5);
    }

    public GShellParser(ParserSharedInputState state) {
        super(state, 5);
        tokenNames = _tokenNames;
    }

    /**
     * At least one statement is required. The first loop pass throws if the first token is not a
     * verb, while later passes stop at the first token that is not a verb and return.
     */
    public final void actions() throws RecognitionException, TokenStreamException {

        // Number of statements parsed so far; only zero versus nonzero matters.
        int _cnt22 = 0;
        _loop22: do {
            // The verbs PUBLISH, FIND, ATTACH and DELETE are tested as one range, so this depends
            // on their token numbers staying contiguous.
            if (LA(1) >= PUBLISH && LA(1) <= DELETE) {
                action();
            } else {
                if (_cnt22 >= 1) {
                    break _loop22;
                } else {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }

            _cnt22++;
        } while (true);
    }

    public final void action() throws RecognitionException, TokenStreamException {

        // new statement, so initialize the map
        currentAction = new HashMap<String, String>();
        // The map is added before its contents are parsed, so it is in the list even if the
        // statement later fails.
        actions.add(currentAction);

        switch (LA(1)) {
        case PUBLISH: {
            publishAction();
            break;
        }
        case FIND: {
            findAction();
            break;
        }
        case ATTACH: {
            attachAction();
            break;
        }
        case DELETE: {
            deleteAction();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        // Every statement must end with the EOA token. For example, PUBLISH BUSINESS LPAREN NAME
        // IS TEXT COMMA DESC IS TEXT RPAREN ASSIGN VAR EOA yields action=publishBusiness, name,
        // description, and return set to the VAR text.
        match(EOA);
    }

    public final void publishAction() throws RecognitionException, TokenStreamException {

        // Both alternatives start with PUBLISH, so the second token decides which rule runs.
        if ((LA(1) == PUBLISH) && (LA(2) == BUSINESS)) {
            publishBusinessAction();
        } else if ((LA(1) == PUBLISH) && (LA(2) == SERVICE)) {
            publishServiceAction();
        } else {
            throw new NoViableAltException(LT(1), getFilename());
        }

    }

    public final void findAction() throws RecognitionException, TokenStreamException {

        // Set only when BUSINESS matched; being non-null later selects findBusiness over
        // findService.
        Token b = null;

        match(FIND);
        {
            switch (LA(1)) {
            case BUSINESS: {
                b = LT(1);
                match(BUSINESS);
                break;
            }
            case SERVICE: {
                match(SERVICE);
                break;
            }
            default: {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        match(BY);
        // Puts either a name, or a type and value, into the map; the Engine checks name first.
        criterion();
        if (b != null) {
            currentAction.put("action", "findBusiness");
        } else {
            currentAction.put("action", "findService");
        }

    }

    public final void attachAction() throws RecognitionException, TokenStreamException {

        Token v = null;

        match(ATTACH);
        metadata();
        match(TO);
        // Records the target key as bkey or skey, depending on whether BUSINESS or SERVICE
        // followed TO.
        entity();
        {
            // The optional ASSIGN VAR suffix names a variable that receives the new metadata key;
            // any token other than EOA or ASSIGN here is an error.
            switch (LA(1)) {
            case EOA: {
                break;
            }
            case ASSIGN: {
                match(ASSIGN);
                v = LT(1);
                match(VAR);
                break;
            }
            default: {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }

        currentAction.put("action", "attachMetadata");

        // check if we need to return anything.
        if (v != null) {
            currentAction.put("return", v.getText());
        }

    }

    public final void deleteAction() throws RecognitionException, TokenStreamException {

        // The switch below sets exactly one of b, s and m, since every other token throws.
        Token b = null;
        Token s = null;
        Token m = null;

        String key = null;

        match(DELETE);
        {
            switch (LA(1)) {
            case BUSINESS: {
                b = LT(1);
                match(BUSINESS);
                break;
            }
            case SERVICE: {
                s = LT(1);
                match(SERVICE);
                break;
            }
            case METADATA: {
                m = LT(1);
                match(METADATA);
                break;
            }
            default: {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }
        match(LPAREN);
        match(KEY);
        match(IS);
        // key may be literal TEXT or a VAR name; it is stored unresolved.
        key = input();
        match(RPAREN);

        if (b != null) {
            currentAction.put("action", "deleteBusiness");
        } else if (s != null) {
            currentAction.put("action", "deleteService");
        } else if (m != null) {
            currentAction.put("action", "deleteMetadata");
        }
        currentAction.put("key", key);

    }

    /**
     * Matches PUBLISH BUSINESS ( name, desc ) with an optional ASSIGN VAR. The VAR text becomes
     * the return entry under which the Engine stores the new business key.
     */
    public final void publishBusinessAction() throws RecognitionException, TokenStreamException {

        Token v = null;

        match(PUBLISH);
        match(BUSINESS);
        match(LPAREN);
        businessDescription();
        match(RPAREN);
        {
            switch (LA(1)) {
            case EOA: {
                break;
            }
            case ASSIGN: {
                match(ASSIGN);
                v = LT(1);
                match(VAR);
                break;
            }
            default: {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }

        // run command will check if the return value is needed, which we don't
        // care here.
        currentAction.put("action", "publishBusiness");

        // check if we need to return anything.
        if (v != null) {
            currentAction.put("return", v.getText());
        }

    }

    /**
     * Same shape as publishBusinessAction, but with five fields inside the parentheses.
     */
    public final void publishServiceAction() throws RecognitionException, TokenStreamException {

        Token v = null;

        match(PUBLISH);
        match(SERVICE);
        match(LPAREN);
        serviceDescription();
        match(RPAREN);

        {
            switch (LA(1)) {
            case EOA: {
                break;
            }
            case ASSIGN: {
                match(ASSIGN);
                v = LT(1);
                match(VAR);
                break;
            }
            default: {
                throw new NoViableAltException(LT(1), getFilename());
            }
            }
        }

        // run command will check if the return value is needed, which we don't
        // care here.
        currentAction.put("action", "publishService");

        // check if we need to return anything.
        if (v != null) {
            currentAction.put("return", v.getText());
        }

    }

    public final void businessDescription() throws RecognitionException, TokenStreamException {

        String name = null;
        String desc = null;

        // The fields must appear in this fixed order, name then desc, with one comma between them;
        // reordering them is a syntax error.
        match(NAME);
        match(IS);
        name = input();
        match(COMMA);
        match(DESC);
        match(IS);
        desc = input();

        currentAction.put("name", name);
        currentAction.put("description", desc);

    }

    /**
     * Returns the text of a TEXT or VAR token. Any other token throws, so the result is never null
     * on return.
     */
    public final String input() throws RecognitionException, TokenStreamException {

        String input = null;

        Token t = null;
        Token v = null;

        switch (LA(1)) {
        case TEXT: {
            t = LT(1);
            match(TEXT);
            input = t.getText();
            break;
        }
        case VAR: {
            v = LT(1);
            match(VAR);
            input = v.getText();
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
        return input;
    }

    public final void serviceDescription() throws RecognitionException, TokenStreamException {

        String name = null;
        String desc = null;
        String bkey = null;
        String wsdl = null;
        String address = null;

        // All five fields are required and must come in this order: name, desc, bkey, wsdl,
        // address.
        match(NAME);
        match(IS);
        name = input();
        match(COMMA);
        match(DESC);
        match(IS);
        desc = input();
        match(COMMA);
        match(BUSINESSKEY);
        match(IS);
        bkey = input();
        match(COMMA);
        match(WSDL);
        match(IS);
        wsdl = input();
        match(COMMA);
        match(ADDRESS);
        match(IS);
        address = input();

        // The DESC field is stored under the key description, which is the key the Engine reads.
        currentAction.put("name", name);
        currentAction.put("description", desc);
        currentAction.put("bkey", bkey);
        currentAction.put("wsdl", wsdl);
        currentAction.put("address", address);

    }

    public final void criterion() throws RecognitionException, TokenStreamException {

        // search either by metadata or by name
        String name = null;

        // METADATA leads to type and value entries; NAME leads to a name entry.
        switch (LA(1)) {
        case METADATA: {
            metadata();
            break;
        }
        case NAME: {
            match(NAME);
            match(IS);
            name = input();

            if (name != null) {
                currentAction.put("name", name);
            }
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
    }

    public final void metadata() throws RecognitionException, TokenStreamException {

        String type = null;
        String value = null;

        // Writes type and value into the current map; both find-by-metadata and attach statements
        // use this rule.
        match(METADATA);
        match(LPAREN);
        match(TYPE);
        match(IS);
        type = input();
        match(COMMA);
        match(VALUE);
        match(IS);
        value = input();
        match(RPAREN);

        currentAction.put("type", type);
        currentAction.put("value", value);

    }

    /**
     * Rejects any token after TO other than BUSINESS or SERVICE.
     */
    public final void entity() throws RecognitionException, TokenStreamException {

        String bkey = null;
        String skey = null;

        // the business or service the metadata is attached to
        switch (LA(1)) {
        case BUSINESS: {
            match(BUSINESS);
            match(LPAREN);
            match(KEY);
            match(IS);
            bkey = input();
            match(RPAREN);

            currentAction.put("bkey", bkey);
            break;
        }
        case SERVICE: {
            match(SERVICE);
            match(LPAREN);
            match(KEY);
            match(IS);
            skey = input();
            match(RPAREN);

            currentAction.put("skey", skey);
            break;
        }
        default: {
            throw new NoViableAltException(LT(1), getFilename());
        }
        }
    }

    /**
     * Indexed by the token type numbers from antlrSchemaTokenTypes, so PUBLISH, numbered 4, is
     * entry 4 and WS is entry 29. Entries 0 and 2 are placeholders for numbers that have no token.
     */
    public static final String[] _tokenNames = { "<0>", "EOF", "<2>", "NULL_TREE_LOOKAHEAD", "PUBLISH", "FIND", "ATTACH", "DELETE", "BUSINESS", "SERVICE",
            "METADATA", "NAME", "DESC", "BUSINESSKEY", "KEY", "WSDL", "ADDRESS", "TYPE", "VALUE", "BY", "TO", "IS", "LPAREN", "RPAREN", "COMMA", "EOA", "ASSIGN",
            "TEXT", "VAR", "WS" };

}
