package pritavio.admin.window.player.inventory;

import pritavio.admin.APritavioAdminFrame;
import pritavio.entity.account.AccountInventoryEntity;

/**
 * Frame to edit one players inventory
 */
public class PlayerInventoryFrame extends APritavioAdminFrame<PlayerInventoryPanel, PlayerInventoryController> {

    /**
	 * Default serial version UID
	 */
	private static final long serialVersionUID = 1L;

    /**
     * The inventory to edit
     */
    private AccountInventoryEntity inventory;

    /**
     * Construct a inventory frame.
     * @param inventory The inventory to be edited
     */
    public PlayerInventoryFrame(AccountInventoryEntity inventory) {
        // Stored as given, null included; inventory() hands it to subclasses and classes in this
        // package.
        this.inventory = inventory;
    }

    /**
     * Initialize the frame
     */
    public void initialize() {
		// The panel is created first because the controller's constructor takes it; setup follows
		// setPanelAndController.
		PlayerInventoryPanel panel = new PlayerInventoryPanel(this);
		PlayerInventoryController controller = new PlayerInventoryController(this, panel);
		
		setPanelAndController(panel, controller);
        setup("Player Inventory frame - Edit players inventory");
    }

    /**
     * Get inventory used
     * @return The inventory beeing used
     */
    protected AccountInventoryEntity inventory() {
        return this.inventory;
    }
    
}
