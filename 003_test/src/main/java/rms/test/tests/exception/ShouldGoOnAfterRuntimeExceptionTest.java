/*
 * Checks that a runtime exception thrown from one test's execute does not stop the run. build
 * registers a throwing anonymous test followed by a normal one. execute runs that class through a
 * private tester, and verify reads that tester's report for both the run count and a critical
 * violation naming the thrower.
 */
package rms.test.tests.exception;

import rms.test.Tester;
import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.report.ITestReport;
import rms.test.report.Level;
import rms.test.report.TestReport;
import rms.test.test.ATestClass;
import rms.test.test.AUnitTest;
import rms.test.tests.build.ShouldExecuteBuildFunctionTest;
import rms.test.verify.Assert;

public class ShouldGoOnAfterRuntimeExceptionTest extends AUnitTest {
    private static final String THROWING_TEST = "Throws a runtime exception";

    /**
     * Runs one test class into its own report; run() would reset the shared assertion count.
     */
    private static class ClassTester extends Tester {
        private final ITestReport report = new TestReport();

        @Override
        public ITestReport getTestReport() {
            return report;
        }

        void runClass(ATestClass testClass) {
            // Gives the enclosing test a way to call runTestClass on a single class.
            runTestClass(testClass);
        }
    }

    private ClassTester tester;
    private ATestClass testClass;

    public ShouldGoOnAfterRuntimeExceptionTest() {
        super("Should go on after runtime exception test");
    }

    @Override
    public void build() throws BuildingException {
        // A test whose execute throws a runtime exception, followed by a passing one.
        tester = new ClassTester();
        testClass = new ATestClass("Runtime exception test class") { };
        try {
            testClass.register(new AUnitTest(THROWING_TEST) {
                @Override public void build() { }
                // IllegalStateException is unchecked, so execute can throw it without declaring
                // it.
                @Override public void execute() { throw new IllegalStateException("Runtime"); }
                @Override public void verify() { }
            });
            // This test is registered second, so it only counts as run if the tester went on past
            // the exception.
            testClass.register(new ShouldExecuteBuildFunctionTest());
        } catch (VerificationException e) {
            // Wraps the error in the one checked exception build declares and keeps the message.
            throw new BuildingException(e.getMessage());
        }
    }

    @Override
    public void execute() throws ExecutionException {
        tester.runClass(testClass);
    }

    @Override
    public void verify() throws VerificationException {
        // A count of 2 means both the thrower and the later test were counted as executed.
        Assert.equalsInt(2, tester.getTestReport().countExecutedTests(), "Both tests should run!");
        // If no CRITICAL violation was recorded, this line throws instead of failing an assertion.
        String violation = tester.getTestReport().getViolationList().get(Level.CRITICAL).get(0);
        Assert.shouldBeTrue(violation.contains(THROWING_TEST), "The report should name the test that threw!");
    }
}
