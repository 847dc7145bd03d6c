/*
 * Medium-priority task that allows twice the given distance in steps, so distance 5 allows 10;
 * each step only sets done.
 */
package pritavio.worker.tasks;

import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

public class FindPathToPlayerTask extends WorkerTask {
	
	private int distance;

	public FindPathToPlayerTask(GamePanel gp, int distance) {
		super(gp, "Find path to player task");
		prio(PRIO_MEDIUM);
		maxSteps(distance * 2);
		this.distance = distance;
	}

	@Override
	public void step(int step) {
		done = true;
	}

}
