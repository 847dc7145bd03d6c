/*
 * Verifies the inventory image and inventory type of each entity the helper fetches, and shows
 * progress on the loader panel. execute sets a player on the container, then constructs and checks
 * the entities one by one. Afterwards it removes the player, clears the container and logs the
 * elapsed time. A failed check puts the model name and the message on the panel and holds them for
 * two seconds.
 */
package pritavio.loader.component.task;

import java.util.List;

import pritavio.entity.Entity;
import pritavio.entity.EntityAssetHelper;
import pritavio.loader.component.LoaderTask;
import pritavio.loader.component.task.verify.VerifyEntityAction;
import pritavio.logic.time.Stopwatch;
import pritavio.manager.log.L;
import pritavio.window.game.PritavioGame;

public class VerifyEntityModelsTask extends LoaderTask {

	private PritavioGame game;
	
	VerifyEntityAction action;

	public VerifyEntityModelsTask(PritavioGame game) {
		super("Verify entity models...");
		this.game = game;
		this.action = new VerifyEntityAction();
	}

	/**
	 * Fetch all entities.
	 * Check if inventory image for entity is valid.
	 * Check if inventory type for entity is valid.
	 */
	@Override
	public void execute() {
		Stopwatch stopwatch = new Stopwatch();
		stopwatch.start();
		
		try {
			final EntityAssetHelper helper = new EntityAssetHelper(game.gp);
			final List<Entity> entities = helper.fetchAllEntities();
			game.gp.container.setPlayer(); // Player is set while entities are constructed.
			for(int idx=0; idx<entities.size(); idx++) {
				// Reset on each pass because errorFound overwrites taskName with the failing
				// model's name.
				lp.taskName = "Verify entity models...";
				entities.get(idx).onConstruct();
				verifyModel(entities.get(idx));
			}
			// Undoes the temporary player and container contents created for the verification.
			game.gp.container.player = null;
			game.gp.container.clear();
		} catch (InterruptedException e) {}
		
		stopwatch.stop();
		
		L.info(getClass(), String.format("Verification took: %d milisec", stopwatch.diff()));
	}
	
	protected void verifyModel(Entity entity) throws InterruptedException {
		feedback(String.format("Verifying model %s...", entity.getClass().getSimpleName()));
		if (!action.hasEntityCorrectInventoryImage(entity)) {
			errorFound(entity, String.format("Has no valid inventory image!"));
		}
		if (!action.hasEntityCorrectInventoryType(entity)) {
			errorFound(entity, String.format("Has no valid inventory type!"));
		}
	}
	
	protected void errorFound(Entity entity, String message) throws InterruptedException {
		L.error(getClass(), name + " >> Error found!");
		lp.taskName = String.format("Model %s", entity.getClass().getSimpleName());
		feedback(message);
		// A fixed 2000 ms rather than getSleepDelay(), so optimized mode does not shorten it.
		sleep(2000);
	}

}
