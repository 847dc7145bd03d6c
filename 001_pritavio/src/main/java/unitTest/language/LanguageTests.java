/*
 * Test class that registers the single language case, which checks the value a lookup returns.
 */
package unitTest.language;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class LanguageTests extends ATestClass {

	public LanguageTests() {
		super("Language tests");
	}

	@Override
	public void initialize() throws VerificationException {
		register(new ShouldReturnDefaultValueTest());
	}

}
