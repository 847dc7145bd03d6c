package pritavio.worker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pritavio.manager.log.L;

/**
 * Handles the delegation of WorkerTasks to Workers.
 * 
 */
public class WorkerManager {
	/**
	 * MAX_HIGH_PRIO_TASKS is the task limit per priority worker. MAX_WORKER_TASKS is both the
	 * per-worker limit in fetchTasks and the cap on the number of priority workers.
	 */
	public static final int MAX_HIGH_PRIO_TASKS = 2;
	public static final int MAX_WORKER_TASKS    = 3;

	// A list of tasks; callers add to it and to the priority workers while the manager's own
	// thread takes from them, so both lists are copy-on-write.
	private List<IWorkerTask> tasks;
	// A list of workers
	private List<Worker> workers, prioWorkers;

	private int maxOfWorkers;
	private volatile Thread thread;

	public WorkerManager() {
		tasks    = new CopyOnWriteArrayList<IWorkerTask>();
		workers  = new ArrayList<Worker>();
		prioWorkers = new CopyOnWriteArrayList<Worker>();
		maxOfWorkers = 5;
	}

	/**
	 * Workers beyond maxOfWorkers are ignored silently and get no manager.
	 */
	public WorkerManager addWorker(Worker worker) {
		if (workers.size() >= maxOfWorkers) {
			return this;
		}
		worker.assignManager(this);
		workers.add(worker);
		return this;
	}

	/**
	 * onConstruct() runs immediately, even when the task then waits in the queue. A task with
	 * priority above 95 goes to the last priority worker holding fewer than 2 tasks. If there is
	 * none, for example before the first update(), it falls back to the common queue.
	 */
	public WorkerManager addTask(IWorkerTask task) {
		task.onConstruct();

		if (task.prio() > 95) {
			for (int i = prioWorkers.size() - 1; i >= 0; i--) {
				if (prioWorkers.get(i).taskCount() < MAX_HIGH_PRIO_TASKS) {
					prioWorkers.get(i).addTask(task);
					
					return this;
				}
			}
		}
		
		tasks.add(task);
		return this;
	}

	/**
	 * Orders the queue from highest to lowest priority. addTask() never sorts, and fetchTasks()
	 * takes from the head, so this must be called explicitly.
	 */
	public WorkerManager sort() {
		Collections.sort(tasks, new Comparator<IWorkerTask>() {
			@Override
			public int compare(IWorkerTask t1, IWorkerTask t2) {
				return t1.prio() < t2.prio() ? 1 :
					t1.prio() > t2.prio() ? -1 : 0;
			}
		});
		
		return this;
	}

	// Synchronized, so the last update of a loop that stop() ended never overlaps the next loop's.
	public synchronized void update() {
		updateAmountOfWorkers();

		// We loop backwards to by-pass missing out a worker
		// when pauzing/unpauzing a worker.
		for (int i = workers.size() - 1; i >= 0; i--) {
			Worker worker = workers.get(i);

			// A paused worker keeps running until it is empty and is then removed.
			if (worker.pauzed && worker.taskCount() > 0) {
				worker.update();
			} else if (worker.pauzed && worker.taskCount() == 0) {
				workers.remove(i);
			} else {
				worker.update();
			}
		}
		
		for (int i = prioWorkers.size() - 1; i >= 0; i--) {
			// An empty priority worker must not update, or its idle fetch would pull ordinary
			// tasks from the common queue.
			if (prioWorkers.get(i).taskCount() == 0) continue;
			
			prioWorkers.get(i).update();
		}
	}

	/**
	 * Determine if the maximum amount of workers is allowed or not
	 */
	protected void updateAmountOfWorkers() {
		// An empty queue with two or more workers adds nothing. With exactly one worker, only a
		// priority worker may be added. A worker is added when the queue is non-empty and there
		// are no workers, or when the queue holds 5 or more tasks. Each call adds at most one
		// worker and one priority worker.
		if (tasks.size() == 0 && workers.size() == 0) {
			return;
		}

		if (tasks.size() == 0 && workers.size() > 1) {
			return;
		}

		boolean addWorker = false;

		if (tasks.size() > 0 && workers.size() == 0) {
			addWorker = true;
		}
		else if (tasks.size() >= 5 && workers.size() < maxOfWorkers) { // Only handle this when the worker count is not the maximum
			addWorker = true;
		}

		if (addWorker && workers.size() < maxOfWorkers) {
			Worker worker = new Worker();
			worker.assignManager(this);
			workers.add(worker);
		}
		
		if (prioWorkers.size() < MAX_WORKER_TASKS) {
			Worker worker = new Worker();
			worker.assignManager(this);
			prioWorkers.add(worker);
		}
	}

	/**
	 * Send some tasks to the worker
	 */
	public void fetchTasks(Worker worker) {
		IWorkerTask task;

		// Moves tasks from the queue head until the worker holds 3 tasks or the queue is empty.
		while ((task = (tasks.size() > 0 ? tasks.get(0) : null)) != null && worker.taskCount() < MAX_WORKER_TASKS) {
			worker.addTask(task);
			// By the task itself, as a sort() from another thread may have moved the head.
			tasks.remove(task);
		}
	}

	/* ---------------------------------- *
	 *         Getters / Setters          *
	 * ---------------------------------- */
	public WorkerManager setMaxWorkers(int max) {
		maxOfWorkers = max;
		return this;
	}

	public int maxWorkers() {
		return maxOfWorkers;
	}

	public int workerCount() {
		return workers.size();
	}
	
	public int prioWorkerCount() {
		return prioWorkers.size();
	}

	public Worker get(int index) {
		return workers.get(index);
	}
	
	public Worker getPrio(int index) {
		return prioWorkers.get(index);
	}
	
	public WorkerManager terminate(int index) {
		workers.remove(index);
		return this;
	}
	
	public WorkerManager terminatePrio(int index) {
		prioWorkers.remove(index);
		return this;
	}

	public int taskCount() {
		return tasks.size();
	}
	
	public IWorkerTask task(int index) {
		return tasks.get(index);
	}
	
	/**
	 * Worker manager will create a thread and automatically update 
	 * itself
	 */
	private void initializeThread() {
		// The loop sleeps 100 ms only while the queue is empty. It runs as long as it is the
		// manager's thread, so stop() ends it even while the queue never empties.
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (thread == Thread.currentThread()) {
						WorkerManager.this.update();
						
						if (tasks.size() == 0) Thread.sleep(100);
					}
				} catch (InterruptedException e) {
					L.debug(getClass(), "Worker manager was interrupted!");
				}
			}
		});
	}

	/**
	 * A live thread is never started twice. After stop() clears the field, start() creates a fresh
	 * thread.
	 */
	public void start() {
		if (thread == null) initializeThread();
		
		if (!thread.isAlive()) thread.start();
	}
	
	public void stop() {
		if (thread != null) thread.interrupt();
		thread = null;
	}
}
