/*
 * Concrete attack behaviour that passes its panel and entity straight to AttackBehaviour.
 */
package pritavio.entity.behaviour.combat;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityAttackBehaviour extends AttackBehaviour {

    public EntityAttackBehaviour(GamePanel gp, Entity entity) {
        super(gp, entity);
    }
}
