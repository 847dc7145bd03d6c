/*
 * Lets animation code switch keyboard input off and back on through the keys object held by gp.mg.
 */
package pritavio.game.component;

import pritavio.window.game.GamePanel;

public class AnimatorManager extends GameComponent {

    public AnimatorManager(GamePanel gp) {
        super(gp);

    }

    public void disableInput() {
        gp.mg.keys.disableInput();
    }

    public void enableInput() {
        gp.mg.keys.enabledInput();
    }



}
