package pritavio.admin.window.player.chat;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pritavio.admin.APritavioAdminPanel;

/**
 * Chat panel to chat with a player
 */
public class PlayerChatPanel extends APritavioAdminPanel<PlayerChatFrame> {

    /**
     * Default serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Text field used to send a message to the player.
     */
    private JTextField inputField;
    /**
     * Button used to send a message to the player.
     */
    private JButton sendButton;

    /**
     * Construct a PlayerChatPanel
     * @param frame The frame to be used with the panel
     */
    public PlayerChatPanel(PlayerChatFrame frame) {
        super(frame);
    }

    /**
     * addComponentsToPanel reads these fields, so this must run before it.
     */
    @Override
    protected void createComponents() {
        // The field starts with placeholder text, so an untouched field is not empty and would be
        // sent.
        inputField = new JTextField("Some text to send to player");
        sendButton = new JButton("Send");
    }

    @Override
    protected void addComponentsToPanel() {
        setLayout(new BorderLayout());
        // Each row sits in its own FlowLayout panel, so the field and button keep their preferred
        // sizes rather than stretching along the north and south edges.
        JPanel topPanel = new JPanel();
        JPanel bottomPanel = new JPanel();
        topPanel.add(inputField);
        bottomPanel.add(sendButton);
        add(topPanel, BorderLayout.NORTH);
        add(bottomPanel, BorderLayout.SOUTH);
    }

    /**
     * Get send button object
     * @return The send button object
     */
    public JButton getSendButton() {
        return this.sendButton;
    }

    /**
     * Get input field object
     * @return The input field object
     */
    public JTextField getInputField() {
        return this.inputField;
    }


    
}
