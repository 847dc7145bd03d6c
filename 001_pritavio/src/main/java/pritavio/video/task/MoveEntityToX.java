/*
 * Task that moves an entity horizontally toward a fixed x, picking left or right on the first step
 * and ending once within one speed.
 */
package pritavio.video.task;

import pritavio.entity.Entity;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public class MoveEntityToX extends AMoveEntityTask {

	private int targetX;
	private Direction direction;

	public MoveEntityToX(GamePanel gp, Entity entity, int x) {
		super(gp, "Move entity to x", entity);
		this.targetX = x;
	}

	/**
	 * The square root of a square is the absolute distance, so screenX 100 and target 40 give
	 * maxSteps 65.
	 */
	@Override
	protected void initializeOnStart() {
		// max steps from the distance to the target, with a small margin
		maxSteps = (int) Math.sqrt(Math.pow((entity.screenX - targetX), 2)) + 5;
		if (isSmallerThenTargetX(targetX)) {
			direction = Direction.LEFT;
		} else if (targetX > (entity.screenX + entity.getSpeed())) {
			direction = Direction.RIGHT;
		}
	}
	
	@Override
	public void step(int step) {
		super.step(step);

		if (direction == Direction.LEFT) {
			if (isSmallerThenTargetX(targetX)) {
				moveLeft();
				return;
			}
		} else if (direction == Direction.RIGHT) {
			if (targetX > (entity.screenX + entity.getSpeed())) {
				moveRight();
				return;
			}
		}

		// Reached at once when the target started within one speed, since no direction was then
		// chosen.
		done = true;
	}
}
