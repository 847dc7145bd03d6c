/*
 * Monster window: initialize builds the panel and controller, passes them to the base frame in
 * that order, then shows the window through setup.
 */
package pritavio.admin.window.monsters;

import pritavio.admin.APritavioAdminFrame;

public class MonstersFrame extends APritavioAdminFrame<MonstersPanel, MonstersController> {

	private static final long serialVersionUID = 1L;

	@Override
	public void initialize() {
		MonstersPanel panel = new MonstersPanel(this);
		MonstersController controller = new MonstersController(this, panel);
		this.setPanelAndController(panel, controller);
		setup("Monster frame - spawn a monster");
	}
}
