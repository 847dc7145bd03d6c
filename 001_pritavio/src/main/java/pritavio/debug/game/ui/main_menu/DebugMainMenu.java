/*
 * Extends the main menu with a debug stage window and a debug arena window, shown when menu is 7
 * or 8. Keys go to the active debug window first, both windows are updated on every pass, and the
 * active one is drawn before the base menu. The constructor puts in the debug option and load
 * menus. It also starts a thread that, after one second, moves the option cursor down and back up
 * and then presses Enter on the selected option.
 */
package pritavio.debug.game.ui.main_menu;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import pritavio.game.ui.main_menu.MainMenu;
import pritavio.window.game.GamePanel;

public class DebugMainMenu extends MainMenu {

    public DebugStageMenu dStage;
    public DebugArenaMenu dArena;
    
    public DebugMainMenu(GamePanel gp) {
        super(gp);
        
        this.optionMenu = new DebugOptionMenu(this, gp);
        this.loadMenu = new DebugLoadMenu(this, gp);
        
        this.dStage = new DebugStageMenu(this, gp);
        this.dArena = new DebugArenaMenu(this, gp);
        
        // Sleeps 1000 ms, moves down, waits 100 ms, moves up, waits 100 ms, then enters the
        // option; an interrupt ends the thread with no message.
        Thread t = new Thread(new Runnable() { 
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    DebugMainMenu.this.optionMenu.moveDown();
                    Thread.sleep(100);
                    DebugMainMenu.this.optionMenu.moveUp();
                    Thread.sleep(100);
                    DebugMainMenu.this.optionMenu.onEnterSelectedOption();
                } catch (InterruptedException e) {}
            }
        });
                
        t.start();
    }
    
    @Override
    public void keyInput(KeyEvent event) {
        // Menu 7 is the debug stage and 8 the debug arena. They see keys first. Escape from them
        // ends here; other unhandled keys fall through to the base menu.
        if (this.menu == 7) {
            if (this.dStage.handledKeyInput(event)) return;
        } else if (this.menu == 8) {
            if (this.dArena.handledKeyInput(event)) return;
        }
        
        switch (event.getKeyCode()) {
            // Escape from either debug window returns to menu 0 and clears the option menu's setup
            // flag.
            case KeyEvent.VK_ESCAPE -> {
                if (this.menu == 7 || this.menu == 8) {    
                    this.menu = 0;
                    this.optionMenu.setup = false;
                    // The option menu must not take this Escape too, or its cursor jumps to Exit.
                    return;
                }
            }
        }
                    
        super.keyInput(event);
    }
    
    @Override
    public void update() {
        super.update();
       
        // Both windows are updated whatever the current menu is.
        this.dStage.update();
        this.dArena.update();
    }
    
    @Override
    public void setup() {
        super.setup();
        // Clears both debug windows' setup flags along with the base setup.
        this.dStage.setup = false;
        this.dArena.setup = false;
    }
    
    @Override
    public void draw(Graphics2D g2) {
        // The debug window is drawn first, so the base menu is drawn over it.
        if (this.menu == 7) {
            this.dStage.draw(g2);
        } else if (this.menu == 8) {
            this.dArena.draw(g2);
        }
        
        super.draw(g2);
    }
}
