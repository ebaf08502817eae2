/*
 * Shows an empty dialog with no input widgets. The dialog only packs itself and hides and disposes
 * when the user closes the window.
 */
package siena.xml.demo;

import java.awt.event.WindowAdapter;

import javax.swing.JDialog;

public class XMLConfigurationDialog extends JDialog {
    
    /** Creates new form XMLConfigurationDialog */
    public XMLConfigurationDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }
    
    private void initComponents() {
        // Without this listener the window close button would not dispose the dialog.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });
        
        pack();
    }
    
    private void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }
    
}
