/*
 * Shows a small form asking for a Siena server name and a port, and keeps them only when both pass
 * validation. The constructor builds and lays out the widgets in initComponents; the OK button
 * checks the input and stores it, while Cancel and the window close button just close the dialog.
 * After the dialog closes, the caller reads the stored values through getSienaServer and getPort.
 * With modal set, showing the dialog blocks until one of these close paths runs.
 */
package siena.xml.demo;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class SienaConfigurationDialog extends JDialog {
    
    /** Creates new form SienaConfigurationDialog */
    public SienaConfigurationDialog(java.awt.Frame parent, boolean modal) {
        // With modal true, making the dialog visible blocks the caller until closeDialog hides it,
        // so the getters can be read right after.
        super(parent, modal);
        initComponents();
    }
    
    private void initComponents() {
        
        serverLabel = new JLabel();
        portLabel = new JLabel();
        serverTextField = new JTextField();
        portTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        
        // GridBagLayout places each widget by its own constraints object: the labels sit in column
        // 0, the fields start at column 3, and the buttons share row 4.
        getContentPane().setLayout(new GridBagLayout());
        
        setTitle("Siena Configuration");
        setName("sienaConfigDialog");
        // The size is fixed by the pack call at the end of initComponents.
        setResizable(false);
        
        // Closing the window goes through the same path as Cancel, so the stored server and port
        // keep whatever values they already had.
        addWindowListener(new WindowAdapter() { 
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });
        
        serverLabel.setText("Siena Server");
        serverLabel.setToolTipText("The name of the siena server to connect to");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx=0;
        gridBagConstraints1.gridy=0;
        gridBagConstraints1.gridwidth=2;
        gridBagConstraints1.fill=java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets=new java.awt.Insets(20, 10, 0, 0);
        getContentPane().add(serverLabel, gridBagConstraints1);
        
        portLabel.setText("Port");
        portLabel.setToolTipText("Port to use when connecting to the server");
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx=0;
        gridBagConstraints5.gridy=2;
        gridBagConstraints5.fill=java.awt.GridBagConstraints.BOTH;
        gridBagConstraints5.insets=new java.awt.Insets(29, 10, 0, 0);
        getContentPane().add(portLabel, gridBagConstraints5);
        
        serverTextField.setToolTipText("Enter the name of the server");
        serverTextField.setColumns(12);
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        // The field spans three columns and two rows, so it lines up beside the label in row 0
        // while leaving row 2 for the port.
        gridBagConstraints2.gridx=3;
        gridBagConstraints2.gridy=0;
        gridBagConstraints2.gridwidth=3;
        gridBagConstraints2.gridheight=2;
        gridBagConstraints2.fill=java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.insets=new java.awt.Insets(20, 9, 0, 0);
        getContentPane().add(serverTextField, gridBagConstraints2);
        
        portTextField.setToolTipText("Enter a number only");
        portTextField.setColumns(5);
        // Prefilling the port means OK succeeds once only a server name is typed.
        portTextField.setText("10910");
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx=3;
        gridBagConstraints6.gridy=2;
        gridBagConstraints6.gridheight=2;
        gridBagConstraints6.fill=java.awt.GridBagConstraints.BOTH;
        gridBagConstraints6.insets=new java.awt.Insets(29, 9, 0, 0);
        getContentPane().add(portTextField, gridBagConstraints6);
        
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx=1;
        gridBagConstraints3.gridy=4;
        gridBagConstraints3.gridwidth=2;
        gridBagConstraints3.fill=java.awt.GridBagConstraints.BOTH;
        gridBagConstraints3.insets=new java.awt.Insets(29, 16, 0, 0);
        getContentPane().add(okButton, gridBagConstraints3);
        
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx=3;
        gridBagConstraints4.gridy=4;
        gridBagConstraints4.gridwidth=2;
        gridBagConstraints4.fill=java.awt.GridBagConstraints.BOTH;
        gridBagConstraints4.insets=new java.awt.Insets(29, 29, 0, 0);
        getContentPane().add(cancelButton, gridBagConstraints4);
        
        
        // pack sizes the dialog from the preferred sizes, including the 12 and 5 column widths of
        // the two text fields.
        pack();
    }
    
    /**
     * Cancel leaves sienaServer null and port 0 unless an earlier OK succeeded.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        closeDialog(null);
    }
    
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The server name and the port are stored only once both have passed the checks below.
        String server = serverTextField.getText().trim();
        int number;
        // The placeholder text written into the field counts as no name.
        if(server.equals("") || server.equals("ENTER NAME HERE")){
            // Because the placeholder is itself rejected, pressing OK again without editing the
            // field fails the same way.
            serverTextField.setText("ENTER NAME HERE");
            JOptionPane.showMessageDialog(this, "Siena Server not specified.");
            return;
        }
        
        try{
            // The port is not trimmed; " 10910" fails here, as does a number outside 1-65535.
            number = Integer.parseInt(portTextField.getText());
            // Values such as 0 or 70000 parse as integers but are routed to the same error message
            // as non-numeric text.
            if(number < 1 || number > 65535)
                throw new NumberFormatException();
        }
        catch(Exception ex){
            // On any failure the dialog stays open and the stored values are unchanged.
            JOptionPane.showMessageDialog(this, "Invalid Port Number.", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // Both fields are assigned together, so a caller never sees a new server paired with an
        // old port.
        sienaServer = server;
        port = number;
        closeDialog(null);
    }
    
    /**
     * The event is ignored, which lets the button handlers pass null; disposing frees the window
     * but leaves the fields readable.
     */
    private void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }
    
    /**
     * Returns null until an OK press has passed validation.
     */
    public String getSienaServer() {
        return sienaServer;
    }
    public int getPort() {
        return port;
    }
    
    
    // Private Variables
    private String sienaServer = null;
    /**
     * Zero marks "no port chosen", because a stored port is always between 1 and 65535.
     */
    private int port = 0;
    
    private JLabel serverLabel;
    private JLabel portLabel;
    private JTextField serverTextField;
    private JTextField portTextField;
    private JButton okButton;
    private JButton cancelButton;
    
}
