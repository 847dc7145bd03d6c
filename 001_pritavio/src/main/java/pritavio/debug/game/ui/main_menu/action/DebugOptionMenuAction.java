/*
 * Option menu action whose load entry is overwritten, after the parent constructor runs, with the
 * debug load action.
 */
package pritavio.debug.game.ui.main_menu.action;

import pritavio.game.ui.main_menu.action.OptionMenuAction;
import pritavio.window.game.GamePanel;

public class DebugOptionMenuAction extends OptionMenuAction {
	
	public DebugOptionMenuAction(GamePanel gp) {
		super(gp);
		
		loadAction = new DebugLoadMenuAction(gp);
	}
}
