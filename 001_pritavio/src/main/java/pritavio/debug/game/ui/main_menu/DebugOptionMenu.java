/*
 * Adds three options on top of the option menu and passes all other option numbers to the parent.
 * Option 6 runs the editor action, 7 switches the main menu to the debug stage (menu 7), and 8
 * switches it to the debug arena (menu 8). The actions object is replaced with
 * DebugOptionMenuAction.
 */
package pritavio.debug.game.ui.main_menu;

import pritavio.debug.game.ui.main_menu.action.DebugOptionMenuAction;
import pritavio.game.ui.main_menu.MainMenu;
import pritavio.game.ui.main_menu.OptionMenu;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class DebugOptionMenu extends OptionMenu {
    
    public DebugOptionMenu(MainMenu mainMenu, GamePanel gp) {
        super(mainMenu, gp);
        this.actions = new DebugOptionMenuAction(gp);
    }
    
    @Override
    public void onEnterSelectedOption() {
        // The owning main menu must be a DebugMainMenu, or this cast throws.
        DebugMainMenu mainMenu = (DebugMainMenu)this.mainMenu;
        if (this.selectedOption == 6) {
            this.actions.onEditor();
            return;
        } else if (this.selectedOption == 7)  {
            L.debug(this.getClass(), "NAVIGATE TO DEBUG STAGE");
            mainMenu.menu = 7;
            return;
        } else if (this.selectedOption == 8)  {
            L.debug(this.getClass(), "NAVIGATE TO DEBUG ARENA");            
            mainMenu.menu = 8;
            // Resets the arena to the monster step and clears its setup flag, so each visit starts
            // again at monster selection.
            mainMenu.dArena.subMenu = 1;
            mainMenu.dArena.setup = false;
            return;
        }
        
        super.onEnterSelectedOption();
    }
}
