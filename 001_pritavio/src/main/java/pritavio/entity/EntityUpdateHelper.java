/*
 * Each update call counts two idle counters up by one. On the 61st call since a counter was last
 * zeroed, it hides the interact or grab key prompt and starts that count again from zero.
 */
package pritavio.entity;

import pritavio.window.game.GamePanel;

public class EntityUpdateHelper extends EntityHelper {

    public EntityUpdateHelper(GamePanel gp, Entity entity) {
        super(gp, entity);
    }

    public void update() {
        //KEY INTERACT IDLE CHECK
        if (++entity.interactCounter > 60) {
            entity.interactCounter = 0;
            entity.showInteractKey = false;
        }
        //ITEM GRAB IDLE CHECK
        if (++entity.grabCounter > 60) {
            entity.grabCounter = 0;
            entity.showGrabKey = false;
        }
    }
}
