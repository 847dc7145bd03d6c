/*
 * Shared movement helpers for move behaviours. They shift an entity one speed unit along its
 * direction, reverse that shift, and flag a collision when the entity leaves the world rectangle.
 */
package pritavio.entity.behaviour.move;

import pritavio.entity.Entity;
import pritavio.entity.behaviour.EntityBehaviour;
import pritavio.window.game.GamePanel;

public abstract class MoveBehaviour extends EntityBehaviour implements IMoveBehaviour {

	public MoveBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}

	/**
	 * Screen axes: UP lowers worldY and DOWN raises it. A null direction makes the switch throw
	 * NullPointerException.
	 */
	protected void moveForwards() {
		switch (this.entity.direction) {
		case UP:
			this.entity.worldY -= this.entity.getSpeed();
			break;
		case DOWN:
			this.entity.worldY += this.entity.getSpeed();
			break;
		case LEFT:
			this.entity.worldX -= this.entity.getSpeed();
			break;
		case RIGHT:
			this.entity.worldX += this.entity.getSpeed();
			break;
		default:
			break;
		}
	}

	/**
	 * The exact inverse of moveForwards only while direction and getSpeed() are unchanged between
	 * the two calls.
	 */
	protected void moveBackwards() {
		switch (this.entity.direction) {
		case UP:
			this.entity.worldY += this.entity.getSpeed();
			break;
		case DOWN:
			this.entity.worldY -= this.entity.getSpeed();
			break;
		case LEFT:
			this.entity.worldX += this.entity.getSpeed();
			break;
		case RIGHT:
			this.entity.worldX -= this.entity.getSpeed();
			break;
		default:
			break;
		}
	}

	/**
	 * Allowed range is 0 to maxWorldCol*tileSize inclusive; with 50 columns of 48 pixels, x 2400
	 * passes and 2400.5 collides. Only sets collision and never clears it.
	 */
	protected void checkWorldBoundries() {
		if (this.entity.worldX < 0 || this.entity.worldX > this.gp.maxWorldCol() * this.gp.tileSize()) {

			this.entity.collision = true;

		} else if (this.entity.worldY < 0 || this.entity.worldY > this.gp.maxWorldRow() * this.gp.tileSize()) {

			this.entity.collision = true;
		}
	}

}
