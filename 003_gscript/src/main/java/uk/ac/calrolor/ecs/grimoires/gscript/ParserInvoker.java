package uk.ac.calrolor.ecs.grimoires.gscript;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Map;

public class ParserInvoker {

    private GShellParser parser;
    
    public void parse(String actions) throws Exception{
        DataInputStream input = new DataInputStream(new ByteArrayInputStream(actions.getBytes()));
        GShellLexer lexer = new GShellLexer(input);
        parser = new GShellParser(lexer); 
        parser.actions();
    }
    
    /**
     * Needs a prior parse() call. Prints only the first statement's values, in HashMap order.
     */
    public void print() {
        Map<String, String> action = parser.getActions().get(0);
        for (String s : action.values()) {
            System.out.println(s);
        }
    }
    
    public static void main(String[] args) throws Exception {
    }

}
