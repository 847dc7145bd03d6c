/*
 * Builds the panel for the inventory frame. It puts a text field, pre-filled with placeholder
 * text, in a panel at the top and a Send button in a panel at the bottom, under a BorderLayout.
 * The getters hand both components to other code so it can read the field or attach actions.
 */
package pritavio.admin.window.player.inventory;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pritavio.admin.APritavioAdminPanel;

/**
 * Panel to edit one players inventory
 */
public class PlayerInventoryPanel extends APritavioAdminPanel<PlayerInventoryFrame> {

    /**
     * Default serial version UID
     */
    private static final long serialVersionUID = 1L;

    private JTextField inputField;
    private JButton sendButton;

    /**
     * Construct a PlayerInventoryPanel
     * @param frame The frame to be used with the panel
     */
    public PlayerInventoryPanel(PlayerInventoryFrame frame) {
        super(frame);
    }

    @Override
    protected void createComponents() {
        inputField = new JTextField("Some text to send to player");
        sendButton = new JButton("Send");
    }

    @Override
    protected void addComponentsToPanel() {
        // Uses the fields set in createComponents, so that method must run first; otherwise null
        // components would be added. Each component sits in its own FlowLayout JPanel, so it keeps
        // its preferred size instead of stretching across its edge.
        setLayout(new BorderLayout());
        JPanel topPanel = new JPanel();
        JPanel bottomPanel = new JPanel();
        topPanel.add(inputField);
        bottomPanel.add(sendButton);
        add(topPanel, BorderLayout.NORTH);
        add(bottomPanel, BorderLayout.SOUTH);
    }

    public JButton getSendButton() {
        return this.sendButton;
    }

    public JTextField getInputField() {
        return this.inputField;
    }


    
}
