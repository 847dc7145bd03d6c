/*
 * Checks that the attack rises by exactly one as soon as a strength point is saved in the skill
 * points window, which S opens in build with one point to spend. The attack is read before and
 * after the key presses, with no frame run between them.
 */
package unitTest.game.ui.window;

import java.awt.event.KeyEvent;

import pritavio.entity.player.Player;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * Spends one skill point on strength in the skill points window and saves it.
 */
public class SavedSkillPointRaisesAttackTest extends AGameTest {

    private Player player;

    public SavedSkillPointRaisesAttackTest() {
        super("Saving one strength point raises the attack at once");
    }

    @Override
    public void build() throws BuildingException {
        testGamePanel(createPlayingGamePanel());
        player = gamePanel().container.player;
        player.skillPoints = 1;
        pressKey(KeyEvent.VK_S);
    }

    @Override
    public void execute() throws ExecutionException {
        cache.put("before", player.getAttack());
        // Plus on the strength row, then down to Save.
        pressKey(KeyEvent.VK_RIGHT);
        pressKey(KeyEvent.VK_ENTER);
        // Three presses take the selector from the strength row to the Save button.
        for (int i = 0; i < 3; i++)
            pressKey(KeyEvent.VK_DOWN);
        pressKey(KeyEvent.VK_ENTER);
        cache.put("after", player.getAttack());
    }

    @Override
    public void verify() throws VerificationException {
        // A single saved strength point is expected to add one to the attack.
        assertCacheInt(cache.getInt("before") + 1, "after");
    }
}
