/*
 * Pauses a task queue for a delay in milliseconds: step 1 stores the release time, and each later
 * step sets curStep back to 1, so step 2 repeats until the time passes.
 */
package pritavio.video.intro;

import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

public class WaitTask extends WorkerTask {

	private long delay;
	private long currentTime;
	private long releaseTime;

	public WaitTask(GamePanel gp, long delayInMilis) {
		super(gp, "Wait task");
		this.delay = delayInMilis;
		this.maxSteps = 2;
	}

	@Override
	public void step(int curStep) {
		currentTime = System.currentTimeMillis();
		if (curStep == 1) {
			releaseTime = currentTime + delay;
		} else {
			if (currentTime > releaseTime) {
				done = true;
			} else {
				// Stay on this step until the delay has passed
				this.curStep = maxSteps - 1;
			}
		}
	}
}
