/*
 * Runs scripts through Engine against a registry shared by the whole process and checks its text
 * output. The tests cover publishing, finding by name and by metadata, deleting with cascade,
 * escaping of non-ASCII text, unset variables, syntax errors that stop the whole script, and
 * unknown keys. Variables such as $bk, $sk and $sm set in one execute call are used in later
 * calls, so the test relies on the Engine keeping them between calls. Each test has its own Engine
 * and id.
 */
package uk.ac.calrolor.ecs.grimoires.gscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.UUID;

import org.junit.Test;

public class EngineTest {
    private final Engine engine = new Engine();
    /** Names unique to each test, as the registry is shared by the whole process */
    private final String id = UUID.randomUUID().toString();

    private String publish() throws Exception {
        // bkey=$bk ties the service to the new business, and skey names the service key just as
        // key does.
        return engine.execute("publish business (name=\"B" + id + "\", desc=\"a business\") -> $bk.\n"
                + "publish service (name=\"S" + id + "\", desc=\"a service\", bkey=$bk, wsdl=\"http://a/b/c.wsdl\", address=\"http://a/b/\") -> $sk.\n"
                + "attach metadata (type=\"T" + id + "\", value=\"good\") to business (key=$bk) -> $bm.\n"
                + "attach metadata (type=\"T" + id + "\", value=\"good\") to service (skey=$sk) -> $sm.\n");
    }

    private String find(String what, String criterion) throws Exception {
        return engine.execute("find " + what + " by " + criterion + ".");
    }

    @Test
    public void publishedEntriesAreFoundByNameAndByMetadata() throws Exception {
        String out = publish();
        // (?s) lets "." match newlines; keys are made of hex digits and dashes.
        assertTrue(out, out.matches("(?s)Published a business \\(key = [-0-9a-f]+\\)\\.\nPublished a service \\(key = [-0-9a-f]+\\)\\.\n"
                + "Attached metadata [-0-9a-f]+\\.\nAttached metadata [-0-9a-f]+\\.\n"));
        // Takes the business key from the first output line to compare with what the finds return.
        String businessKey = out.replaceAll("(?s)^Published a business \\(key = ([-0-9a-f]+).*", "$1");
        for (String found : new String[] {find("business", "name=\"B" + id + "\""), find("business", "metadata (type=\"T" + id + "\", value=\"good\")")}) {
            assertTrue(found, found.startsWith("<ns1:businessDetail"));
            assertTrue(found, found.contains("<businessKey xsi:type=\"xsd:string\">" + businessKey + "</businessKey>"));
            assertTrue(found, found.contains(">a business</description><name xsi:type=\"xsd:string\">B" + id + "</name>"));
        }
        for (String found : new String[] {find("service", "name=\"S" + id + "\""), find("service", "metadata (type=\"T" + id + "\", value=\"good\")")}) {
            assertTrue(found, found.startsWith("<ns1:serviceDetail"));
            assertTrue(found, found.contains(">http://a/b/</accessPoint><businessKey xsi:type=\"xsd:string\">" + businessKey + "</businessKey>"));
            assertTrue(found, found.contains(">S" + id + "</name>") && found.contains(">http://a/b/c.wsdl</wsdl>"));
        }
        // A metadata search with the wrong value must find no business.
        assertFalse(find("business", "metadata (type=\"T" + id + "\", value=\"bad\")").contains("<businessEntity>"));
    }

    @Test
    public void deletedEntriesAreGone() throws Exception {
        publish();
        // Deleting the service's metadata hides the service from the metadata search but leaves
        // the business's own metadata.
        assertEquals("Keyed entity deleted.\n", engine.execute("delete metadata (key=$sm)."));
        assertFalse(find("service", "metadata (type=\"T" + id + "\", value=\"good\")").contains("<businessService>"));
        assertTrue(find("business", "metadata (type=\"T" + id + "\", value=\"good\")").contains("<businessEntity>"));
        engine.execute("delete service (key=$sk).");
        assertFalse(find("service", "name=\"S" + id + "\"").contains("<businessService>"));
        // Publishes a service again under the same business so the cascade on business delete can
        // be checked.
        engine.execute("publish service (name=\"S" + id + "\", desc=\"d\", bkey=$bk, wsdl=\"w\", address=\"a\").");
        engine.execute("delete business (key=$bk).");
        assertFalse(find("business", "name=\"B" + id + "\"").contains("<businessEntity>"));
        // the business's services and metadata go with it
        assertFalse(find("service", "name=\"S" + id + "\"").contains("<businessService>"));
        assertFalse(find("business", "metadata (type=\"T" + id + "\", value=\"good\")").contains("<businessEntity>"));
    }

    @Test
    public void nonAsciiTextIsKept() throws Exception {
        engine.execute("publish business (name=\"Café" + id + "\", desc=\"Müller\").");
        String found = find("business", "name=\"Café" + id + "\"");
        // Non-ASCII characters come back as hex character references: ü as &#xFC; and é as &#xE9;.
        assertTrue(found, found.contains(">M&#xFC;ller</description><name xsi:type=\"xsd:string\">Caf&#xE9;" + id + "</name>"));
    }

    @Test
    public void unsetVariableGivesKeyIsNull() throws Exception {
        // $x is never assigned in this Engine.
        assertEquals("Key is null.\n", engine.execute("delete business (key=$x)."));
    }

    @Test
    public void syntaxErrorAnywhereRunsNothing() throws Exception {
        String script = "publish business (name=\"B" + id + "\", desc=\"d\").\nfind business name=\"B" + id + "\".";
        try {
            engine.execute(script);
            fail();
        } catch (Exception expected) {
        }
        assertFalse(find("business", "name=\"B" + id + "\"").contains("<businessEntity>"));
        String trace = engine.executeAndHandleException(script);
        // executeAndHandleException returns the error and its stack trace as text instead of
        // throwing.
        assertTrue(trace, trace.startsWith("line 2:") && trace.contains("at uk.ac.calrolor.ecs.grimoires.gscript.GShellParser"));
        // Unquoted B is a word that is no keyword, so the lexer rejects it and its frame appears
        // in the trace.
        assertTrue(engine.executeAndHandleException("find business by name=B.").contains("GShellLexer.nextToken"));
    }

    @Test
    public void unknownKeyFails() throws Exception {
        String trace = engine.executeAndHandleException("attach metadata (type=\"t\", value=\"v\") to service (key=\"nokey\").");
        // The error names the unknown key as written in the script.
        assertTrue(trace, trace.startsWith("java.lang.Exception: No service with key nokey"));
    }
}
