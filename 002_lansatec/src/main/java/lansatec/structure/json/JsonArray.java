package lansatec.structure.json;

import java.util.ArrayList;
import java.util.List;

public class JsonArray {

	private boolean debugging;
	private List<JsonObject> jsonObjects;

	public JsonArray() {
		this(false);
	}

	public JsonArray(boolean debugging) {
		this.debugging = debugging;
		this.jsonObjects = new ArrayList<>();
	}

	public JsonArray(String jsonArray) {
		this(jsonArray, false);
	}

	public JsonArray(String jsonArray, boolean debugging) {
		this.debugging = debugging;
		this.jsonObjects = new ArrayList<>();
		fromJsonArray(jsonArray);
	}

	private void debug(String message) {
		if (debugging) {
			System.out.println(message);
		}
	}

	/**
	 * Parses a json array and adds each contained object to this array
	 *
	 * @param jsonArray
	 *            [{},{},{}]
	 */
	public void fromJsonArray(String jsonArray) {

		debug("FROM JSON ARRAY: " + jsonArray);
		// Input that is not wrapped in square brackets is ignored and leaves the array unchanged.
		// A null value throws.
		if (!(jsonArray.startsWith("[") && jsonArray.endsWith("]"))) {
			return;
		}

		// Get rid of brackets
		jsonArray = jsonArray.substring(1, jsonArray.length() - 1);
		debug("JsonArray: " + jsonArray);

		// bracketCount is the curly-brace nesting depth; 0 means the scan is between objects.
		int bracketCount = 0;
		// Braces inside a quoted string are text and leave bracketCount alone.
		boolean quoted = false;
		int length = jsonArray.length();
		char c = ';';
		String jsonString = "";

		boolean addToJson = true;
		boolean generateJson = false;
		for (int idx = 0; idx < length; idx++) {
			generateJson = false;
			c = jsonArray.charAt(idx);
			if (c == '"') {
				quoted = !quoted;
			}
			// The outer opening brace is skipped here and added back when the object is generated.
			if (c == '{' && bracketCount == 0) {
				bracketCount++;// opening bracket of an object is not added, it is put back when the object is generated
				addToJson = true;
				generateJson = false;
			} else {
				if (c == '{' && bracketCount > 0 && !quoted) {
					bracketCount++;
					addToJson = true;
					generateJson = false;
				} else if (c == '}' && bracketCount > 1 && !quoted) {
					bracketCount--;
					addToJson = true;
					generateJson = false;
				} else if (c == '}' && bracketCount == 1 && !quoted) {
					bracketCount--;
					addToJson = false;
					generateJson = true;
				} else if (c == ',' && bracketCount == 0) {
					continue;
				}

				if (addToJson) {
					jsonString += c;
					debug(String.format("JsonString <%s>", jsonString));
				} else if (generateJson) {
					// Example: [{"a":1},{"b":2}] yields {"a":1} and then {"b":2}. Text after the
					// last closing brace never becomes an object.
					jsonString = String.format("%s%s%s", '{', jsonString, '}');
					debug("GENRATE JSON: " + jsonString);
					JsonObject jsonObject = new JsonObject(jsonString, debugging);
					addJsonObject(jsonObject);
					jsonString = "";
					addToJson = true;
					generateJson = false;
				}
			}
		}
	}

	/**
	 * Prints the key values of all json objects
	 */
	protected void printKeyValues() {
		debug("Print Array Key Value");
		for (JsonObject jsonObj : jsonObjects) {
			jsonObj.printKeyValue();
		}
	}

	/**
	 * Adds {@link JsonObject} to array
	 */
	public void addJsonObject(JsonObject jsonObj) {
		jsonObjects.add(jsonObj);
		debug("Added JsonObject to array: " + jsonObj.toJsonString());
	}

	/**
	 * Return {@link JsonObject} from array list of JsonObjects at given index
	 */
	public JsonObject getJsonObjectAt(int idx) {
		// An index outside 0..size()-1 throws from the underlying list.
		return this.jsonObjects.get(idx);
	}

	/**
	 * Return size of array of {@link JsonObject}
	 */
	public int size() {
		return this.jsonObjects.size();
	}

	/**
	 * Returns the live list, so changes to it change this array.
	 */
	public List<JsonObject> getJsonObjects() {
		return this.jsonObjects;
	}

	/**
	 * Builds the json array string from the contained objects
	 */
	public String toJsonString() {
		StringBuilder sb = new StringBuilder();

		sb.append("[");

		for (JsonObject json : jsonObjects) {
			sb.append(json.toJsonString());
			sb.append(",");
		}

		sb = removeEndingComma(sb);

		sb.append("]");

		return sb.toString();
	}

	/**
	 * Removes the trailing comma. For an empty array the builder holds only "[", nothing is
	 * removed, and the result is "[]".
	 */
	private StringBuilder removeEndingComma(StringBuilder sb) {
		int length = sb.toString().length();
		if (",".equals(sb.substring(length - 1, length))) {
			sb = sb.deleteCharAt(length - 1);
		}
		return sb;
	}

	@Override
	public String toString() {
		return toJsonString();
	}

}
