package pritavio.admin.window.player.chat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import pritavio.admin.APritavioAdminController;
import pritavio.manager.log.L;

/**
 * A controller for Player Chat frames
 */
public class PlayerChatController extends APritavioAdminController<PlayerChatFrame, PlayerChatPanel> {

    /**
     * Construct a controller
     * @param frame The frame to be used with the controller
     * @param panel The panel to be used with the controller
     */
    public PlayerChatController(PlayerChatFrame frame, PlayerChatPanel panel) {
        super(frame, panel);
    }

    @Override
    public void initialize() {
        // The button and Enter both go through sendMessageToPlayer, so the empty check and
        // clearing apply to either.
        panel().getSendButton().addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent e) {
               sendMessageToPlayer();
           }
        });
        // keyReleased is used because key codes such as VK_ENTER are set only on pressed and
        // released events; keyTyped events carry VK_UNDEFINED.
        panel().getInputField().addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    sendMessageToPlayer();
                }
            }
        });
    }

    public void sendMessageToPlayer() {
        String text = panel().getInputField().getText();
        // Only zero-length text is dropped, and the field is left as is; whitespace-only text is
        // not empty and is sent.
        if (text.isEmpty()) {
            L.debug(getClass(), "No text to send to player!");
            return;
        }
        sendMessage(text);
        // Runs only after sendMessage returns, so an exception there leaves the text in the field.
        panel().getInputField().setText(""); // Empty text field after use
    }

    /**
     * Send a message to player.
     * Note: either send message or start a chat with the player!
     * @param message The message to send
     */
    private void sendMessage(String message) {
        L.debug(getClass(), "Message: " + message);
        L.debug(getClass(), "No message will be sent to player!");
    }

    /**
     * Receive a message from player.
     * Note: either receive message or start a chat with the player!
     * @return The message received
     */
    public String receiveMessage() {
        return "No message to receive";
    }
    


}
