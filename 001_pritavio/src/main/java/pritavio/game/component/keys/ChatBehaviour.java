/*
 * Turns keyboard events into changes of the chat state held in gp.ui.chat. Escape leaves typing
 * mode, Backspace trims the draft, and Enter steps through showing the chat, starting typing,
 * sending the draft or stopping typing. Any other key is appended only while typing and only if
 * its character is in the accepted set. Each handler returns whether it consumed the key.
 */
package pritavio.game.component.keys;

import java.awt.event.KeyEvent;

import pritavio.game.component.GameKeys;
import pritavio.window.game.GamePanel;

public class ChatBehaviour extends KeyboardBehaviour {

	// Characters accepted as chat input
	private char[] validChatInput;

	/**
	 * Create ChatBehaviour handling chat keyboard inputs
	 * @param gp is the GamePanel itself
	 * @param gk is the GameKeys
	 */
	public ChatBehaviour(GamePanel gp, GameKeys gk) {
		super(gp, gk);
		
		initializeValidChatInput();
	}
	
	/**
	 * Called once from the constructor; the set holds letters in both cases, digits, space and the
	 * listed punctuation.
	 */
	protected void initializeValidChatInput() {
		String alphabet = "abcdefghijklmnopqrstuvwxyz";
		String numbers = "1234567890";
		String specialChars = " ?!@#$%^&*()-=_+{}[]:;\"'<>,./`~";
		
		StringBuilder sb = new StringBuilder();
		sb
			.append(alphabet.toLowerCase())
			.append(alphabet.toUpperCase())
			.append(numbers)
			.append(specialChars);
		
		validChatInput = sb.toString().toCharArray();
	}
	
	@Override
	public boolean handledKeyInput(KeyEvent key, boolean b) {
		if (KeyEvent.VK_ESCAPE == key.getKeyCode()) 
			return handledEscape();
		if (KeyEvent.VK_BACK_SPACE == key.getKeyCode()) 
			return handledBackspace();
		if (KeyEvent.VK_ENTER == key.getKeyCode()) 
			return handledEnter();
		return handleTyping(key);
	}
	
	/**
	 * Handle key: escape
	 */
	private boolean handledEscape() {
		if (gp.ui.chat.typing) {
			gp.ui.chat.typing = false;
			return true;
		}
		return false;
	}
	
	/**
	 * Handle key: backspace
	 */
	private boolean handledBackspace() {
		if (gp.ui.chat.inputMessage.length() > 0) {
			gp.ui.chat.inputMessage = gp.ui.chat.inputMessage.substring(0, gp.ui.chat.inputMessage.length() - 1);
			return true;
		}
		return false;
	}
	
	/**
	 * Handle key: enter
	 */
	private boolean handledEnter() {
		if (!gp.ui.chat.visible) {
			gp.ui.chat.visible = true;
			return true;
		}
		if (!gp.ui.chat.typing) {
			gp.ui.chat.typing = true;
			return true;
		}
		// Here the chat is visible and typing; a non-empty draft is sent and cleared while typing
		// stays on, and an empty draft falls through to end typing.
		if (gp.ui.chat.typing && !gp.ui.chat.inputMessage.isEmpty()) {
			gp.chat.addPlayerMessage(gp.ui.chat.inputMessage);
			gp.ui.chat.inputMessage = "";
			return true;
		}
		gp.ui.chat.typing = false;
		return true;
	}

	/**
	 * Handle chat typing
	 */
	private boolean handleTyping(KeyEvent key) {
		if (!gp.ui.chat.typing) return false;
		// Linear scan of the accepted characters; a key outside the set, such as Tab, returns
		// false and stays unhandled.
		for (int i = 0; i < validChatInput.length; i++) {
			if (key.getKeyChar() == validChatInput[i]) {
				gp.ui.chat.inputMessage += key.getKeyChar();
				return true;
			}
		}
		return false;
	}
	
}
