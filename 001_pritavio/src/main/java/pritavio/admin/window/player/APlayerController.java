package pritavio.admin.window.player;

import pritavio.admin.APritavioAdminController;
import pritavio.entity.account.AccountEntity;
import pritavio.manager.log.L;

/**
 * Abstract class to be used with Player frame classes.
 * @param <F> The type of the frame
 * @param <P> The type of the panel
 */
public abstract class APlayerController<F extends APlayerFrame<?, ?>, P extends APlayerPanel<F>> extends APritavioAdminController<F, P> {

    /**
     * Account to be used with this frame
     */
    private AccountEntity account;

    /**
     * Construct an abstract controller
     * @param frame The frame to be used with this controller
     * @param panel The panel to be used with this frame
     */
    public APlayerController(F frame, P panel) {
        // Frame and panel go to the base controller unchanged; the account is set separately
        // through setAccount.
        super(frame, panel);
    }

    /**
     * Send a message to player.
     * Note: either send message or start a chat with the player!
     * @param message The message to send
     */
    protected void sendMessage(String message) {
        L.debug(getClass(), "Message: " + message);
        L.debug(getClass(), "No message will be sent to player!");
    }

    /**
     * Receive a message from player.
     * Note: either receive message or start a chat with the player!
     * @return The message received
     */
    protected String receiveMessage() {
        return "No message to receive";
    }

    /**
     * Set account to be used
     * @param account The account to use
     */
    public void setAccount(AccountEntity account) {
        // May be called at any time after construction; until then account() returns null.
        this.account = account;
    }

    /**
     * Get account used
     * @return The account beeing used
     */
    protected AccountEntity account() {
        return this.account;
    }
    
}
