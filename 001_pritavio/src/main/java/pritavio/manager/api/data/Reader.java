/*
 * Loads the navigation bar entries and the accounts from the database behind the Api's connection,
 * returning a new list from each call.
 */
package pritavio.manager.api.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import pritavio.entity.account.AccountEntity;
import pritavio.manager.api.Api;
import pritavio.manager.log.L;

/**
 * Reads rows through the Api's connection. Returns an empty list when it can't read.
 */
public class Reader {
	
	protected Api api;

	public Reader(Api api) {
		this.api = api;
	}
	
	public List<String> fetchNavBars() {
		List<String> navBars = new ArrayList<>();
		// Skips the query when not connected, so callers get the empty list instead of an error.
		if (!api.connection().isConnected()) {
			return navBars;
		}
		try (PreparedStatement statement = api.connection().prepareStatement("SELECT value FROM configs WHERE name = ?")) {
			statement.setString(1, "navbar");
			ResultSet result = statement.executeQuery();
			while (result.next()) {
				navBars.add(result.getString("value"));
			}
		} catch (SQLException e) {
			// On an SQL error the rows read so far are still returned, and the error is only
			// logged.
			L.error(getClass(), e.getMessage());
		}
		return navBars;
	}
	
	public List<AccountEntity> fetchAccounts() {
		List<AccountEntity> accounts = new ArrayList<>();
		if (!api.connection().isConnected()) {
			return accounts;
		}
		try (PreparedStatement statement = api.connection().prepareStatement("SELECT id, username FROM accounts ORDER BY id")) {
			ResultSet result = statement.executeQuery();
			while (result.next()) {
				AccountEntity account = new AccountEntity();
				// Only rows that fromResult accepts become accounts; the rest are skipped.
				if (account.fromResult(result)) {
					accounts.add(account);
				}
			}
		} catch (SQLException e) {
			L.error(getClass(), e.getMessage());
		}
		return accounts;
	}
	
}
