/*
 * A named test class whose initialize method registers no tests.
 */
package stressTest.update.entity;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class EntityPerformanceTests extends ATestClass {

	public EntityPerformanceTests() {
		super("Entity update tests");
	}

	@Override
	public void initialize() throws VerificationException {

	}
}
