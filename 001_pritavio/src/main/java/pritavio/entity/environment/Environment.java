/*
 * Base for static world entities: it is typed ENVIRONMENT, never moves, and after the inherited
 * refresh runs it calls environmentUpdate, which subclasses override for their own per-refresh
 * logic.
 */
package pritavio.entity.environment;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.window.game.GamePanel;

public class Environment extends Entity {

    public Environment(GamePanel gp) {
        super(gp);
        this.type = EntityType.ENVIRONMENT;
        this.refreshCounter = 0;
        this.maxRefreshCounter = 1000;
    }

    @Override
    protected void moveDirection() {
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        environmentUpdate();
    }

    public void environmentUpdate() {

    }

}
