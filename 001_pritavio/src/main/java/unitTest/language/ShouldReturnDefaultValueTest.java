/*
 * Checks that looking up key "test-name" for language "EN" yields the third argument, "Test123".
 * Execute stores the result in the inherited cache under "value1", and verify reads it back from
 * there.
 */
package unitTest.language;

import pritavio.manager.language.Languages;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

public class ShouldReturnDefaultValueTest extends AUnitTest {

	public ShouldReturnDefaultValueTest() {
		super("Should return default value test");
	}

	@Override
	public void build() throws BuildingException {
		// nothing to build
	}

	@Override
	public void execute() throws ExecutionException {
		String result1 = Languages.get("EN", "test-name", "Test123");

		cache.put("value1", result1);
	}

	@Override
	public void verify() throws VerificationException {
		assertCacheString("Test123", "value1");
	}

}
