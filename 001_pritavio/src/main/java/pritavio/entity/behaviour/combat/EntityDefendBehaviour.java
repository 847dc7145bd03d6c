/*
 * Concrete defend behaviour that passes its panel and entity straight to DefendBehaviour.
 */
package pritavio.entity.behaviour.combat;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityDefendBehaviour extends DefendBehaviour {
    public EntityDefendBehaviour(GamePanel gp, Entity entity) {
        super(gp, entity);
    }
}
