/*
 * Parses script text into action maps and exposes them. parse must be called first, because print
 * and getActions use the parser it creates and throw NullPointerException before then.
 */
package uk.ac.calrolor.ecs.grimoires.gscript;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.List;
import java.util.Map;

public class ParserInvoker {

    private GShellParser parser;
    
    public void parse(String actions) throws Exception{
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(actions.getBytes()));
        GShellLexer lexer = new GShellLexer(input);
        parser = new GShellParser(lexer); 
        parser.actions();
    }
    
    public void print() {
        // Prints only the first statement's values, one per line in HashMap order; input with no
        // statement never gets here, because parse throws first.
        Map<String, String> action = parser.getActions().get(0);
        for (String s : action.values()) {
            System.out.println(s);
        }
    }
    
    public List<Map<String, String>> getActions() {
        return parser.getActions();
    }
    
    public static void main(String[] args) throws Exception {
        ParserInvoker invoker = new ParserInvoker();
        // The script is taken from the first command-line argument.
        invoker.parse(args[0]);
        invoker.print();
    }

}
