/*
 * Wires the main window's buttons to actions. The two migration buttons ask for confirmation
 * before running constructive or destructive migrations, and the player, monster and broadcast
 * buttons each open a sub-window. initialize must run after the panel's initialize, because the
 * panel getters return null until then.
 */
package pritavio.admin.window.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import pritavio.admin.window.broadcast.BroadcastFrame;
import pritavio.admin.window.monsters.MonstersFrame;
import pritavio.admin.window.player.list.PlayersFrame;
import pritavio.manager.log.L;
import pritavio.manager.migration.Migrations;
import pritavio.manager.migration.exception.MigrationFailException;

public class AdminController {

	private AdminFrame frame;

	private AdminPanel panel;

	public AdminController(AdminFrame frame, AdminPanel panel) {
		this.frame = frame;
		this.panel = panel;
	}

	public void initialize() {
		L.debug(getClass(), "Admin Controller - Initialize");
		this.initializeButtonActions();
		L.debug(getClass(), "Admin Controller - Initialize Done");
	}

	protected void initializeButtonActions() {

		this.panel.getConstructiveMigrationsButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Returns early unless the user picked Yes, so No, Cancel or closing the dialog
				// runs nothing.
				if (!continueWarningDialog("Migrations", "Are you sure you want to execute all constructive migrations?!")) return;
				L.error(AdminController.class, "Executing migrations...");
				// A MigrationFailException is caught inside the listener, so it does not escape
				// into the Swing event dispatch.
				try {
					Migrations.getInstance().runConstructiveMigrations();
				} catch (MigrationFailException e1) {
					L.error(AdminController.class, String.format("Migrations failed: %s", e1.getMessage()));
				}
			}
		});

		this.panel.getDestructiveMigrationsButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (!continueWarningDialog("Migrations", "Are you sure you want to execute all destructive migrations?!")) return;
				L.error(AdminController.class, "Executing destructive migrations...");
				try {
					Migrations.getInstance().runDestructiveMigrations();
				} catch (MigrationFailException e1) {
					L.error(AdminController.class,
							"Destructive Migrations failed: " + e1.getMessage());
				}
			}
		});

		this.panel.getPlayerEditButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				L.debug(AdminController.class, "Player list action...");
				// Each click constructs a new frame, so repeated clicks give separate instances.
				PlayersFrame playersFrame = new PlayersFrame();
				playersFrame.initialize();
			}
		});

		this.panel.getMonsterSpawnButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				L.debug(AdminController.class, "Monster spawn action...");
				MonstersFrame monstersFrame = new MonstersFrame();
				monstersFrame.initialize();
			}
		});

		this.panel.getBroadcastButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				L.debug(AdminController.class, "Broadcast message...");
				BroadcastFrame broadcastFrame = new BroadcastFrame();
				broadcastFrame.initialize();
			}
		});
	}

	/**
	 * Shows a modal Yes/No/Cancel warning with no parent window and returns true only for Yes; No,
	 * Cancel and closing the dialog all yield false.
	 */
	protected boolean continueWarningDialog(String title, String message) {
		int result = JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE);
		if (result == JOptionPane.YES_OPTION) {
			return true;
		}
		return false;
	}

	public AdminFrame frame() {
		return frame;
	}

	public AdminPanel panel() {
		return panel;
	}

	/**
	 * Runs on the background thread that AdminFrame.run starts, not on the Swing event thread.
	 */
	public void syncLogMessages() {

	}
}
