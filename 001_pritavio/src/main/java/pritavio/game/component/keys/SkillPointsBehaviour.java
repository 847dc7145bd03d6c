package pritavio.game.component.keys;

import java.awt.event.KeyEvent;

import pritavio.game.component.GameKeys;
import pritavio.game.ui.window.skillpoint.SkillPointsAction;
import pritavio.window.game.GamePanel;

/**
 * 
 * Logic for all key press input action
 *
 */
public class SkillPointsBehaviour extends KeyboardBehaviour {
	
	public SkillPointsAction action;

	/**
	 * Create SkillPointsBehaviour handling keyboard input
	 * @param gp is the GamePanel itself
	 * @param gk is the GameKeys to handle
	 */
	public SkillPointsBehaviour(GamePanel gp, GameKeys gk) {
		super(gp, gk);
		action = new SkillPointsAction(gp, gp.ui.skillPoints);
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
		
		// Select current option
		case KeyEvent.VK_ENTER:
		// Enter and Space both select the current option.
		case KeyEvent.VK_SPACE:
			action.select();
			break;
			
		// Move left
		case KeyEvent.VK_LEFT: 
			action.moveSelectorLeft();
			break;
			
		// Move Up
		case KeyEvent.VK_UP: 
			action.moveSelectorUp();
			break;
			
		// Move Right
		case KeyEvent.VK_RIGHT: 
			action.moveSelectorRight();
			break;
			
		// Move Down
		case KeyEvent.VK_DOWN: 
			action.moveSelectorDown();
			break;
			
		default:
			return false;
		}
		
		// Reset and setup the skill slots again
		gp.ui.skillPoints.setup = false;
		return true;
	}
	
}
