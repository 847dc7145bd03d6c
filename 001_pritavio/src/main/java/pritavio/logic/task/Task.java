/*
 * Named unit of work; subclasses supply execute, which may throw InterruptedException when
 * interrupted.
 */
package pritavio.logic.task;

public abstract class Task {		
	public final String name;
	
	public Task(String name) {
		this.name = name;
	}

	public abstract void execute() throws InterruptedException;
	
}
