/*
 * Compares strings in reverse character order: the first differing char decides, and the higher
 * char sorts first.
 */
package pritavio.logic.comparator;

public class StringComparator {

	public int compare(String line1, String line2) {
		for (int i = 0; i < line1.length() && i < line2.length(); i++) {
			if (line1.charAt(i) < line2.charAt(i)) {
				return 1;
			} else if (line1.charAt(i) > line2.charAt(i)) {
				return -1;
			}
		}
		
		// When one string is a prefix of the other, as with "ab" and "abc", the longer one sorts
		// first.
		if (line1.length() < line2.length()) {
			return 1;
		} else if (line1.length() > line2.length()) {
			return -1;
		}
	
		return 0;
	}

}
