package unitTest.admin;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class AdminTests extends ATestClass {

	public AdminTests() {
		super("Admin tests");
	}

	/**
	 * These tests use the MariaDB of ./data/config/db.json. Each one sets up the tables it needs.
	 */
	@Override
	public void initialize() throws VerificationException {
		register(new ConstructiveMigrationsTest());
		register(new DestructiveMigrationsTest());
		register(new PlayersListTest());
		register(new ConnectionStatementsTest());
	}

}
