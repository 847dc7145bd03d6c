package pritavio.admin.window.player;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pritavio.admin.APritavioAdminPanel;

/**
 * Abstract class for all player related panels.
 * @param <F> Type of frame
 */
public abstract class APlayerPanel<F extends APlayerFrame<?, ?>> extends APritavioAdminPanel<F> {

    /**
     * Default serial verison UID
     */
    private static final long serialVersionUID = 1L;

    private JTextField inputField;
    private JButton sendButton;

    /**
     * Construct an APlayerPanel
     * @param frame The frame to be used with
     */
    public APlayerPanel(F frame) {
        super(frame);
    }

    /**
     * addComponentsToPanel reads these fields, so this must run before it.
     */
    @Override
    protected void createComponents() {
        // The field starts with placeholder text, so it is not empty until the user clears it.
        inputField = new JTextField("Some text to send to player");
        sendButton = new JButton("Send");
    }

    @Override
    protected void addComponentsToPanel() {
        setLayout(new BorderLayout());
        // Each row sits in its own FlowLayout panel, so the field and button keep their preferred
        // sizes instead of stretching across the border edge.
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
