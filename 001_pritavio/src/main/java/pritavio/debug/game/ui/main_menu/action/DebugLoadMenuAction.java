/*
 * Replaces the load action's world-setup hook so that loading creates a DebugAssetAndActionSpawner
 * and calls its run method directly.
 */
package pritavio.debug.game.ui.main_menu.action;

import pritavio.debug.game.DebugAssetAndActionSpawner;
import pritavio.game.ui.main_menu.action.LoadMenuAction;
import pritavio.window.game.GamePanel;

public class DebugLoadMenuAction extends LoadMenuAction {

	public DebugLoadMenuAction(GamePanel gp) {
		super(gp);
	}

	@Override
	protected void runDebugWorldSetupThread() {
		new DebugAssetAndActionSpawner(gp).run();
	}
}
