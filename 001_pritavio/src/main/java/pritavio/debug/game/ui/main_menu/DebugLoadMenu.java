/*
 * The same load menu as LoadMenu, except that its actions are replaced by a DebugLoadMenuAction
 * built on the same panel.
 */
package pritavio.debug.game.ui.main_menu;

import pritavio.debug.game.ui.main_menu.action.DebugLoadMenuAction;
import pritavio.game.ui.main_menu.LoadMenu;
import pritavio.game.ui.main_menu.MainMenu;
import pritavio.window.game.GamePanel;

public class DebugLoadMenu extends LoadMenu {

    public DebugLoadMenu(MainMenu mainMenu, GamePanel gp) {
        super(mainMenu, gp);

        this.actions = new DebugLoadMenuAction(gp);
    }
}
