/*
 * Abstract base for idle behaviours, tagging a combat behaviour with IIdleBehaviour and adding
 * nothing else.
 */
package pritavio.entity.behaviour.combat;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public abstract class IdleBehaviour extends CombatBehaviour implements IIdleBehaviour {
    public IdleBehaviour(GamePanel gp, Entity entity) {
        super(gp, entity);
    }
}
