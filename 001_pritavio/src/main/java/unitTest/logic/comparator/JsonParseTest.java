package unitTest.logic.comparator;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

import lansatec.structure.json.JsonArray;
import lansatec.structure.json.JsonObject;

/**
 * Brackets, braces and commas inside quoted text stay text, in the top object, in nested objects
 * and arrays alike, and tabs and newlines between tokens are skipped like spaces.
 */
public class JsonParseTest extends AUnitTest {

	public JsonParseTest() {
		super("Json parse test");
	}

	@Override
	public void build() throws BuildingException {
	}

	@Override
	public void execute() throws ExecutionException {
		cache.put("quoted", new JsonObject("{\"a\":\"[1]\",\"b\":\"2\"}").getString("a"));
		cache.put("in-object", new JsonObject("{\"a\":{\"b\":\"x}\",\"c\":\"1\"},\"d\":\"2\"}").getObject("a").getString("c"));
		cache.put("in-array", new JsonObject("{\"a\":[{\"b\":\"x,y\"}],\"c\":\"1\"}").getArray("a").getJsonObjectAt(0).getString("b"));
		JsonArray array = new JsonArray("[{\"a\":\"{\"},{\"b\":\"2\"}]");
		cache.put("array", array.size() == 2 ? array.getJsonObjectAt(1).getString("b") : "size " + array.size());
		cache.put("pretty", new JsonObject("{\n\t\"a\":\"1\",\n\t\"b\":\"2\"}").getString("b"));
	}

	@Override
	public void verify() throws VerificationException {
		assertCacheString("[1]", "quoted");
		assertCacheString("1", "in-object");
		assertCacheString("x,y", "in-array");
		assertCacheString("2", "array");
		assertCacheString("2", "pretty");
	}

}
