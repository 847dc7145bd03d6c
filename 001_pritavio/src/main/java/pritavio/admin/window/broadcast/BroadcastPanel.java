/*
 * Broadcast window content: a text field prefilled with sample text sits above a Send button, and
 * getters let other code read the text and react to clicks.
 */
package pritavio.admin.window.broadcast;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pritavio.admin.APritavioAdminPanel;

public class BroadcastPanel extends APritavioAdminPanel<BroadcastFrame> {

	private static final long serialVersionUID = 1L;
	
	private JTextField inputField;
	
	private JButton sendButton;

	public BroadcastPanel(BroadcastFrame frame) {
		super(frame);
	}

	@Override
	protected void createComponents() {
		this.inputField = new JTextField("Some text to send to all players");
		this.sendButton = new JButton("Send");
	}

	@Override
	protected void addComponentsToPanel() {
		// Each component sits in its own FlowLayout panel, so it keeps its preferred size instead
		// of stretching across the NORTH or SOUTH region.
		this.setLayout(new BorderLayout());
		JPanel topPanel = new JPanel();
		JPanel bottomPanel = new JPanel();
		topPanel.add(this.inputField);
		bottomPanel.add(this.sendButton);
		this.add(topPanel, BorderLayout.NORTH);
		this.add(bottomPanel, BorderLayout.SOUTH);
	}
	
	public JButton getSendButton() {
		return sendButton;
	}
	
	public JTextField getInputField() {
		return inputField;
	}
}
