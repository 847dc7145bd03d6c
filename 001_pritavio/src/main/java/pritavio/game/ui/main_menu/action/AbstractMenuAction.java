/*
 * Base for main-menu actions; it stores the game panel that each subclass reads and changes.
 */
package pritavio.game.ui.main_menu.action;

import pritavio.window.game.GamePanel;

public class AbstractMenuAction {

    protected GamePanel gp;

    public AbstractMenuAction(GamePanel gp) {
        this.gp = gp;
    }
}
