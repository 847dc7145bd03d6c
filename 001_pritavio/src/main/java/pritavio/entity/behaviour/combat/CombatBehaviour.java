/*
 * Abstract base for combat behaviours: an EntityBehaviour also typed as ICombatBehaviour, with no
 * added state or logic.
 */
package pritavio.entity.behaviour.combat;

import pritavio.entity.Entity;
import pritavio.entity.behaviour.EntityBehaviour;
import pritavio.window.game.GamePanel;

public abstract class CombatBehaviour extends EntityBehaviour implements ICombatBehaviour {
    public CombatBehaviour(GamePanel gp, Entity entity) {
        super(gp, entity);
    }
}
