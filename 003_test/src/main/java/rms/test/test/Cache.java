/*
 * Keeps test values in one hash map and reads each back by casting it to the type the getter
 * names.
 */
package rms.test.test;

import java.util.HashMap;
import java.util.Map;

/**
 * Values a test keeps between build, execute and verify, by key.
 */
public class Cache {

	private final Map<String, Object> values = new HashMap<>();

	public void set(String key, Object value) {
		// Setting a key that is already present replaces its old value, and put behaves the same
		// way.
		values.put(key, value);
	}

	public void put(String key, Object value) {
		set(key, value);
	}

	public void clear() {
		values.clear();
	}

	public boolean getBool(String key) {
		// An absent key gives null, so unboxing it throws NullPointerException, and a value of
		// another type throws ClassCastException.
		return (Boolean) values.get(key);
	}

	public int getInt(String key) {
		// Any stored Number is accepted: for example, a Long 5 reads back as int 5.
		return ((Number) values.get(key)).intValue();
	}

	public long getLong(String key) {
		return ((Number) values.get(key)).longValue();
	}

	public float getFloat(String key) {
		return ((Number) values.get(key)).floatValue();
	}

	public String getString(String key) {
		return (String) values.get(key);
	}

}
