/*
 * Abstract base for check behaviours that adds nothing to EntityBehaviour beyond the
 * ICheckBehaviour type.
 */
package pritavio.entity.behaviour.check;

import pritavio.entity.Entity;
import pritavio.entity.behaviour.EntityBehaviour;
import pritavio.window.game.GamePanel;

public abstract class CheckBehaviour extends EntityBehaviour implements ICheckBehaviour {

    public CheckBehaviour(GamePanel gp, Entity entity) {
        super(gp, entity);
    }
}
