package pritavio.worker.tasks;

import java.util.ArrayList;
import java.util.List;

import pritavio.entity.projectile.variants.Projectile;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class AddProjectileTask extends AddEntityTask {
	
	private Projectile[] projectiles;
	private List<Long> timeStamps = new ArrayList<>();

	public AddProjectileTask(GamePanel gp, Projectile[] projectiles) {
		// projectiles must not be null, since its length goes into the task name.
		super(gp, String.format("Add projectiles (%d)", projectiles.length));
		this.projectiles = projectiles;
	}
	
	@Override
	public void onConstruct() {
		super.onConstruct();
		// Releases go by time, not by step count, so there is no ceiling: step() lowers maxSteps
		// to the current step once every projectile is out.
		maxSteps = Integer.MAX_VALUE;
		// load timeStamps
		timeStamps.clear();
		long currentTime = System.currentTimeMillis();
		for(int i=0; i<projectiles.length; i++) {
			// Release times are 250 ms apart, starting 250 ms after construction. For example, 3
			// projectiles are due at +250, +500 and +750 ms.
			timeStamps.add(currentTime + (250 * (i+1)));
		}
	}
	
	@Override
	public void step(int step) {
		try {
			long currentTime = System.currentTimeMillis();
			// iterate backwards and remove possible outdated timestamps
			for(int i=timeStamps.size()-1; i>=0; i--) {
				if(timeStamps.get(i) < currentTime) {
					// remove / consume timestamp
					timeStamps.remove(i);
					// Projectiles come out in array order, whichever timestamp expired. A null
					// result means none are left, so the task ends now.
					Projectile nextProjectile = getNextProjectile();
					if(nextProjectile == null) {
						maxSteps = step;
						break;
					}
					addEntityToContainer(nextProjectile);
				}
			}
			// Every timestamp has been consumed, so no more releases will follow.
			if(timeStamps.size() == 0) {
				// out of projectiles
				maxSteps = step;
			}
		} catch(Exception e) {
			// Logged rather than rethrown, so one failing step does not stop later ones.
			L.error(getClass(), "EXCEPTION!!!: " + e.getMessage());
		}
	}
	
	/**
	 * Takes the first non-null slot and clears it, so each projectile is returned at most once.
	 * Returns null when all are taken.
	 */
	private Projectile getNextProjectile() {
		Projectile result = null;
		for(int i=0; i<projectiles.length; i++) {
			if(result == null && projectiles[i] != null) {
				result = projectiles[i];
				projectiles[i] = null;
				break;
			}
		}
		return result;
	}

}
