/*
 * Runs ParserInvoker.main on a two-statement script with System.out redirected, then checks the
 * printed lines as a set.
 */
package uk.ac.calrolor.ecs.grimoires.gscript;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ParserInvokerTest {
    @Test
    public void mainPrintsFirstStatementsValues() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ParserInvoker.main(new String[] {"delete metadata (key=\"k1\").\nfind service by name=\"S\"."});
        } finally {
            // Restored in finally so that a failing main cannot leave later tests writing into the
            // buffer.
            System.setOut(out);
        }
        // Comparing sets ignores line order and any repeated lines.
        assertEquals(new HashSet<String>(Arrays.asList("deleteMetadata", "k1")), new HashSet<String>(Arrays.asList(printed.toString().split("\\R"))));
    }
}
