/*
 * Broadcast window: initialize creates the panel and controller, hands both to the base frame,
 * then shows the window through setup.
 */
package pritavio.admin.window.broadcast;

import pritavio.admin.APritavioAdminFrame;

public class BroadcastFrame extends APritavioAdminFrame<BroadcastPanel, BroadcastController> {

	private static final long serialVersionUID = 1L;

	@Override
	public void initialize() {
		BroadcastPanel panel = new BroadcastPanel(this);
		BroadcastController controller = new BroadcastController(this, panel);
		this.setPanelAndController(panel, controller);
		setup("Broadcast frame - Send a message to all players");
	}
}
