/*
 * Binds the base controller to the broadcast frame and panel; its initialize override does
 * nothing.
 */
package pritavio.admin.window.broadcast;

import pritavio.admin.APritavioAdminController;

public class BroadcastController extends APritavioAdminController<BroadcastFrame, BroadcastPanel> {

	public BroadcastController(BroadcastFrame frame, BroadcastPanel panel) {
		super(frame, panel);
	}

	@Override
	public void initialize() {}
}
