/*
 * Abstract base for attack behaviours, tagging a combat behaviour with IAttackBehaviour and adding
 * nothing else.
 */
package pritavio.entity.behaviour.combat;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public abstract class AttackBehaviour extends CombatBehaviour implements IAttackBehaviour {
    public AttackBehaviour(GamePanel gp, Entity entity) {
        super(gp, entity);
    }
}
