package testSuite;

import pritavio.manager.log.L;

import rms.output.print.SystemOutPrint;
import rms.test.ITester;
import rms.test.exception.VerificationException;
import rms.test.report.ITestReport;

import stressTest.StressTestSuite;

import unitTest.UnitTestSuite;

public class TestSuite {

	/**
	 * Test all core logic and the important modules like e.g. behavior or generation file
	 */
	public void runUnitTests() {
		ITester tester = new UnitTestSuite();
		runTester(tester);
	}

	/**
	 * Test parts of the game at runtime e.g. stress on modules like e.g. game engine or graphic drawing
	 */
	public void runStressTests() {
		ITester tester = new StressTestSuite();
		runTester(tester);
	}

	/**
	 * Test parts of the game end to end like e.g. level flow or character engagement
	 */
	public void runE2eTests() {
		// not implemented yet
	}

	private void runTester(ITester tester) {

		try {
			tester.initialize();
		} catch (VerificationException e) {
			// A tester that could not register all its tests does not run.
			e.printStackTrace();
			System.exit(-1);
		}

		tester.run();

		// check report and panic on error
		ITestReport report = tester.getTestReport();
		if (!report.isSuccessful()) {
			tester.printReport(report, new SystemOutPrint());
			L.info(getClass(), "EXIT");
			// Exits on the first failing tester, so stress and e2e tests never run after a unit
			// test failure.
			System.exit(-1);
		}
	}

	public static void main(String[] args) {
		TestSuite suite = new TestSuite();
		// The order matters: unit tests run first, then stress tests, then e2e tests.
		suite.runUnitTests();
		suite.runStressTests();
		suite.runE2eTests();
	}
}
