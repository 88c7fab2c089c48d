/*
 * Tests the GUI window by walking its Swing component tree. Buttons are found by their text and
 * clicked on the event dispatch thread. The second text area in layout order is then read as the
 * output, and the first is the script input that the Parse test overwrites.
 */
package uk.ac.calrolor.ecs.grimoires.gscript;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Needs a display: the build runs under xvfb-run */
public class GUITest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh window with its
     * initial script.
     */
    private final GUI gui = new GUI();

    /** The window's components of this type, in the order they are laid out */
    private static <T extends Component> List<T> all(Container container, Class<T> type, List<T> found) {
        for (Component component : container.getComponents()) {
            // A matching component is collected and not searched further; other containers are
            // searched depth first, which gives layout order.
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            } else if (component instanceof Container) {
                all((Container) component, type, found);
            }
        }
        return found;
    }

    private JTextArea area(int index) {
        return all(gui.getContentPane(), JTextArea.class, new ArrayList<JTextArea>()).get(index);
    }

    /** Clicks the named button and returns what the output area then shows */
    private String click(final String name) throws Exception {
        // invokeAndWait blocks until the click handlers have run on the event thread, so the
        // output read afterwards reflects the click.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (JButton button : all(gui.getContentPane(), JButton.class, new ArrayList<JButton>())) {
                    if (button.getText().equals(name)) {
                        button.doClick();
                    }
                }
            }
        });
        return area(1).getText();
    }

    @Test
    public void runExecutesTheSampleScript() throws Exception {
        String out = click("Run");
        assertTrue(out, out.matches("Published a business \\(key = \\S+\\)\\.\nPublished a service \\(key = \\S+\\)\\.\nAttached metadata \\S+\\.\n"));
    }

    @Test
    public void parseShowsStatementsWithoutRunning() throws Exception {
        String out = click("Parse");
        assertTrue(out, out.contains("action=publishBusiness") && out.contains("action=publishService") && out.contains("skey=$sk"));
        area(0).setText("find business by.");
        // Column 17 is the final period: "find " ends at column 5, "business " at 14 and "by" at
        // 16.
        assertTrue(click("Parse").startsWith("line 1:17: unexpected token: ."));
    }
}
