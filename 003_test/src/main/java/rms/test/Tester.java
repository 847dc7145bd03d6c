/*
 * Runs registered test classes and records the outcome in a new TestReport on each run.
 * Registration rejects a class whose concrete type or name matches one already held, and
 * initialize is the hook subclasses use to register their classes. run() walks each class's unit
 * tests in registration order. runUnitTest drives each test through build, execute and verify,
 * notes the first phase that fails, and warns when the shared Assert counter did not move.
 * printReport then writes the noted violations to an output.
 */
package rms.test;

import java.util.ArrayList;
import java.util.List;

import rms.output.IOutput;
import rms.output.NoOutput;
import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.report.ITestReport;
import rms.test.report.Level;
import rms.test.report.TestReport;
import rms.test.test.ITestClass;
import rms.test.test.IUnitTest;
import rms.test.verify.Assert;

public class Tester implements ITester {

	private IOutput output;
	private List<ITestClass> testClasses;
	/**
	 * Replaced on each run() and null until the first one, so getTestReport and
	 * printReport(getTestReport()) need run() first.
	 */
	private ITestReport testReport;

	public Tester() {
		this(new NoOutput());
	}

	public Tester(IOutput output) {
		this.testClasses = new ArrayList<>();
		this.output = output;
	}

	@Override
	public void initialize() throws VerificationException {
	}

	@Override
	public boolean alreadyExists(ITestClass testClass) {
		if (testClass == null) {
			return false;
		}
		for (int idx = 0; idx < testClasses.size(); idx++) {
			ITestClass other = testClasses.get(idx);
			// A held instance of the same concrete class counts as a duplicate even with a
			// different name, and so does another class with an equal name; a match also logs a
			// message to the output.
			if (haveSameClass(other, testClass)) {
				output.execute("Tester", String.format("Test '%s' already exists!", testClass.getName()));
				return true;
			}
			if (haveSameName(other, testClass)) {
				output.execute("Tester", String.format("Test '%s' already exists!", testClass.getName()));
				return true;
			}
		}
		return false;
	}

	@Override
	public void register(ITester tester) throws VerificationException {
		if (tester == null) {
			return;
		}
		tester.initialize();
		for (int idx = 0; idx < tester.countTestClasses(); idx++) {
			ITestClass testClass = tester.getTestClasses().get(idx);
			if (this.alreadyExists(testClass)) {
				throw new VerificationException(String.format("Test class with name '%s' already exists!", testClass.getName()));
			} else {
				this.testClasses.add(testClass);
			}
		}
	}

	@Override
	public void register(ITestClass testClass) throws VerificationException {
		if (testClass == null) {
			return;
		}
		if (alreadyExists(testClass)) {
			throw new VerificationException(String.format("Test class with name '%s' is already defined!", testClass.getName()));
		} else {
			// Runs only after the duplicate check, so a rejected class never initializes.
			testClass.initialize();
			this.testClasses.add(testClass);
		}
	}

	@Override
	public boolean remove(ITestClass testClass) {
		for (int idx = 0; idx < this.testClasses.size(); idx++) {
			if (this.testClasses.get(idx) == testClass) {
				this.testClasses.remove(idx);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean remove(Class<?> cls) {
		for (int idx = 0; idx < this.testClasses.size(); idx++) {
			if (this.testClasses.get(idx).getClass() == cls) {
				this.testClasses.remove(idx);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean run() {
		// Resets the shared assertion counter so the final count covers only this run.
		Assert.getInstance().reset();
		this.testReport = new TestReport();
		print(String.format("Tester is going to test '%d' unit tests within '%d' test classes.", countUnitTests(), countTestClasses()));
		// Tracks the current step so a caught exception can name where it happened.
		String performance = "loop through test classes";
		try {
			for (int idx = 0; idx < this.testClasses.size(); idx++) {
				performance = String.format("executing test class '%s'", this.testClasses.get(idx).getName());
				this.runTestClass(this.testClasses.get(idx));
			}
			// Each runUnitTest adds one executed test even when it fails, so classes of 3 and 2
			// tests give 5 on both sides; a difference means some class's count disagrees with the
			// tests it returned.
			if (countUnitTests() != getTestReport().countExecutedTests()) {
				throw new RuntimeException(String.format("Not all tests are executed! Expected (%d) vs Actual (%d)", countUnitTests(), getTestReport().countExecutedTests()));
			}
		} catch (Exception e) {
			String msg = String.format("Critical exception caught while performing '%s'! Reason: %s", performance, e.getMessage());
			this.testReport.note(Level.CRITICAL, msg);
		}
		print(String.format("'%d' assertions executed!", Assert.count()));
		// Always true; the outcome must be read from the report.
		return true;
	}

	protected boolean runTestClass(ITestClass testClass) {
		List<IUnitTest> unitTests = testClass.getAllTests();
		print(String.format("Executing tests from collection '%s' with '%d' unit tests.", testClass.getName(), unitTests.size()));
		for (int idx = 0; idx < unitTests.size(); idx++) {
			runUnitTest(unitTests.get(idx));
		}
		return true;
	}

	/**
	 * Counted as executed before building, so a test failing in any phase still counts. Returns
	 * false at the first failing phase or when no assertion was made.
	 */
	protected boolean runUnitTest(IUnitTest unitTest) {
		print(String.format("Executing test '%s'...", unitTest.getName()));
		getTestReport().increaseExecutedTests();
		int assertPreCount = Assert.count();
		// Checked exceptions are noted per phase as ERROR; an unchecked exception from any phase
		// reaches the outer catch and is noted as CRITICAL.
		try {
			try {
				unitTest.build();
			} catch (BuildingException e) {
				if (unitTest.requestStackTrace()) {
					e.printStackTrace();
				}
				note(Level.ERROR, "Build", unitTest.getName(), e.getMessage());
				return false;
			}
			try {
				unitTest.execute();
			} catch (ExecutionException e) {
				if (unitTest.requestStackTrace()) {
					e.printStackTrace();
				}
				note(Level.ERROR, "Execute", unitTest.getName(), e.getMessage());
				return false;
			}
			try {
				unitTest.verify();
			} catch (VerificationException e) {
				if (unitTest.requestStackTrace()) {
					e.printStackTrace();
				}
				note(Level.ERROR, "Verify", unitTest.getName(), e.getMessage());
				return false;
			}
		} catch (RuntimeException e) {
			if (unitTest.requestStackTrace()) {
				e.printStackTrace();
			}
			note(Level.CRITICAL, "Build/Execute/Verify", unitTest.getName(), e.getMessage());
			return false;
		}
		// An unchanged count, e.g. 10 before and 10 after, means no assertions and a WARNING; 10
		// before and 12 after passes.
		int assertPostCount = Assert.count();
		if (assertPreCount == assertPostCount) {
			String message = String.format("Unit test '%s' has no assertions!", unitTest.getName());
			note(Level.WARNING, "Assert count", unitTest.getName(), message);
			return false;
		}
		return true;
	}

	private void note(Level level, String function, String testName, String exception) {
		// Gives e.g. "Verify violation is [message] in test 'name'!".
		String violation = String.format("%s violation is [%s] in test '%s'!", function, exception, testName);
		getTestReport().note(level, violation);
	}

	@Override
	public ITestReport getTestReport() {
		return this.testReport;
	}

	@Override
	public void printReport(ITestReport testReport) {
		this.printReport(testReport, this.output);
	}

	@Override
	public void printReport(ITestReport testReport, IOutput output) {
		// Fall back to the tester's own output when none is given
		IOutput target = output != null ? output : this.output;
		target.execute("Tester", "+=+=+= Print report =+=+=+");
		for (Level level : testReport.getViolationList().keySet()) {
			List<String> violations = testReport.getViolationList().get(level);
			for (int idx = 0; idx < violations.size(); idx++) {
				target.execute("Tester", String.format("Level [%s]: %s", levelToString(level), violations.get(idx)));
			}
		}
		target.execute("Tester", "+=+=+=+=+=+=+=+=+=+=+=+=+");
	}

	private String levelToString(Level level) {
		switch (level) {
		case WARNING:
			return "warning";
		case ERROR:
			return "error";
		case CRITICAL:
			return "critical";
		// Only the three current levels have a name; any added Level constant reaches here and
		// throws.
		default:
			throw new RuntimeException("Could not translate rms.test.report.Level to string");
		}
	}

	@Override
	public int countTestClasses() {
		return this.testClasses.size();
	}

	@Override
	public int countUnitTests() {
		int total = 0;
		for (int idx = 0; idx < this.testClasses.size(); idx++) {
			total += this.testClasses.get(idx).countUnitTests();
		}
		return total;
	}

	@Override
	public List<ITestClass> getTestClasses() {
		// Returns the live list, so a caller's changes alter this runner's registrations;
		// register(ITester) reads another runner's classes this way.
		return this.testClasses;
	}

	protected void print(String message) {
		this.print("Tester", message);
	}

	protected void print(String source, String message) {
		this.output.execute(source, message);
	}

	private boolean haveSameClass(ITestClass cls1, ITestClass cls2) {
		if (cls1.getClass() == cls2.getClass()) {
			return true;
		}
		return false;
	}

	private boolean haveSameName(ITestClass cls1, ITestClass cls2) {
		return cls1.getName().contentEquals(cls2.getName());
	}

}
