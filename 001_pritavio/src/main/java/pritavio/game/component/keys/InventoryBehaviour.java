package pritavio.game.component.keys;

import java.awt.event.KeyEvent;

import pritavio.game.component.GameKeys;
import pritavio.game.ui.window.inventory.InventoryAction;
import pritavio.window.game.GamePanel;

/**
 * 
 * Handles all keyboard / key press logic for the Inventory
 *
 */
public class InventoryBehaviour extends KeyboardBehaviour {
	
	public InventoryAction action;
	
	/**
	 * Create InventoryBehaviour handling the inventory keyboard inputs
	 * @param gp is the GamePanel itself
	 * @param gk is the GameKeys
	 */
	public InventoryBehaviour(GamePanel gp, GameKeys gk) {
		super(gp, gk);
		action = new InventoryAction(gp);
	}

	/**
	 * Handle inventory keyboard input for:
	 * arrow up, down, left, right move the selector
	 * enter check current slot
	 */
	@Override
	public boolean handledKeyInput(KeyEvent key, boolean b) {
		// Handle inventory option presses first
		if (handledOption(key, b)) return true;
		
		if (!b)
			return false;
		
		// Handle keyboard presses
		switch (key.getKeyCode()) {
		case KeyEvent.VK_UP:
			// The x, y delta moves the selector: (0, -1) is up and (1, 0) is right.
			action.moveSelector(0, -1);
			break;
		case KeyEvent.VK_DOWN:
			action.moveSelector(0, 1);
			break;
		case KeyEvent.VK_LEFT:
			action.moveSelector(-1, 0);
			break;
		case KeyEvent.VK_RIGHT:
			action.moveSelector(1, 0);
			break;
		case KeyEvent.VK_ENTER:
			action.selectCurrentSlot();
			break;
		default:
			return false;
		}
		
		return true;
	}
	
	/**
	 * Handle inventory option presses
	 * @param b indicating if the key has been pressed (true) or released (false)
	 */
	public boolean handledOption(KeyEvent key, boolean b) {

		// Check if option window is opened, if not return
		if (!isOptionWindowVisible()) return false;
		
		// If the key has been released, return
		if (!b) return false;
		
		// Handle keyboard presses
		switch (key.getKeyCode()) {
		case KeyEvent.VK_UP:
			action.moveSubSelector(0, -1);
			break;
		case KeyEvent.VK_DOWN:
			action.moveSubSelector(0, 1);
			break;
		case KeyEvent.VK_LEFT:
			// Left and right do nothing, yet still return true. This consumes them so they cannot
			// reach the grid selector behind the option window.
			break;
		case KeyEvent.VK_RIGHT:
			break;
		case KeyEvent.VK_ENTER:
			action.useSelectedOption();
			break;
		default:
			return false;
		}
		
		return true;
	}
	
	/**
	 * @return true if the option window is visible
	 */
	public boolean isOptionWindowVisible() {
		return gp.ui.inventoryOption.visible;
	}
	
}
