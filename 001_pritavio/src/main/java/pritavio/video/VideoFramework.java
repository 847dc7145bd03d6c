package pritavio.video;

import java.util.ArrayList;
import java.util.List;

import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;
import pritavio.worker.WorkerTask;

/**
 * Runs a queue of worker tasks one after another, e.g. for cut-scenes.
 */
public class VideoFramework extends GameComponent {
	public boolean initialized;
	
	protected List<WorkerTask> tasks = new ArrayList<WorkerTask>();

	public VideoFramework(GamePanel gp) {
		super(gp);
		initialized = false;
	}
	
	protected void initialize() {
		initialized = true;
	}
	
	@Override
	public void update() {
		// Initialization runs lazily at the first update or setup, whichever comes first.
		// Subclasses build their task queue there.
		if (!initialized) {
			initialize();
		}
		
		super.update();
		
		// Handle all tasks
		updateTasks();
	}
	
	/**
	 * Advances the first queued task by one step and removes it once it is done.
	 */
	protected void updateTasks() {
		// Only the head task advances. A finished task is removed on the next call, which costs
		// one extra frame.
		int taskCount = taskCount();
		if (taskCount == 0) {
			return;
		}
		WorkerTask task = tasks.get(0);
		if (task.done) {
			tasks.remove(0);
		} else {
			// curStep is incremented before step(), so steps are 1-based.
			task.curStep ++;
			task.step(task.curStep);
			if (task.curStep >= task.maxSteps) {
				task.done = true;
			}
		}
	}
	
	@Override
	public void setup() {
		if (!initialized) {
			initialize();
		}
		
		super.setup();
	}
	
	public int taskCount() {
		return tasks.size();
	}
}
