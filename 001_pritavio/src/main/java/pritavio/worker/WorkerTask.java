/*
 * Base class for stepped background jobs. A subclass supplies step(int), and Worker calls it with
 * the current step, advances the counter and, once maxSteps is reached, marks the task done and
 * calls onFinishAction. Defaults are medium priority, step 0, ten steps and not done. Values
 * stored with set go into data, which is passed to the finish action.
 */
package pritavio.worker;

import java.util.HashMap;
import java.util.Map;

import pritavio.game.component.GameComponent;
import pritavio.logic.action.Action;
import pritavio.window.game.GamePanel;

public abstract class WorkerTask extends GameComponent implements IWorkerTask {
	// A priority (int) - The higher the earlier this event will be popped of the list
	private int prio;
	private String name;

	// Action executed once all steps are done
	private Action finishAction;

	// Execution data
	public int curStep, maxSteps;
	public boolean done;

	// Data that the action may need
	protected Map<String, String> data;

	public WorkerTask(GamePanel gp, String name) {
		super(gp);

		this.name = name;

		data = new HashMap<String, String>();
		prio(PRIO_MEDIUM);
		curStep(0);
		maxSteps(10);
		done(false);
	}

	@Override
	public void onConstruct() {
	}

	@Override
	public void onDestruct() {
	}

	protected void set(String key, String value) {
		data.put(key, value);
	}

	public void onFinishAction() {
		// A task with no finish action set ends without running anything.
		if (finishAction != null) {
			finishAction.execute(data);
		}
	}

	public void setFinishAction(Action action) {
		this.finishAction = action;
	}

	/* ---------------------------------- *
	 *           Event overrides          *
	 * ---------------------------------- */
	public boolean done() {
		return done;
	}
	
	public IWorkerTask done(boolean done) {
		this.done = done;
		return this;
	}

	public int prio() {
		return prio;
	}

	/**
	 * Final, so the constructor's call to it cannot be redirected by a subclass override.
	 */
	public final WorkerTask prio(int prio) {
		this.prio = prio;
		return this;
	}
	
	public final IWorkerTask curStep(int step) {
		this.curStep = step;
		return this;
	}
	
	public final int curStep() {
		return this.curStep;
	}
	
	public final WorkerTask maxSteps(int max) {
		this.maxSteps = max;
		return this;
	}
	
	public final int maxSteps() {
		return this.maxSteps;
	}

	public final String getName() {
		return this.name;
	}
}
