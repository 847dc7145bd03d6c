/*
 * Contract for converting a type to and from strings, plus listing every value.
 */
package pritavio.game._struct;

public abstract class AbstractConversion<O> {
	public abstract String objectToString(O object);

	public abstract O stringToObject(String value);

	public abstract O[] all();
}
