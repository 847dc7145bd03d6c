package unitTest.logic.comparator;

import java.util.ArrayList;
import java.util.List;

import pritavio.logic.io.file.JsonConverter;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

import lansatec.structure.json.JsonObject;

/**
 * An array whose last element shares its line with the closing bracket keeps the comma before
 * that element, and a value with a comma is written as one line, so sorting cannot part it.
 */
public class JsonExportLinesTest extends AUnitTest {

	private JsonConverter converter;

	public JsonExportLinesTest() {
		super("Json export lines test");
	}

	@Override
	public void build() throws BuildingException {
		converter = new JsonConverter();
	}

	@Override
	public void execute() throws ExecutionException {
		cache.put("array", join(converter.repairJsonLineEndingsAndIndentation(
				new ArrayList<>(List.of("\"items\":[", "{\"a\":\"1\"},", "{\"b\":\"2\"}]")))));
		List<String> lines = converter.convertJsonObjectToExportLines(new JsonObject("{\"a\":\"x,y\",\"b\":\"1\"}"));
		lines = converter.repairJsonLineEndingsAndIndentation(converter.sortJsonLinesAlphabetically(lines));
		cache.put("comma", new JsonObject(join(lines)).getString("a"));
	}

	private String join(List<String> lines) {
		StringBuilder sb = new StringBuilder();
		for (String line : lines) {
			sb.append(line.trim());
		}
		return sb.toString();
	}

	@Override
	public void verify() throws VerificationException {
		assertCacheString("\"items\":[{\"a\":\"1\"},{\"b\":\"2\"}]", "array");
		assertCacheString("x,y", "comma");
	}

}
