/*
 * A test run in three phases, build, execute and verify, each signalling failure with its own
 * checked exception.
 */
package rms.test.test;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

public interface IUnitTest {

	public String getName();
	public void build() throws BuildingException;
	public void execute() throws ExecutionException;
	public void verify() throws VerificationException;
	public boolean requestStackTrace();

}
