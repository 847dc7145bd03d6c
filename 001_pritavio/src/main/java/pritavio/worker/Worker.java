package pritavio.worker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pritavio.manager.log.L;

/**
 * A worker has a amount of tasks. It will execute a step of the WorkerTask and
 * will do so until the WorkerTask has been done. If so, the WorkerTask will be 
 * destroyed and another one will be picked up.
 * 
 */
public class Worker {
	// The manager that manages this worker
	private WorkerManager wm;
	// The list of tasks that must be executed; a priority task is added from the caller's thread
	private List<IWorkerTask> tasks;
	/**
	 * While idle, waitCounter counts down update() calls. With a maximum of 5, tasks are fetched
	 * every fifth call. Because the counter starts at 0, the first idle call fetches at once.
	 */
	private int waitCounter, maxWaitCounter;
	// If this worker is pauzed or not
	public boolean pauzed = false;
    
	public Worker() {
		tasks = new CopyOnWriteArrayList<IWorkerTask>();
		// used to delay the amount of checking whether or not new tasks are added
		waitCounter = 0; maxWaitCounter = 5;
	}
    
	public void assignManager(WorkerManager manager) {
		wm = manager;
	}
    
	/**
	 * Add a worker task into this Worker
	 */
	protected void addTask(IWorkerTask task) {
		tasks.add(task);
	}
    
	/**
	 * Executes the Worker
	 */
	public void update() {
		// A paused worker still finishes the tasks it holds, but it never fetches new ones.
		if (pauzed && tasks.size() == 0) {
			return;
		}
		
		if (tasks.size() == 0) {
			if (--waitCounter <= 0) {
				wm.fetchTasks(this);
				waitCounter = maxWaitCounter;
			}
			
			if (tasks.size() == 0) {
				return;
			}
		}
		
		// The loop runs backwards so that remove(i) does not skip an entry. Each call runs one
		// step of every unfinished task.
		for (int i = tasks.size() - 1; i >= 0; i--) {
			if (tasks.get(i).done()) {
				tasks.get(i).onDestruct();
				tasks.remove(i);
				if (tasks.size() == 0) return;
			} else {
				IWorkerTask task = tasks.get(i);
				// Execute
				try {
					L.debug(getClass(), String.format("Worker execute step %d of %s", task.curStep(), task.getName()));
					task.step(task.curStep());
				} catch (Exception e) {
					L.error(getClass(), String.format("Worker Exception: Executing %s throw exception %s", task.getName(), e.getMessage()));
				}
				// The step counts even if it threw, so a failing task still reaches maxSteps and
				// finishes.
				task.curStep(task.curStep() + 1);
				
				if (task.curStep() >= task.maxSteps()) {
					// onDestruct() and removal happen on the next update(), not here.
					task.done(true);
					task.onFinishAction();
				}
			}
		}
	}
	
	/**
	 * Returns the amount of worker tasks which are being handled by this Worker
	 */
	public int taskCount() {
		return tasks.size();
	}
}
