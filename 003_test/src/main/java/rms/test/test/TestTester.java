/*
 * Self-test entry point: prints through SystemOutPrint, registers three test collections, runs
 * them and prints the report.
 */
package rms.test.test;

import rms.output.IOutput;
import rms.output.NoOutput;
import rms.output.print.SystemOutPrint;
import rms.test.Tester;
import rms.test.exception.VerificationException;
import rms.test.report.ITestReport;
import rms.test.tests.build.BuildTests;
import rms.test.tests.exception.ExceptionTests;
import rms.test.tests.verify.AssertTests;

public class TestTester extends Tester {

	public static void main(String[] args) {
		IOutput output = new SystemOutPrint();
		output.execute("TestTester", "Start the test for the RmsTest lib...");
		TestTester tester = new TestTester(output);
		try {
			output.execute("TestTester", "Initialize");
			tester.initialize();
		} catch (VerificationException e) {
			output.execute("TestTester", "Could not initialize, because: " + e.getMessage());
			// An initialization failure ends the process with status -1 before any test runs.
			System.exit(-1);
		}
		output.execute("TestTester", "Run all tests...");
		// run() returns true whatever the results, so its value is ignored.
		tester.run();
		output.execute("TestTester", "Print test report");
		ITestReport report = tester.getTestReport();
		tester.printReport(report);
	}

	public TestTester() {
		this(new NoOutput());
	}

	public TestTester(IOutput output) {
		super(output);
	}

	@Override
	public void initialize() throws VerificationException {
		super.register(new AssertTests());
		super.register(new ExceptionTests());
		super.register(new BuildTests());
	}

}
