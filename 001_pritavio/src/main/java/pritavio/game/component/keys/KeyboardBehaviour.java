package pritavio.game.component.keys;

import java.awt.event.KeyEvent;

import pritavio.game.component.GameComponent;
import pritavio.game.component.GameKeys;
import pritavio.window.game.GamePanel;

/**
 * 
 * Used as base for handling key press logic
 *
 */
public class KeyboardBehaviour extends GameComponent {
	
	/** GameKeys reference */
	protected GameKeys gk;

	/**
	 * Create KeyboardBehaviour handling all keyboard inputs
	 * @param gp is the GamePanel itself
	 * @param gk is the GameKeys
	 */
	public KeyboardBehaviour(GamePanel gp, GameKeys gk) {
		super(gp);
		this.gk = gk;
	}

	/**
	 * Handle all keyboard input
	 */
	public boolean handledKeyInput(KeyEvent key, boolean b) {
		// Default handler. Returning false reports the key as not handled.
		return false;
	}

}
