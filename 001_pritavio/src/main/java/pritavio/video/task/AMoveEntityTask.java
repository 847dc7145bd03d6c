/*
 * Base for tasks that walk an entity across the screen one speed at a time. The step method calls
 * initializeOnStart only when step is 1, so subclasses plan there before their own step logic.
 * Each move sets the facing, shifts screenX or screenY by the speed and advances the sprite. Each
 * comparison tells whether the target is still more than one speed away on that side.
 */
package pritavio.video.task;

import pritavio.entity.Entity;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

public abstract class AMoveEntityTask extends WorkerTask {

	protected Entity entity;

	public AMoveEntityTask(GamePanel gp, String name, Entity entity) {
		super(gp, name);
		this.entity = entity;
	}

	@Override
	public void step(int step) {
		if (step == 1) {
			initializeOnStart();
		}
	}

	protected void initializeOnStart() {
		// for subclass
	}

	public void moveUp() {
		entity.direction = Direction.UP;
		entity.screenY -= entity.getSpeed();
		entity.sprite.update();
	}

	public void moveDown() {
		entity.direction = Direction.DOWN;
		entity.screenY += entity.getSpeed();
		entity.sprite.update();
	}
	
	public void moveLeft() {
		entity.direction = Direction.LEFT;
		entity.screenX -= entity.getSpeed();
		entity.sprite.update();
	}

	public void moveRight() {
		entity.direction = Direction.RIGHT;
		entity.screenX += entity.getSpeed();
		entity.sprite.update();
	}
	
	/**
	 * With screenX 100 and speed 4, target 90 gives true at 100 and 96 but false at 92, so a walk
	 * stops within one speed of the target.
	 */
	public boolean isSmallerThenTargetX(int targetX) {
		if (targetX < entity.screenX - entity.getSpeed()) {
			return true;
		}
		
		return false;
	}
	
	public boolean isBiggerThenTargetX(int targetX) {
		if (targetX > entity.screenX + entity.getSpeed()) {
			return true;
		}
		
		return false;
	}
	
	public boolean isSmallerThenTargetY(int targetY) {
		if (targetY < entity.screenY - entity.getSpeed()) {
			return true;
		}
		
		return false;
	}
	
	public boolean isBiggerThenTargetY(int targetY) {
		if (targetY > entity.screenY + entity.getSpeed()) {
			return true;
		}
		
		return false;
	}
	
}
