/*
 * Worker task with priority 11 whose first step does nothing except set done.
 */
package pritavio.worker.tasks;

import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

public class EmptyWorkerTask extends WorkerTask {

	public EmptyWorkerTask(GamePanel gp) {
		super(gp, "Empty worker task");
		prio(11);
	}

	@Override
	public void step(int step) {
		done = true;
	}

}
