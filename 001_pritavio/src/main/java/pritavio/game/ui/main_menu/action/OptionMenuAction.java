/*
 * Main-menu options that hand work to one LoadMenuAction for the same panel. Continue loads
 * whichever slot lastPlayed names, and shows a dialog if none does. Editor switches the game
 * state, then initializes and starts the editor.
 */
package pritavio.game.ui.main_menu.action;

import javax.swing.JOptionPane;

import pritavio.game.component.GameState;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class OptionMenuAction extends AbstractMenuAction {

    /** Load menu action */
    protected LoadMenuAction loadAction;

    /**
     * Constructor
     * 
     * @param gp Game panel
     */
    public OptionMenuAction(GamePanel gp) {
        super(gp);
        loadAction = new LoadMenuAction(gp);
    }

    public void onNew() {
        L.info(getClass(), "On New...");
        loadAction.onNew();
    }

    public void onContinue() {
        L.info(getClass(), "On Continue...");
        // Each lastPlayed call rescans all three slots. Only the single newest index matches, so
        // at most one slot is loaded.
        if (loadAction.lastPlayed(1)) {
            loadAction.onLoadGame(1);
        } else if(loadAction.lastPlayed(2)) {
            loadAction.onLoadGame(2);
        } else if(loadAction.lastPlayed(3)) {
            loadAction.onLoadGame(3);
        } else {
            JOptionPane.showMessageDialog(null, "Nothing to load!");
        }
    }

    public void onEditor() {
        L.info(getClass(), "On Editor...");
        // The state is set before the editor is initialized and started.
        gp.gameState = GameState.EditorState;
        gp.ui.editor.initialize();
        gp.ui.editor.start();
    }
}
