package pritavio.game.component.keys;

import java.awt.event.KeyEvent;

import pritavio.entity.player.skill.PlayerDied;
import pritavio.game.component.GameKeys;
import pritavio.window.game.GamePanel;

/**
 * 
 * Logic for all key press input action
 *
 */
public class PlayerBehaviour extends KeyboardBehaviour {

	/**
	 * Create PlayerBehaviour handling keyboard input
	 * @param gp is the GamePanel itself
	 * @param gk is the GameKeys to handle
	 */
	public PlayerBehaviour(GamePanel gp, GameKeys gk) {
		super(gp, gk);
	}

	/**
	 * Handles key inputs NOTE: When key is pressed then b contains 'true' value
	 * To which press / release belongs to the key from the key event
	 */
	@Override
	public boolean handledKeyInput(KeyEvent key, boolean b) {
		
		// If the key has been released, return
		if (!b) return false;
		
		// Handle keyboard presses
		switch (key.getKeyCode()) {
		case KeyEvent.VK_F: 
			player().onInteract();
			break;

		case KeyEvent.VK_G: 
			player().onGrab();
			break;

		case KeyEvent.VK_M: // Toggle minimap
			gp.ui.miniMap.visible = !gp.ui.miniMap.visible;
			break;

		case KeyEvent.VK_C: // Toggle character stats
			gp.ui.stats.visible = !gp.ui.stats.visible;
			break;

		case KeyEvent.VK_R: // Respawn player when dead
			// Respawn only when hp is exactly 0. Otherwise R returns false as unhandled.
			if (player().hp == 0) {
				new PlayerDied(gp, player()).respawnPlayer();
				break;
			} else return false;

		case KeyEvent.VK_SPACE: // Start player attack
			player().attacking = true;
			// Resetting the sprite counter and frame restarts the attack animation from its first
			// frame.
			player().sprite.counter = 0;
			player().sprite.number = 0;
			break;

		default:
			return false;
		}
		
		return true;
	}
	
}
