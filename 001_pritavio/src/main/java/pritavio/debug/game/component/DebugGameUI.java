/*
 * Same game UI as its parent, except that once the base constructor has run, the inherited field
 * mm is set to a DebugMainMenu built on the same panel.
 */
package pritavio.debug.game.component;

import pritavio.debug.game.ui.main_menu.DebugMainMenu;
import pritavio.game.component.GameUI;
import pritavio.window.game.GamePanel;

public class DebugGameUI extends GameUI {

    public DebugGameUI(GamePanel gp) {
        super(gp);
        
        mm = new DebugMainMenu(gp);
    }
}
