/*
 * Contract for a named collection of unit tests that can be initialized, added to, removed from
 * and counted.
 */
package rms.test.test;

import java.util.List;

import rms.test.exception.VerificationException;

public interface ITestClass {

	public void initialize() throws VerificationException;
	public boolean alreadyExists(IUnitTest unitTest);
	public void register(IUnitTest unitTest) throws VerificationException;
	public boolean remove(IUnitTest unitTest);
	public boolean remove(Class<?> cls);
	public List<IUnitTest> getAllTests();
	public String getName();
	public int countUnitTests();

}
