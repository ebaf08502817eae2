/*
 * Drives the Siena configuration dialog on a real display. Each test opens it modally from the
 * event thread, fills the server and port fields, presses buttons found by their label, and then
 * checks what the dialog returns. Message boxes that invalid entries open are caught by a global
 * AWT listener and closed. The last test also opens the XML configuration dialog and closes it
 * with a window event.
 */
package siena.xml.demo;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import junit.framework.TestCase;

/**
 * The configuration dialogs, shown for real: the tests run under Xvfb.
 */
public class ConfigurationDialogTest extends TestCase {

    private SienaConfigurationDialog dialog;
    private JTextField server;
    private JTextField port;

    protected void setUp() {
        dialog = new SienaConfigurationDialog(null, true);
        Component[] components = dialog.getContentPane().getComponents();
        // The fields are found by position, as the third and fourth components of the content
        // pane, so any change in the order of the layout breaks these casts.
        server = (JTextField) components[2];
        port = (JTextField) components[3];
    }

    private void press(String text) {
        Component[] components = dialog.getContentPane().getComponents();
        for (int i = 0; i < components.length; i++) {
            // Clicks every button with that label, on the calling thread, which the tests make the
            // event thread.
            if (components[i] instanceof JButton && ((JButton) components[i]).getText().equals(text)) {
                ((JButton) components[i]).doClick();
            }
        }
    }

    /**
     * Shows the dialog modal from the event thread, as a program does, then runs the actions on
     * that thread while the dialog is open.
     */
    private void showAndRun(Runnable actions) throws Exception {
        // setVisible on a modal dialog blocks until the dialog closes, so it is queued on the
        // event thread rather than called on the test thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dialog.setVisible(true);
            }
        });
        // Polls up to 500 times at 20 ms each, about 10 seconds, and stops as soon as the dialog
        // shows.
        for (int i = 0; i < 500 && !dialog.isShowing(); i++) {
            Thread.sleep(20);
        }
        // The modal dialog keeps handling events while it is open, so the actions run on the event
        // thread with the dialog showing; invokeAndWait returns only after they finish.
        SwingUtilities.invokeAndWait(actions);
    }

    public void testOkReturnsServerAndPort() throws Exception {
        showAndRun(new Runnable() {
            public void run() {
                server.setText("localhost");
                port.setText("4321");
                press("OK");
            }
        });

        // A valid OK disposes the dialog and leaves the entered server and port to be read back.
        assertFalse(dialog.isDisplayable());
        assertEquals("localhost", dialog.getSienaServer());
        assertEquals(4321, dialog.getPort());
    }

    public void testInvalidEntriesShowAMessageAndKeepTheDialogOpen() throws Exception {
        final Vector messages = new Vector();
        // The server field after the first OK, and whether the dialog is still open after the second.
        final Vector observed = new Vector();
        // Answers each message box that the OK button opens, noting what it said.
        AWTEventListener answer = new AWTEventListener() {
            public void eventDispatched(AWTEvent event) {
                // Any window other than the dialog is taken to be a message box, whose first
                // content component is the JOptionPane that holds the message.
                if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() != dialog) {
                    final JDialog box = (JDialog) event.getSource();
                    messages.addElement(((JOptionPane) box.getContentPane().getComponent(0)).getMessage());
                    // Disposing the box later, from the event queue, closes it after it has
                    // opened, which lets the blocked press("OK") return so the actions carry on.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            box.dispose();
                        }
                    });
                }
            }
        };

        // The listener is global to the toolkit, so finally removes it even if the actions fail.
        Toolkit.getDefaultToolkit().addAWTEventListener(answer, AWTEvent.WINDOW_EVENT_MASK);
        try {
            showAndRun(new Runnable() {
                public void run() {
                    // A blank server name gives the first message, and the assertions show the
                    // field is reset to "ENTER NAME HERE".
                    server.setText("  ");
                    press("OK");
                    observed.addElement(server.getText());
                    server.setText("localhost");
                    // A non-numeric port gives the second message; the dialog stays open until
                    // Cancel closes it.
                    port.setText("port");
                    press("OK");
                    observed.addElement(Boolean.valueOf(dialog.isShowing()));
                    press("Cancel");
                }
            });
        }
        finally {
            Toolkit.getDefaultToolkit().removeAWTEventListener(answer);
        }

        assertEquals(2, messages.size());
        assertEquals("Siena Server not specified.", messages.elementAt(0));
        assertEquals("ENTER NAME HERE", observed.elementAt(0));
        assertEquals("Invalid Port Number.", messages.elementAt(1));
        assertEquals(Boolean.TRUE, observed.elementAt(1));
        // No OK succeeded, so the port is still 0.
        assertEquals(0, dialog.getPort());
    }

    public void testCancelAndClosingLeaveNothing() throws Exception {
        showAndRun(new Runnable() {
            public void run() {
                server.setText("localhost");
                press("Cancel");
            }
        });
        assertNull(dialog.getSienaServer());
        assertEquals(0, dialog.getPort());

        // The first dialog has been closed, so setUp builds a new one and its fields.
        setUp();
        showAndRun(new Runnable() {
            public void run() {
                server.setText("localhost");
                // Dispatching WINDOW_CLOSING has the same effect as the window's close button.
                dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
            }
        });
        assertFalse(dialog.isDisplayable());
        assertNull(dialog.getSienaServer());

        // This dialog is not modal, so setVisible returns at once on the test thread.
        XMLConfigurationDialog xmlDialog = new XMLConfigurationDialog(null, false);
        xmlDialog.setVisible(true);
        assertEquals(0, xmlDialog.getContentPane().getComponentCount());
        xmlDialog.dispatchEvent(new WindowEvent(xmlDialog, WindowEvent.WINDOW_CLOSING));
        assertFalse(xmlDialog.isDisplayable());
    }
}
