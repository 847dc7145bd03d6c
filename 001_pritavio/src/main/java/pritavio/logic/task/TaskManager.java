package pritavio.logic.task;

import java.util.ArrayList;
import java.util.List;

public class TaskManager<T extends Task> {

	protected List<T> tasks;

	public TaskManager() {
		this.tasks = new ArrayList<T>();
	}
	
	/**
	 * Adds a task to the end of the list: FIFO
	 * @param task 
	 */
	public void addTask(T task) {
		this.tasks.add(task);
	}
	
	/**
	 * Returns the task at index
	 * @param index
	 * @return
	 */
	public T get(int index) {
		return this.tasks.get(index);
	}
	
	/**
	 * Removes a task and returns if it was removed successfully
	 * @param index
	 * @return
	 */
	public boolean remove(int index) {
		// An index out of range returns false instead of throwing.
		if (index >= 0 && index < this.count()) {
			this.tasks.remove(index);
			return true;
		}
		return false;
	}
	
	/**
	 * Removes and returns the first task in the queue
	 * @return
	 */
	public T next() {
		// An empty queue gives null, so callers must check before use.
		if (this.count() == 0) {
			return null;
		}
		T task = this.tasks.get(0);
		// Removing index 0 shifts every remaining task down one place, which keeps the order first
		// in, first out.
		this.tasks.remove(0);
		return task;
	}
	
	/**
	 * Returns the number of tasks in the queue
	 * @return
	 */
	public int count() {
		return this.tasks.size();
	}
	
	/**
	 * Returns true if all of the tasks are done
	 * @return
	 */
	public boolean done() {
		// This is also true before any task was added, because it only means the queue is empty.
		return this.count() == 0 ? true : false;
	}
	
}
