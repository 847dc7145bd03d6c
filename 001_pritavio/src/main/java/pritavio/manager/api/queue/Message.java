/*
 * Carries a priority from the constants, ranging from LOWEST (0) to CRITICAL (9), together with a
 * type string. A new message starts at LOW (1).
 */
package pritavio.manager.api.queue;

public class Message {

	public static final int CRITICAL = 9;
	public static final int HIGH = 8;
	public static final int MEDIUM = 5;
	public static final int LOW = 1;
	public static final int LOWEST = 0;
	private int priority;
	/**
	 * No code in this class assigns it, so type() returns null.
	 */
	private String type;
	
	public Message() {
		this.setPriority(Message.LOW);
	}
	
	public int getPriority() {
		return this.priority;
	}
	
	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	public String type() {
		return this.type;
	}
	
}
