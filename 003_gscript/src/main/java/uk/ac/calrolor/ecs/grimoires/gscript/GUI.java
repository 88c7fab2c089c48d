/*
 * Shows a dialog with an editable script area, a row of buttons and a read-only output area
 * stacked vertically. Run executes the script against the registry through a new Engine and shows
 * the result text or a stack trace. Parse only parses the script and lists the resulting action
 * maps. Each component is built lazily by a getter that creates it once and returns the same
 * instance afterwards, so the listeners and the layout code all refer to the same text areas.
 * Closing the window ends the whole JVM.
 */
package uk.ac.calrolor.ecs.grimoires.gscript;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class GUI extends JDialog {

    /**
     * Sample script in which the second and third statements use the $bk and $sk variables
     * assigned by the statements before them.
     */
    private static final String DEFAULT_INPUT = "" +
        "publish business (name=\"BusinessAA\", desc=\"a business\") -> $bk.\n" +
        "publish service (name=\"ServiceAA\", desc=\"a service\",bkey=$bk, wsdl=\"http://a/b/c.wsdl\", address=\"http://a/b/\") -> $sk.\n" +
        "attach metadata (type=\"http://www.registry.example/QoS\", value=\"very good\") to service (skey=$sk).\n";
    
    private static final String DEFAULT_OUTPUT = "==== Output ====";

    private static final long serialVersionUID = 1L;

    private JPanel jContentPane = null;

    private JScrollPane inputScrollPane = null;

    private JPanel controlPanel = null;

    private JScrollPane outputScrollPane = null;

    private JTextArea inputTextArea = null;

    private JTextArea outputTextArea = null;

    private JButton runButton = null;

    private JButton configureButton = null;

    private JButton parseButton = null;

    public GUI(Frame owner) {
        super(owner);
        initialize();
    }

    public GUI() {
        initialize();
    }

    /**
     * Size and title are set before the content pane is built from the lazy getters.
     */
    private void initialize() {
        this.setSize(600, 400);
        this.setTitle("Grimoires Registry Language Intepreter");
        this.setContentPane(getJContentPane());
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Exits the process rather than only disposing of the dialog, since main shows
                // this dialog as the whole application.
                System.exit(0);
            }
        });
    }

    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            // Y_AXIS stacks the input pane, the buttons and the output pane from top to bottom, in
            // the order they are added.
            jContentPane.setLayout(new BoxLayout(jContentPane, BoxLayout.Y_AXIS));
            jContentPane.add(getInputScrollPane());
            jContentPane.add(getControlPanel());
            jContentPane.add(getOutputScrollPane());
        }
        return jContentPane;
    }

    private JScrollPane getInputScrollPane() {
        if (inputScrollPane == null) {
            inputScrollPane = new JScrollPane();
            inputScrollPane.setViewportView(getInputTextArea());
        }
        return inputScrollPane;
    }

    private JScrollPane getOutputScrollPane() {
        if (outputScrollPane == null) {
            outputScrollPane = new JScrollPane();
            outputScrollPane.setViewportView(getOutputTextArea());
        }
        return outputScrollPane;
    }

    private JTextArea getInputTextArea() {
        if (inputTextArea == null) {
            inputTextArea = new JTextArea();
            inputTextArea.setText(DEFAULT_INPUT);
        }
        return inputTextArea;
    }

    private JTextArea getOutputTextArea() {
        if (outputTextArea == null) {
            outputTextArea = new JTextArea();
            outputTextArea.setText(DEFAULT_OUTPUT);
            // Only the button handlers set this text; the user cannot edit it.
            outputTextArea.setEditable(false);
        }
        return outputTextArea;
    }
    
    private JPanel getControlPanel() {
        if (controlPanel == null) {
            controlPanel = new JPanel();
            controlPanel.add(getConfigureButton(), null);
            controlPanel.add(getParseButton(), null);
            controlPanel.add(getRunButton(), null);
        }
        return controlPanel;
    }

    private JButton getRunButton() {
        if (runButton == null) {
            runButton = new JButton();
            runButton.setText("Run");
            runButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // A new Engine on each click means $ variables from an earlier run are not
                        // available, so each run's script must assign every variable it uses.
                        getOutputTextArea().setText(new Engine().execute(getInputTextArea().getText()));
                    } catch (Exception e1) {
                        // Errors appear in the output area as a stack trace rather than in a
                        // separate dialog.
                        StringWriter sw = new StringWriter(2048);
                        e1.printStackTrace(new PrintWriter(sw, true));
                        getOutputTextArea().setText(sw.toString());
                    }
                }
            });
        }
        return runButton;
    }

    private JButton getConfigureButton() {
        if (configureButton == null) {
            configureButton = new JButton();
            configureButton.setText("Configure");
        }
        return configureButton;
    }

    private JButton getParseButton() {
        if (parseButton == null) {
            parseButton = new JButton();
            parseButton.setText("Parse");
            parseButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Only parses: nothing reaches the registry.
                    try {
                        ParserInvoker invoker = new ParserInvoker();
                        invoker.parse(getInputTextArea().getText());
                        StringBuilder statements = new StringBuilder();
                        // Each map is shown through its toString, one statement per line, with
                        // keys in HashMap order.
                        for (Object action : invoker.getActions()) {
                            statements.append(action).append('\n');
                        }
                        getOutputTextArea().setText(statements.toString());
                    } catch (Exception e1) {
                        // Uses the same error display as Run, so syntax errors show the parser's
                        // exception trace.
                        StringWriter sw = new StringWriter(2048);
                        e1.printStackTrace(new PrintWriter(sw, true));
                        getOutputTextArea().setText(sw.toString());
                    }
                }
            });
        }
        return parseButton;
    }

    public static void main(String[] args) throws Exception {
        // Starts the standalone interpreter with no owner frame.
        new GUI().setVisible(true);
    }

}
