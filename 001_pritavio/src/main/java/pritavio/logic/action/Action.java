/*
 * Base for named actions. The no-argument execute calls the subclass's execute with a new, empty
 * variable map.
 */
package pritavio.logic.action;

import java.util.HashMap;
import java.util.Map;

public abstract class Action {

	private final String name;
	
	public Action(String name) {
		this.name = name;
	}
	
	public void execute() {
		execute(new HashMap<String, String>());
	}
	
	
	public abstract void execute(Map<String, String> variables);
	
	
	public final String getName() {
		return name;
	}
	
}
