/*
 * Shows a debug stage window that draws only the title "D-Stage" on top of the base window. It
 * handles no keys itself, so every key falls back to DebugMainMenu.
 */
package pritavio.debug.game.ui.main_menu;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import pritavio.game.ui.main_menu.AbstractMenuWindow;
import pritavio.game.ui.main_menu.MainMenu;
import pritavio.window.game.GamePanel;

public class DebugStageMenu extends AbstractMenuWindow {

    public DebugStageMenu(MainMenu mainMenu, GamePanel gp) {
        super(mainMenu, gp);
    }
    
    // KEY INPUT
    @Override
    public boolean handledKeyInput(KeyEvent event) {
        // Returning false for every key lets Escape reach DebugMainMenu, which leaves this window.
        switch (event.getKeyCode()) {
            default :
                return false;
        }
    }
    
    @Override
    public void update() {
        super.update();
        
    }

    @Override
    public void draw(Graphics2D g2) {
        super.draw(g2);
        
        drawTitle();
    }

    @Override
    public void setup() {
        super.setup();
        this.title = "D-Stage";
        calculateTitlePosition();
        
    }
}
