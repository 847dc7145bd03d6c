/*
 * Defend behaviour that starts disabled and logs this at debug level.
 */
package pritavio.entity.behaviour.combat;

import pritavio.entity.Entity;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class EntityDefendlessBehaviour extends EntityDefendBehaviour {
    public EntityDefendlessBehaviour(GamePanel gp, Entity entity) {
        super(gp, entity);
    }

    /**
     * Runs from the EntityBehaviour constructor; super sets the defaults first, and then enabled
     * is turned off.
     */
    @Override
    protected void initialize() {
        super.initialize();

        L.debug(getClass(), "Set Enabled to false!");
        enabled = false;
    }
}
