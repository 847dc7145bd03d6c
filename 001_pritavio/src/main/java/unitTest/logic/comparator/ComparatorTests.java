/*
 * Test class that registers the string comparator case; the Json cases in this package are grouped
 * separately by JsonTests.
 */
package unitTest.logic.comparator;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class ComparatorTests extends ATestClass {

	public ComparatorTests() {
		super("Comparator tests");
	}

	@Override
	public void initialize() throws VerificationException {
		register(new StringComparatorTest());
	}

}
