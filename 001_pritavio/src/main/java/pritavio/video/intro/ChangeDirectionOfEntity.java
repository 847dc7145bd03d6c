/*
 * One-step cutscene task that sets an entity's facing direction and marks itself done on that same
 * step, so the queue removes it on the next update.
 */
package pritavio.video.intro;

import pritavio.entity.Entity;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

public class ChangeDirectionOfEntity extends WorkerTask {
	private Entity entity;
	private Direction direction;
	
	public ChangeDirectionOfEntity(GamePanel gp, Entity entity, Direction direction) {
		super(gp, "Change direction of entity");
		this.entity = entity;
		this.direction = direction;
	}

	@Override
	public void step(int curStep) {
		entity.direction = direction;
		done = true;
	}
}
