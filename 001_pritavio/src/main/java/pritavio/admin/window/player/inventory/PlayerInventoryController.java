package pritavio.admin.window.player.inventory;

import pritavio.admin.APritavioAdminController;

/**
 * A controller for Player Inventory frames
 */
public class PlayerInventoryController extends APritavioAdminController<PlayerInventoryFrame, PlayerInventoryPanel> {

    /**
     * Construct a controller
     * @param frame The frame to be used with the controller
     * @param panel The panel to be used with the controller
     */
    public PlayerInventoryController(PlayerInventoryFrame frame, PlayerInventoryPanel panel) {
        // Frame and panel go to the base controller unchanged.
        super(frame, panel);
    }

    /**
     * Initialize the frame
     */
    public void initialize() {
        
    }
    
}
