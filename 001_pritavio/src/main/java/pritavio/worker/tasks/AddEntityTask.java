/*
 * Abstract worker task base that gives subclasses one helper for handing a projectile to the game
 * panel's entity container.
 */
package pritavio.worker.tasks;

import pritavio.entity.projectile.variants.Projectile;
import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

public abstract class AddEntityTask extends WorkerTask {

	public AddEntityTask(GamePanel gp, String name) {
		super(gp, name);
	}
	
	protected void addEntityToContainer(Projectile projectile) {
		gp.container.addEntity(projectile);
	}

}
