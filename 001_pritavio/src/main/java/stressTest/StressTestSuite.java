/*
 * Top-level stress test suite that prints through SystemOutPrint; initialize registers the entity
 * performance tests and then the game-creation timing tests.
 */
package stressTest;

import rms.output.print.SystemOutPrint;
import rms.test.Tester;
import rms.test.exception.VerificationException;

import stressTest.pritavio_game.CreatePritavioGameTimeTests;
import stressTest.update.entity.EntityPerformanceTests;

public class StressTestSuite extends Tester {

	public StressTestSuite() {
		super(new SystemOutPrint());
	}

	@Override
	public void initialize() throws VerificationException {
		// register test classes
		register(new EntityPerformanceTests());
		register(new CreatePritavioGameTimeTests());
	}

}
