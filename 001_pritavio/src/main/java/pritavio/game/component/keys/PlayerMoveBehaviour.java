package pritavio.game.component.keys;

import java.awt.event.KeyEvent;

import pritavio.game.component.GameKeys;
import pritavio.window.game.GamePanel;

/**
 * 
 * Logic for all key press / release input action
 *
 */
public class PlayerMoveBehaviour extends KeyboardBehaviour {

	/**
	 * Create PlayerMoveBehaviour handling keyboard input
	 * @param gp is the GamePanel itself
	 * @param gk is the GameKeys to handle
	 */
	public PlayerMoveBehaviour(GamePanel gp, GameKeys gk) {
		super(gp, gk);
	}
	
	/**
	 * Handles key input NOTE: When key is pressed then b contains 'true' value
	 * If key is pressed or released is defined by the parameter "b"
	 */
	@Override
	public boolean handledKeyInput(KeyEvent key, boolean b) {
		// If movement disabled return, nothing should happen
		if (gk.movementDisabled)
			return false;
		
		// Respond to keyboard presses & releases
		switch (key.getKeyCode()) {
			case KeyEvent.VK_UP:
				// Stores press as true and release as false. A flag stays set for as long as the
				// key is held.
				gk.upPressed = b;
				break;
				
			case KeyEvent.VK_DOWN:
				gk.downPressed = b;
				break;
				
			case KeyEvent.VK_LEFT:
				gk.leftPressed = b;
				break;
				
			case KeyEvent.VK_RIGHT:
				gk.rightPressed = b;
				break;
				
			default:
				return false;
		}
		
		return true;
		
	}
	
}
