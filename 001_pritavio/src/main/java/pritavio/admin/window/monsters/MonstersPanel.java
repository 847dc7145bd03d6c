/*
 * Monster window content: a list above a Select button, each in its own FlowLayout panel in the
 * NORTH and SOUTH regions of a BorderLayout.
 */
package pritavio.admin.window.monsters;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import pritavio.admin.APritavioAdminPanel;

public class MonstersPanel extends APritavioAdminPanel<MonstersFrame> {

	private static final long serialVersionUID = 1L;
	
	private JButton selectButton;

	private JList<JLabel> list;

	public MonstersPanel(MonstersFrame frame) {
		super(frame);
	}

	@Override
	protected void createComponents() {
		// Created without any items, so the list shows nothing until a model is set.
		this.list = new JList<JLabel>();
		this.selectButton = new JButton("Select");

	}

	@Override
	protected void initComponentStyle() {
	}

	@Override
	protected void addComponentsToPanel() {
		this.setLayout(new BorderLayout());
		JPanel topPanel = new JPanel();
		JPanel bottomPanel = new JPanel();
		topPanel.add(this.list);
		bottomPanel.add(this.selectButton);
		
		this.add(topPanel, BorderLayout.NORTH);
		this.add(bottomPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Exposed so MonstersController can register its selection listener; returns null before
	 * initialize.
	 */
	public JList<JLabel> getMonstersList() {
		return list;
	}
	
	public JButton getSelectButton() {
		return selectButton;
	}
}
