/*
 * Log record filled in by L; toString gives "LEVEL :: SOURCE > text", e.g. level 5 from Panel
 * prints "WARNING :: PANEL > text".
 */
package rms.log;

public class Message {

	String from;
	String message;
	int level;
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(levelToString().toUpperCase());
		sb.append(" :: ");
		sb.append(from.toUpperCase());
		sb.append(" > ");
		sb.append(message);
		return sb.toString();
	}
	
	public String levelToString() {
		switch (level) {
		case 0:
			return "Debug";
		case 1:
			return "Info";
		case 5:
			return "Warning";
		case 9:
			return "Error";
		case 10:
			return "Critical";
		}
		// Any level outside 0, 1, 5, 9 and 10 prints as "?".
		return "?";
	}
	
}
