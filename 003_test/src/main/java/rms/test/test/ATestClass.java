/*
 * Base for a named collection of unit tests; subclasses override initialize to register their
 * tests. Registration rejects a test whose concrete class or name matches one already held, and
 * the list order is the order Tester runs them in.
 */
package rms.test.test;

import java.util.ArrayList;
import java.util.List;

import rms.test.exception.VerificationException;

public abstract class ATestClass implements ITestClass {

	private String name;

	private List<IUnitTest> unitTests;

	public ATestClass(String name) {
		this.name = name;
		this.unitTests = new ArrayList<>();
	}

	@Override
	public void initialize() throws VerificationException {
	}

	@Override
	public boolean alreadyExists(IUnitTest unitTest) {
		if (unitTest == null) {
			return false;
		}
		for (int i = 0; i < unitTests.size(); i++) {
			// Two instances of the same concrete class are duplicates even with different names.
			if (unitTests.get(i).getClass() == unitTest.getClass()) {
				return true;
			}
			if (unitTests.get(i).getName().contentEquals(unitTest.getName())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void register(IUnitTest unitTest) throws VerificationException {
		if (unitTest == null) {
			return;
		}
		if (alreadyExists(unitTest)) {
			throw new VerificationException(String.format("Unit test with name '%s' is already defined!", unitTest.getName()));
		} else {
			// The test is stored as is; nothing is built on registration.
			this.unitTests.add(unitTest);
		}
	}

	@Override
	public boolean remove(IUnitTest unitTest) {
		for (int idx = 0; idx < this.unitTests.size(); idx++) {
			// Removes only the first entry identical to the given instance.
			if (this.unitTests.get(idx) == unitTest) {
				this.unitTests.remove(idx);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean remove(Class<?> cls) {
		for (int idx = 0; idx < this.unitTests.size(); idx++) {
			if (this.unitTests.get(idx).getClass() == cls) {
				this.unitTests.remove(idx);
				return true;
			}
		}
		return false;
	}

	@Override
	public List<IUnitTest> getAllTests() {
		// Live list: changes made through it alter the tests this class holds.
		return this.unitTests;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public int countUnitTests() {
		return this.unitTests.size();
	}

}
