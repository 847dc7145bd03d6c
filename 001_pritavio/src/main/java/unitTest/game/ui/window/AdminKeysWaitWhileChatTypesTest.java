package unitTest.game.ui.window;

import java.awt.event.KeyEvent;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * An admin types a D into the chat: the letter is the chat's, not the admin key that toggles the
 * debug overlay.
 */
public class AdminKeysWaitWhileChatTypesTest extends AGameTest {

    public AdminKeysWaitWhileChatTypesTest() {
        super("Admin keys wait while the chat is typing");
    }

    @Override
    public void build() throws BuildingException {
        testGamePanel(createPlayingGamePanel());
        gamePanel().mg.isAdmin = true;
        // Show the chat, then start typing.
        pressKey(KeyEvent.VK_ENTER);
        pressKey(KeyEvent.VK_ENTER);
    }

    @Override
    public void execute() throws ExecutionException {
        pressKey(KeyEvent.VK_D);
        cache.put("debugging", gamePanel().ui.debugging);
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(false, "debugging");
    }
}
