/*
 * Registers the three interactor tests with this test class in initialize, in the order listed.
 */
package unitTest.logic.interactor;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class InteractorTests extends ATestClass {

	public InteractorTests() {
		super("Interactor Tests");
	}

	@Override
	public void initialize() throws VerificationException {
		register(new DirectionPackageMovesPlayerTest());
		register(new DirectionPackageStopsAtWallTest());
		register(new PackageOfOtherClassRefusedTest());
	}

}
