/*
 * Conversions between booleans, integers and strings plus case changes; Text implements them with
 * static shortcuts.
 */
package lansatec.helper.text;

public interface IText {

	String booleanToString(boolean value);

	boolean stringToBoolean(String value);

	String integerToString(int value);

	int stringToInteger(String value);

	boolean integerToBoolean(int value);

	String toLowerCase(String text);

	String toUpperCase(String text);
}
