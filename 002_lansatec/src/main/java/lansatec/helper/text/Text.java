/*
 * Text conversions, each static shortcut creating a throwaway instance and delegating to the
 * matching method.
 */
package lansatec.helper.text;

public class Text implements IText {

	public static String boolToString(boolean value) {
		return new Text().booleanToString(value);
	}

	public static boolean stringToBool(String value) {
		return new Text().stringToBoolean(value);
	}

	public static String intToString(int value) {
		return new Text().integerToString(value);
	}

	public static int stringToInt(String value) {
		return new Text().stringToInteger(value);
	}
	
	public static boolean intToBool(int value) {
		return new Text().integerToBoolean(value);
	}

	@Override
	public String booleanToString(boolean value) {
		return (value) ? "true" : "false";
	}

	@Override
	public boolean stringToBoolean(String value) {
		// True only for "true" in any letter case; any other text or null gives false.
		return Boolean.parseBoolean(value);
	}

	@Override
	public String integerToString(int value) {
		return String.format("%d", value);
	}

	@Override
	public int stringToInteger(String value) {
		// Dots are treated as thousands separators and the comma as a decimal mark: "1.234,56"
		// becomes "1234,56", then "1234", then 1234. Null input throws NullPointerException.
		value = value.replace(".", "");
		if (value.indexOf(",") != -1) {
			value = value.substring(0, value.indexOf(","));
		}
		return Integer.parseInt(value);
	}

	@Override
	public boolean integerToBoolean(int value) {
		// Only exactly 1 maps to true; 0, 2 and -1 all give false.
		if (value == 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toLowerCase(String text) {
		return text.toLowerCase();
	}

	@Override
	public String toUpperCase(String text) {
		return text.toUpperCase();
	}

}
