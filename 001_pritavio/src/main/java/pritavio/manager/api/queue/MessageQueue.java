/*
 * Holds a list of strings. getQueue returns the list itself, so callers add and remove items on it
 * directly.
 */
package pritavio.manager.api.queue;

import java.util.ArrayList;
import java.util.List;

public class MessageQueue {

	private List<String> queue;
	
	public MessageQueue() {
		this.queue = new ArrayList<String>();
	}

	public List<String> getQueue() {
		return this.queue;
	}
	
}
