package unitTest.game.entity;

import pritavio.entity.player.Player;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

/**
 * A player at level 2 who falls below 0 exp drops to level 1; gaining a single exp point right
 * after must not level him straight back up.
 */
public class PlayerLevelDownTest extends AGameTest {
    private Player player;

    public PlayerLevelDownTest() {
        super("Player level down test");
    }

    @Override
    public void build() throws BuildingException {
        player = createPlayingGamePanel().container.player;
        player.level = 2;
        player.exp = -1;
    }

    @Override
    public void execute() throws ExecutionException {
        player.checkLevelUp();
        player.receiveExperience(1);
    }

    @Override
    public void verify() throws VerificationException {
        Assert.equalsInt(1, player.level, "Should stay at level 1!");
    }

}
