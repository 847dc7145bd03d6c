/*
 * Contract for a test runner: test classes are registered directly or taken over from another
 * runner, then run() fills a report that printReport writes to an output.
 */
package rms.test;

import java.util.List;

import rms.output.IOutput;
import rms.test.exception.VerificationException;
import rms.test.report.ITestReport;
import rms.test.test.ITestClass;

public interface ITester {

	public void initialize() throws VerificationException;
	public boolean alreadyExists(ITestClass testClass);
	/**
	 * Takes over the test classes of another runner after calling that runner's initialize.
	 */
	public void register(ITester tester) throws VerificationException;
	public void register(ITestClass testClass) throws VerificationException;
	public boolean remove(ITestClass testClass);
	public boolean remove(Class<?> cls);
	public boolean run();
	public ITestReport getTestReport();
	public void printReport(ITestReport testReport);
	public void printReport(ITestReport testReport, IOutput output);
	public int countTestClasses();
	public int countUnitTests();
	public List<ITestClass> getTestClasses();

}
