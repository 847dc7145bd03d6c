/*
 * Groups the game-creation timing tests, registering the generate-and-show test before the
 * construction-only test.
 */
package stressTest.pritavio_game;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class CreatePritavioGameTimeTests extends ATestClass {

	public CreatePritavioGameTimeTests() {
		super("Create pritavio game time tests");
	}

	@Override
	public void initialize() throws VerificationException {
		// generate tests
		register(new CreateGeneratePritavioGameTimeTest());
		register(new CreateBasicPritavioGameTimeTest());
	}

}
