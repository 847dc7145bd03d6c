/*
 * Central logging: the static level methods build a Message carrying the caller's simple class
 * name, store it in one shared instance and print it at once.
 */
package rms.log;

import java.util.ArrayList;
import java.util.List;

/**
 * L - as in log. All messages that should be printed out are sent through this class
 *
 */
public class L {

	private static L instance;

	public static L getInstance() {
		if (instance == null) {
			instance = new L();
		}

		return instance;
	}

	public static void debug(Object from, String message) {
		log(from, message, 0);
	}

	 public static void info(Object from, String message) {
		log(from, message, 1);
	}

	 public static void warning(Object from, String message) {
		log(from, message, 5);
	}

	public static void error(Object from, String message) {
		log(from, message, 9);
	}

	public static void critical(Object from, String message) {
		log(from, message, 10);
	}

	/**
	 * Levels used here are 0, 1, 5, 9 and 10, matching Message.levelToString. The from argument
	 * must be non-null because getClass is called on it.
	 */
	public static void log(Object from, String message, int level) {
		Message msg = new Message();
		msg.from = from.getClass().getSimpleName();
		msg.message = message;
		msg.level = level;
		getInstance().add(msg);
	}

	/**
	 * Every logged message is kept here for the life of the instance and is never removed.
	 */
	private List<Message> messages = new ArrayList<Message>();

	public void add(Message message) {
		messages.add(message);
		System.out.println(message.toString());
	}

	public List<Message> getMessages() {
		return messages;
	}

}
