/*
 * Concrete check behaviour that passes its panel and entity straight to CheckBehaviour.
 */
package pritavio.entity.behaviour.check;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class EntityCheckBehaviour extends CheckBehaviour {
    public EntityCheckBehaviour(GamePanel gp, Entity entity) {
        super(gp, entity);
    }
}
