/*
 * Task that moves an entity vertically toward a fixed y. It chooses up for a smaller target y and
 * down for a larger one, then ends once within one speed.
 */
package pritavio.video.task;

import pritavio.entity.Entity;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public class MoveEntityToY extends AMoveEntityTask {

	protected int targetY;
	private Direction direction;

	public MoveEntityToY(GamePanel gp, Entity entity, int y) {
		super(gp, "Move entity to y", entity);
		this.targetY = y;
	}

	/**
	 * maxSteps is the absolute distance plus 5, e.g. screenY 300 and target 200 give 105.
	 */
	@Override
	protected void initializeOnStart() {
		// max steps from the distance to the target, with a small margin
		maxSteps = (int) Math.sqrt(Math.pow((entity.screenY - targetY), 2)) + 5;
		if (isSmallerThenTargetY(targetY)) {
			direction = Direction.UP;
		} else if (isBiggerThenTargetY(targetY)) {
			direction = Direction.DOWN;
		}
	}

	@Override
	public void step(int step) {
		super.step(step);

		if (direction == Direction.UP) {
			if (isSmallerThenTargetY(targetY)) {
				moveUp();
				return;
			}
		} else if (direction == Direction.DOWN) {
			if (isBiggerThenTargetY(targetY)) {
				moveDown();
				return;
			}
		}

		// Also reached on the first step when no direction was set.
		done = true;
	}

}
