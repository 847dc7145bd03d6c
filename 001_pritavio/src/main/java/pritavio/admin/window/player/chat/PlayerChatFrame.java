package pritavio.admin.window.player.chat;

import pritavio.admin.APritavioAdminFrame;
import pritavio.entity.account.AccountEntity;

/**
 * Chat frame to chat with a player
 */
public class PlayerChatFrame extends APritavioAdminFrame<PlayerChatPanel, PlayerChatController> {

    /**
	 * Default serial version UID
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Account to be used with this chat
     */
    private AccountEntity account;

    /**
     * Construct a chat frame.
     */
    public PlayerChatFrame(AccountEntity account) {
        // Stored as given; null is not checked here.
        this.account = account;
    }

    @Override
    public void initialize() {
		// The panel is created first because the controller's constructor takes it, and setup runs
		// only after both are registered.
		PlayerChatPanel panel = new PlayerChatPanel(this);
		PlayerChatController controller = new PlayerChatController(this, panel);
		
		setPanelAndController(panel, controller);
        setup("Player frame - Chat with a player");
    }

    /**
     * Get account used
     * @return The account beeing used
     */
    protected AccountEntity account() {
        return this.account;
    }
    
}
