/*
 * Turns keyboard events into game actions by passing each key press down a fixed chain of
 * handlers, stopping at the first one that reports it handled the key. The chain first checks the
 * disabled flag and the menu, video, character creation and editor states. It then checks the
 * window-closing and quit keys, then open windows, admin shortcuts, chat, movement and player
 * behaviours, and finally the global toggles in otherInput. Releases skip most of the chain and
 * reach only the movement behaviour and otherInput. The behaviour objects are built with this
 * instance, so they can read its public flags such as movementDisabled.
 */
package pritavio.game.component;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import pritavio.entity.Entity;
import pritavio.game.Struct;
import pritavio.game.component.keys.ChatBehaviour;
import pritavio.game.component.keys.InventoryBehaviour;
import pritavio.game.component.keys.PlayerBehaviour;
import pritavio.game.component.keys.PlayerMoveBehaviour;
import pritavio.game.component.keys.SkillPointsBehaviour;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;
import pritavio.worker.tasks.EmptyWorkerTask;

public class GameKeys extends GameComponent implements KeyListener {
    
    // Is a key being pressed
    public boolean upPressed, downPressed, rightPressed, leftPressed;
    
    // Disable input
    public boolean movementDisabled = false;
	/**
	 * Checked only at the start of keyPressed; releases are still routed, so the movement
	 * behaviour still sees keys going up.
	 */
	public boolean inputDisabled;
    
    // Player key listener
    public PlayerBehaviour player;
    
    // Player movement key listener
    public PlayerMoveBehaviour move;

    // Key listener for inventory window
    public InventoryBehaviour inventory;

    /**
     * Consulted only while the skill points window is visible.
     */
    private SkillPointsBehaviour skillPoints;
    
    // Text input
    private ChatBehaviour chat;

    /**
     * Each behaviour receives this instance as well as the panel, so they can reach the flags and
     * behaviours held here.
     */
    public GameKeys(GamePanel gp) {
        super(gp);
    
        // Load keyboard listeners
        this.player = new PlayerBehaviour(gp, this);
        this.move = new PlayerMoveBehaviour(gp, this);
        this.inventory = new InventoryBehaviour(gp, this);
        this.skillPoints = new SkillPointsBehaviour(gp, this);
        this.chat = new ChatBehaviour(gp, this);
    }
    
    /**
     * Looks if player has pressed a button
     * @param e Button pressed
     */
    @Override
    public void keyPressed(KeyEvent e) {
    	if(inputDisabled) {
    		return;
    	}
    	
    	if(handledMainMenu(e)) {
    		return;
    	}
    	
        // Escape and Q are checked before every window, so they still act while a window is open.
        // Escape stops here only if closeOpenWindow reports it closed something; otherwise it may
        // travel on to otherInput, which saves and returns to the main menu.
        if(escape(e)) {
            return;
        }
        
        // Input is blocked if achievement window is opened
        if(gp.ui.achievement.visible) {
            L.debug(this.getClass(), "Input blocked in achievement window!");
            return;
        }
        
        // Each window handler is asked only while its window is visible, and a false result lets
        // the key fall through to the next handler.
        if(gp.ui.skillPoints.visible && this.skillPoints.handledKeyInput(e, true)) {
            return;
        }
        
        if(gp.ui.dialogue.visible && gp.ui.dialogue.handledKeyInput(e, true)) {
            return;
        }
    	
        if(gp.ui.inventory.visible && this.inventory.handledKeyInput(e, true)) {
            return;
        }
    
        // Admin commands
        if(this.handledAdminKeyInput(e, true)) {
            return;
        }
        
        if(this.chat.handledKeyInput(e, true)) {
            return;
        }
        
        if(this.move.handledKeyInput(e, true)) {
            return;
        }
        
        if(this.player.handledKeyInput(e, true)) {
            return;
        }
        
        // Reached only when no earlier handler took the key; its result is ignored here.
        otherInput(e, true);
    }
    
    @Override
    public void keyReleased(KeyEvent e) {
    	// Releases bypass inputDisabled and the window handlers, so a key released after input was
    	// disabled still reaches the movement behaviour.
    	if(move.handledKeyInput(e, false)) {
    		return;
    	}
    	
    	otherInput(e, false);
    }

    @Override
    public void keyTyped(KeyEvent e) {}

    /**
     * Claims every key while a non-play screen owns the keyboard: the main menu, character
     * creation and editor receive the event, and in VideoState the key is swallowed without any
     * action. For other states it returns false so the normal chain runs.
     */
    protected boolean handledMainMenu(KeyEvent e) {
    	if (gp.gameState == GameState.MainMenuState) {
            gp.ui.mm.keyInput(e);
            return true;
        }
        
        if (gp.gameState == GameState.VideoState) {
            return true;
        }
        
        if (gp.gameState == GameState.CharacterCreation) {
            gp.ui.cc.keyInput(e);
            return true;
        }
    
        if (gp.gameState == GameState.EditorState) {
            gp.ui.editor.keyInput(e);
            return true;
        }
        
        return false;
    }
    
    /**
     * Returns false for non-admins, for releases and while chat is typing, so admin commands fire
     * once per press and typed letters reach the chat.
     */
    protected boolean handledAdminKeyInput(KeyEvent e, boolean pressed) {
        if(!this.gp.mg.isAdmin || this.gp.ui.chat.typing) {
            return false;
        }
    
        // Starts true and is cleared only by the default branch, so any listed key counts as
        // handled.
        boolean handled = true;
        if(!pressed) {
            return false;
        }
        
        // Admin commands
        switch (e.getKeyCode()) {
            case KeyEvent.VK_1: player().fireProjectile(); break;

            case KeyEvent.VK_2: player().fireProjectileRain(); break;

            case KeyEvent.VK_3: player().fireMeteor(); break;

            case KeyEvent.VK_P: // Add some empty work for workers
                // Thirty tasks are queued before a single sort, so the worker queue is reordered
                // once for the whole batch.
                int count = 30;
                for(int i = 0; i < count; i++) {
                    gp.worker.addTask(new EmptyWorkerTask(gp));
                }

                gp.worker.sort();
                break;

            case KeyEvent.VK_W: player().throwInventoryInTheWorld(); break;

            case KeyEvent.VK_H: player().receiveDamage(15); break;

            case KeyEvent.VK_J: player().receiveHealth(15); break;

            case KeyEvent.VK_N: player().receiveExperience(30); break;

            case KeyEvent.VK_M: player().decreaseExperience(30); break;

            case KeyEvent.VK_Y: player().receiveDamage(player().maxHP); break;

            case KeyEvent.VK_T:
                // Walks the entity list from the end, flipping each entity's range circle flag and
                // clearing its setup flag.
                for(int i = gp.container.entities.size()-1; i >= 0; i--) {
                    Entity entity = gp.container.entities.get(i);
                    entity.showRangeCircle = !entity.showRangeCircle;
                    entity.setup = false;
                }
                break;

            case KeyEvent.VK_R:
                // A dead player's R is the respawn key.
                if(player().hp == 0) return false;
                for(int i = gp.container.entities.size()-1; i >= 0; i--) {
                    Entity entity = gp.container.entities.get(i);
                    L.debug(this.getClass(), "Entity:  " + entity.name + " - pos: " + entity.worldX + ", " + entity.worldY);
                    entity.showCollisionRect = !entity.showCollisionRect;
                    entity.setup = false;
                }
                break;

            case KeyEvent.VK_D: gp.ui.debugging = !gp.ui.debugging; break;
        
            default:
                handled = false;
                break;
        }
        
        return handled;
    }
    
    protected boolean escape(KeyEvent e) {
        // While chat is typing, Escape and Q return false, so they continue down the chain instead
        // of closing windows or quitting.
        if(this.gp.ui.chat.typing) return false;
        
        switch (e.getKeyCode()) {
            case KeyEvent.VK_ESCAPE:
                return this.gp.ui.closeOpenWindow(); // Closes opened window

            case KeyEvent.VK_Q:
                L.warning(this.getClass(), "Q Pressed!");
                this.gp.mg.exitGame(); // Exit game
                return true;

            default: return false;
        }
    }
    
    protected boolean otherInput(KeyEvent e, boolean pressed) {
        // Only presses act; releases return false for every key.
        if(!pressed) return false;
        
        switch (e.getKeyCode()) {
            case KeyEvent.VK_ESCAPE:
                // Writes the game state into the shared data map, then handleGameState applies it
                // before the save is written.
                gp.mg.data.put("gameState", Struct.gameStateToString(GameState.GameMenuState));
                gp.mg.data.put("gameState", Struct.gameStateToString(GameState.MainMenuState));
                gp.mg.handleGameState();
                gp.mg.saveGame();
                // The menu is set up again from the save just written
                gp.ui.mm.setup = false;
                break;
            
            case KeyEvent.VK_I:
                // Close the option window if it is opened
                if(this.inventory.action.isOptionWindowOpened()) {
                    this.inventory.action.closeOptionWindow();
                }

                // Open or close inventory
                if(!this.inventory.action.isWindowOpened()) {
                    this.inventory.action.openWindowWithEntity(this.player()); // Show players items
                }
                else {
                    this.inventory.action.closeWindow();
                }
                break;
            
            case KeyEvent.VK_A:
                gp.ui.achievement.toggleVisibility();
                break;
            
            case KeyEvent.VK_S:
                // Unlike the achievement window, the skill points window is toggled by flipping
                // its visible field directly.
                gp.ui.skillPoints.visible = !gp.ui.skillPoints.visible;
                break;

            default: return false;
        }
        
        return true;
    }
    
    
    // Disables the keyboard input
    public void disableInput() {
        // Blocks keyPressed only; keyReleased does not check this flag.
        this.inputDisabled = true;
        L.info(this.getClass(), "Disabled keyboard input");
    }
    
    // Enables the keyboard input
    public void enabledInput() {
        // Clears the flag set by disableInput, so presses run through the whole chain again.
        this.inputDisabled = false;
        L.info(this.getClass(), "Enabled keyboard input");
    }
    
    // Disables the keyboard movement
    public void disableMovement() {
        // PlayerMoveBehaviour reads this flag; nothing in this class does.
        this.movementDisabled = true;
        L.info(this.getClass(), "Disabled keyboard movement");
    }
    
    // Enables the keyboard movement
    public void enableMovement() {
        this.movementDisabled = false;
        L.info(this.getClass(), "Enabled keyboard movement");
    }
    
}
