/*
 * Checks that the player, a slime and a weasle each come with an enabled check behaviour. The
 * three results are stored in the cache during execute and compared in verify.
 */
package unitTest.game.entity.behaviour;

import pritavio.entity.Entity;
import pritavio.entity.monster.Monster;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AEntityTest;

public class HasCheckBehaviourTest extends AEntityTest {

    private Entity player;
    private Monster slime;
    private Monster weasle;

    public HasCheckBehaviourTest() {
        super("Has check behaviour test");
    }

    @Override
    public void build() throws BuildingException {
        player = player();
        // Must stay before weasle(). The base class keeps one monster, and weasle() replaces it
        // with a new Weasle, so this field keeps its own slime reference.
        slime = slime();
        weasle = weasle();
    }

    @Override
    public void execute() throws ExecutionException {
        cache.set("player-has-check-behaviour", player.checkBehaviour.isEnabled());
        cache.set("slime-has-check-behaviour", slime.checkBehaviour.isEnabled());
        cache.set("weasle-has-check-behaviour", weasle.checkBehaviour.isEnabled());
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(true, "player-has-check-behaviour");
        assertCacheBool(true, "slime-has-check-behaviour");
        assertCacheBool(true, "weasle-has-check-behaviour");
    }

}
