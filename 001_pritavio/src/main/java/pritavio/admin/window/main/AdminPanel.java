/*
 * Main admin window content. initialize builds four FlowLayout sub-panels, fills them, and places
 * them in the BorderLayout regions, leaving CENTER empty. The button fields stay null until
 * initialize runs, so the controller may only read them afterwards.
 */
package pritavio.admin.window.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pritavio.manager.log.L;

public class AdminPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private AdminFrame frame;
	
	private JPanel top;

	private JPanel left;

	private JPanel right;

	private JPanel bottom;

	private JButton constructiveMigrationsButton;
	
	private JButton destructiveMigrationsButton;

	private JButton playerEditButton;

	private JButton monsterSpawnButton;

	private JButton broadcastButton;

	/**
	 * The constructor only stores the frame; no components are built here.
	 */
	public AdminPanel(AdminFrame frame) {
		this.frame = frame;
	}

	public void initialize() {
		L.debug(getClass(), "Admin Panel - Initialize");
		this.setLayout(new BorderLayout());
		this.top = new JPanel(new FlowLayout());
		this.left = new JPanel(new FlowLayout());
		this.right = new JPanel(new FlowLayout());
		this.bottom = new JPanel(new FlowLayout());
		// The fill methods run before the sub-panels are added, and each assumes its sub-panel
		// field is already set.
		addToTopSide();
		addToLeftSide();
		addToRightSide();
		addToBottomSide();
		add(this.top, BorderLayout.NORTH);
		add(this.right, BorderLayout.EAST);
		add(this.left, BorderLayout.WEST);
		add(this.bottom, BorderLayout.SOUTH);
		L.debug(getClass(), "Admin Panel - Initialize Done");
	}

	protected void addToTopSide() {
		JPanel titlePanel = new JPanel();
		JLabel title = new JLabel("Admin panel");
		titlePanel.setBackground(Color.blue);
		titlePanel.add(title);
		this.top.add(titlePanel);
	}

	protected void addToLeftSide() {
		// With rows set, GridLayout ignores the column count: five buttons in three rows give (5 +
		// 2) / 3 = 2 columns, so the last row holds one button.
		JPanel grid = new JPanel(new GridLayout(3, 3));
		this.constructiveMigrationsButton = new JButton("Constructive Migrations");
		this.destructiveMigrationsButton = new JButton("Destructive Migrations");
		this.playerEditButton = new JButton("Player");
		this.monsterSpawnButton = new JButton("Monster");
		this.broadcastButton = new JButton("Broadcast");
		grid.add(this.constructiveMigrationsButton);
		grid.add(this.destructiveMigrationsButton);
		grid.add(this.playerEditButton);
		grid.add(this.monsterSpawnButton);
		grid.add(this.broadcastButton);
		this.left.add(grid);
	}

	/**
	 * Leaves the EAST panel empty; subclasses may override this hook.
	 */
	protected void addToRightSide() {
	}

	protected void addToBottomSide() {
		JPanel feedbackPanel = new JPanel();
		JLabel feedback = new JLabel("<feedback>");
		feedbackPanel.setBackground(Color.green);
		feedbackPanel.add(feedback);
		this.bottom.add(feedbackPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * AdminController uses these getters to attach listeners; they return null before initialize.
	 */
	public JButton getConstructiveMigrationsButton() {
		return constructiveMigrationsButton;
	}
	
	public JButton getDestructiveMigrationsButton() {
		return destructiveMigrationsButton;
	}

	public JButton getPlayerEditButton() {
		return playerEditButton;
	}

	public JButton getMonsterSpawnButton() {
		return monsterSpawnButton;
	}

	public JButton getBroadcastButton() {
		return broadcastButton;
	}
	
	public AdminFrame frame() {
		return this.frame;
	}
}
