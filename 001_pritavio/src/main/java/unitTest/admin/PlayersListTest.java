/*
 * Opens the admin tool's players window on the seeded accounts and records how many entries its
 * list shows and the text of each, then closes the window.
 */
package unitTest.admin;

import javax.swing.JList;

import pritavio.admin.window.player.list.PlayersFrame;
import pritavio.admin.window.player.list.PlayersPanel;
import pritavio.entity.account.AccountEntity;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

public class PlayersListTest extends ADatabaseTest {

	public PlayersListTest() {
		super("Players list test");
	}

	@Override
	public void build() throws BuildingException {
		runConstructiveMigrations();
	}

	@Override
	public void execute() throws ExecutionException {
		// The Player button of the admin tool builds the window the same way.
		PlayersFrame frame = new PlayersFrame();
		frame.initialize();
		// The frame's content pane is expected to be a PlayersPanel once initialize has run.
		JList<AccountEntity> list = ((PlayersPanel) frame.getContentPane()).getPlayersList();
		cache.put("size", list.getModel().getSize());
		for (int i = 0; i < list.getModel().getSize(); i++) {
			cache.put("account-" + i, list.getModel().getElementAt(i).toString());
		}
		// dispose releases the window before verify runs.
		frame.dispose();
	}

	@Override
	public void verify() throws VerificationException {
		// Two seeded accounts, in the order admin then playerone.
		assertCacheInt(2, "size");
		assertCacheString("admin", "account-0");
		assertCacheString("playerone", "account-1");
	}

}
