/*
 * Base for per-entity helpers, holding the panel and the entity they act on. moveDirection moves
 * the entity one speed step in its direction and lets the entity run its own checks. It then
 * reverts the step if those checks or the world bounds set the collision flag.
 */
package pritavio.entity;

import java.util.Random;

import pritavio.entity.player.Player;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public abstract class EntityHelper {
	protected GamePanel gp;
	protected Entity entity;

	public EntityHelper(GamePanel gp, Entity entity) {
		this.gp = gp;
		this.entity = entity;
	}

	public void moveDirection() {
		// Cleared first so only this step's checks can set it. A null direction returns right
		// after, without resetting the draw helper.
		entity.collision = false;
        if(entity.direction == null)
            return;
        switch (entity.direction) {
            case UP: entity.worldY -= entity.getSpeed(); break;
            case DOWN: entity.worldY += entity.getSpeed(); break;
            case LEFT: entity.worldX -= entity.getSpeed(); break;
            case RIGHT: entity.worldX += entity.getSpeed(); break;
        }
        // Runs on the moved position, so the entity can set collision before the revert below.
        entity.onAfterMoveChecks();
		checkWorldBoundries();
        // undo the step when it ran into something
        if(entity.collision) {
            switch (entity.direction) {
            	case UP: entity.worldY += entity.getSpeed(); break;
                case DOWN: entity.worldY -= entity.getSpeed(); break;
                case LEFT: entity.worldX += entity.getSpeed(); break;
                case RIGHT: entity.worldX -= entity.getSpeed(); break;
            }
        }
        
        // Runs after every non-null move, whether or not the step was reverted.
        entity.drawHelper.reset();
	}


	
    public void chooseRandomDirection() {
        // Creates a new Random on each call; each of the four directions is equally likely.
        Random random = new Random();
        Direction[] directions = new Direction[]{Direction.LEFT,Direction.RIGHT, Direction.UP, Direction.DOWN};
        entity.direction = directions[random.nextInt(4)];
    }

	protected void checkWorldBoundries() {
		// Bounds are inclusive: with 50 columns of 48 pixels, worldX 2400 passes and 2401 sets
		// collision. Only the position is checked, not the entity's size.
		if (entity.worldX < 0 || entity.worldX > gp.maxWorldCol() * gp.tileSize()) {
			entity.collision = true;
		} else if(entity.worldY < 0 || entity.worldY > gp.maxWorldRow() * gp.tileSize()) {
			entity.collision = true;
		}
	}

	protected Player player() {
		return this.gp.container.player;
	}
}
