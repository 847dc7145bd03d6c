/*
 * Moves an entity one step per update, either steering it through its list of move targets or
 * walking it in its current direction. Target handling only picks a direction or snaps onto the
 * target. Movement then goes through MoveBehaviour: step forwards, run the entity's own after-move
 * checks, test the world bounds, and step back if any check flagged a collision.
 */
package pritavio.entity.behaviour.move;

import java.awt.geom.Point2D;

import pritavio.entity.Entity;
import pritavio.logic.direction.Direction;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class EntityMoveBehaviour extends MoveBehaviour {

	public EntityMoveBehaviour(GamePanel gp, Entity entity) {
		super(gp, entity);
	}

	@Override
	public void update() {
		// With no targets the entity keeps its current direction. moveTargetIndex must be a valid
		// index into moveTargets here.
		if (1 <= entity.moveTargets.size()) {
			boolean atX = false;
			boolean atY = false;

			float speed = this.entity.getSpeed();
			Point2D.Float target = this.entity.moveTargets.get(this.entity.moveTargetIndex);

			// X is tested before Y, so when both axes are off target the Y branch overwrites the
			// direction and vertical travel wins.
			if (this.entity.worldX + speed <= target.x) {
				this.entity.direction = Direction.RIGHT;
			} else if (this.entity.worldX - speed >= target.x) {
				this.entity.direction = Direction.LEFT;
			} else if (this.entity.worldX + speed >= target.x && this.entity.worldX - speed <= target.x) {
				this.entity.worldX = target.x; // Snap to target to avoid jiggling
				atX = true;
			}

			if (this.entity.worldY + speed <= target.y) {
				this.entity.direction = Direction.DOWN;
			} else if (this.entity.worldY - speed >= target.y) {
				this.entity.direction = Direction.UP;
			} else if (this.entity.worldY + speed >= target.y && this.entity.worldY - speed <= target.y) {
				this.entity.worldY = target.y; // Snap to target to avoid jiggling
				atY = true;
			}

			// Targets wrap around: with 3 targets the index runs 0, 1, 2, 0, and the entity does
			// not move on the tick it arrives.
			if (atX && atY) {
				// Switch to next target
				this.entity.moveTargetIndex = this.entity.moveTargetIndex + 1 < this.entity.moveTargets.size() //
						? this.entity.moveTargetIndex + 1 //
						: 0;
				return; // Return here to avoid drawHelper reset
			}
		}

		// Collision is cleared before the checks so only this tick's checks can set it.
		this.entity.collision = false;

		// Without targets a null direction means no movement, and moveForwards would throw on a
		// null switch.
		if (this.entity.direction == null) {
			return;
		}

		this.moveForwards();

		// Any failure in the entity's own checks is logged with its class name and ends the whole
		// process.
		try {
			this.entity.onAfterMoveChecks();
		} catch (Exception e) {
			L.error(getClass(), "EXCEPTION FOUND!");
			L.error(getClass(), "CLASS: " + this.entity.getClass().getSimpleName());
			e.printStackTrace();
			System.exit(-1);
		}

		this.checkWorldBoundries();

		// Undoing the step needs the same speed and direction as moveForwards used.
		if (this.entity.collision) {
			this.moveBackwards();
		}

		// Draw
		this.entity.drawBehaviour.refresh();
		// Reached only after a real step; the arrival branch above returns before this reset.
		this.entity.drawHelper.reset();
	}
}
