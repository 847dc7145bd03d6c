/*
 * Abstract base for defend behaviours, tagging a combat behaviour with IDefendBehaviour and adding
 * nothing else.
 */
package pritavio.entity.behaviour.combat;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public abstract class DefendBehaviour extends CombatBehaviour implements IDefendBehaviour {
    public DefendBehaviour(GamePanel gp, Entity entity) {
        super(gp, entity);
    }
}
