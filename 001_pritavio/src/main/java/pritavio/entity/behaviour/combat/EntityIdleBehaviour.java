/*
 * Concrete idle behaviour that passes its panel and entity straight to IdleBehaviour.
 */
package pritavio.entity.behaviour.combat;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityIdleBehaviour extends IdleBehaviour {
    public EntityIdleBehaviour(GamePanel gp, Entity entity) {
        super(gp, entity);
    }
}
