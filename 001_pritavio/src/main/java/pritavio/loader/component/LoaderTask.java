/*
 * Base for the loader's steps: execute(LoaderPanel) binds the panel and then runs the subclass's
 * execute(), and feedback shows a status message on that panel.
 */
package pritavio.loader.component;

import pritavio.game.Config;
import pritavio.logic.task.Task;
import pritavio.manager.log.L;
import pritavio.window.loader.LoaderPanel;

public abstract class LoaderTask extends Task {
	
	/**
	 * Reference to loader panel.
	 */
	protected LoaderPanel lp;
	
	public LoaderTask(String name) {
		super(name);
	}

	public void execute(LoaderPanel lp) throws InterruptedException {
		// Set first because feedback and subclasses use lp while execute() runs.
		this.lp = lp;
		this.execute();
	}
	
	public void feedback(String message) {
		L.debug(getClass(), String.format("Set loader feedback: %s", message));
		lp.taskMessage = message;
		lp.ui.setup = false;
		lp.repaint();
	}

	protected int getSleepDelay() {
		int delay = 500;
		// Optimized mode cuts the pause from 500 ms to 100 ms.
		if (Config.OPTIMIZE) {
			delay = 100;
		}
		return delay;
	}
	
	protected void sleep() throws InterruptedException {
		sleep(getSleepDelay());
	}
	
	protected void sleep(int delay) throws InterruptedException {
		Thread.sleep(delay);
	}

}
