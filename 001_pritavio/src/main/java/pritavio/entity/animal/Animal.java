/*
 * Entity of type ANIMAL with default speed 1 that, on each update, may steer toward a target
 * entity by setting its path goal before the shared Entity update runs.
 */
package pritavio.entity.animal;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.window.game.GamePanel;

public class Animal extends Entity {
    public Entity target;
    public boolean followTarget;
    public boolean avoidTarget;

    public Animal(GamePanel gp) {
        super(gp);

        type = EntityType.ANIMAL;
        defaultSpeed = 1f;
    }

    @Override
    protected void loadImages() {
        sprite.clear();
        sprite.addSpriteAllDirections("/arrow/%s_1");
    }

    @Override
    public void update() {
        // Following wins when both flags are set.
        if (followTarget) {
            moveCloserToTarget();
        } else if (avoidTarget) {
            moveAwayFromTarget();
        }

        super.update();
    }

    private void moveAwayFromTarget() {

    }

    private void moveCloserToTarget() {
        if (target == null) {
            onPath = false;
            return;
        }

        double dst = Math.sqrt(Math.pow(worldX - target.worldX, 2) + Math.pow(worldY - target.worldY, 2));
        // Within half a tile, for example under 24 px with 48 px tiles, it clears the direction
        // and stops, but leaves onPath as it was.
        if (dst < gp.tileSize() / 2) {
            direction = null;
            return;
        }

        goalX = target.worldX;
        goalY = target.worldY;
        onPath = true;
    }
}
