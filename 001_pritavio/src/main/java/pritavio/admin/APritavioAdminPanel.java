/*
 * Base panel for the sub-windows. initialize runs three hooks in a fixed order, so components
 * exist before they are styled and before they are added to the panel.
 */
package pritavio.admin;

import javax.swing.JPanel;

public abstract class APritavioAdminPanel<F extends APritavioAdminFrame<?, ?>> extends JPanel {

	private static final long serialVersionUID = 1L;

	private F frame;
	
	public APritavioAdminPanel(F frame) {
		super();
		this.frame = frame;
	}

	public void initialize() {
		this.createComponents();
		this.initComponentStyle();
		this.addComponentsToPanel();
	}

	protected void createComponents() {}

	protected void initComponentStyle() {}

	protected void addComponentsToPanel() {}
	
	protected F frame() {
		return this.frame;
	}
}
