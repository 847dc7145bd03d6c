/*
 * Drives a slime through fixed numbers of update calls and records its world position six times.
 * The stripped panel skips tile checks and ignores worker tasks. The basic slime's direction
 * helper, mover and attacker do nothing. verify expects a move straight down first, then arrival
 * at each of two targets in turn, revisiting them.
 */
package unitTest.game.entity.behaviour;

import java.awt.geom.Point2D;

import pritavio.entity.monster.Monster;
import pritavio.logic.direction.Direction;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

import unitTest.game.entity.AEntityTest;

public class SlimeMovesBetweenLocationsTest extends AEntityTest {

    private Monster slime;

    public SlimeMovesBetweenLocationsTest() {
        super("Slime Moves Between Locations Test");
        requestStackTrace = true;
    }

    @Override
    public void build() throws BuildingException {
        // Must come before basicSlime(), because the slime is created with the panel returned by
        // gamePanel().
        testGamePanel(createStrippedGamePanel());
        slime = basicSlime();
        slime.worldX = 100;
        slime.worldY = 100;
        slime.direction = Direction.DOWN;
        slime.moveRange = 150;
        slime.onConstruct();
        slime.enableRecalculateStats();
        // Both speeds are set to 2 last, after construction and recalculation; the traced
        // positions below assume 2 per update.
        slime.curSpeed = slime.defaultSpeed = 2;
    }

    @Override
    public void execute() throws ExecutionException {
        cache.put("world-x-0", slime.worldX);
        cache.put("world-y-0", slime.worldY);
        // Ten updates at 2 each move the slime down 20, from (100,100) to the (100,120) verify
        // expects.
        for (int i = 0; i < 10; i++)
            slime.update();
        cache.put("world-x-1", slime.worldX);
        cache.put("world-y-1", slime.worldY);
        // Clearing first means the positions that follow depend only on the two targets added
        // here.
        slime.moveTargets.clear();
        slime.moveTargets.add(new Point2D.Float(120, 120));
        slime.moveTargets.add(new Point2D.Float(125, 150));
        // From (100,120) the first target is 20 away in x, which takes 10 updates at 2 each. After
        // these 11 updates verify expects (120,120).
        for (int i = 0; i < 11; i++)
            slime.update();
        cache.put("world-x-2", slime.worldX);
        cache.put("world-y-2", slime.worldY);
        // From (120,120) to (125,150) is about 30.4 apart, reachable within 18 updates at 2 each;
        // verify expects exactly (125,150).
        for (int i = 0; i < 18; i++)
            slime.update();
        cache.put("world-x-3", slime.worldX);
        cache.put("world-y-3", slime.worldY);
        // verify expects (120,120) again here and (125,150) after the next 18, so the two targets
        // are visited in turn.
        for (int i = 0; i < 18; i++)
            slime.update();
        cache.put("world-x-4", slime.worldX);
        cache.put("world-y-4", slime.worldY);
        for (int i = 0; i < 18; i++)
            slime.update();
        cache.put("world-x-5", slime.worldX);
        cache.put("world-y-5", slime.worldY);
    }

    @Override
    public void verify() throws VerificationException {
        // These are Java assert statements, which run only when assertions are enabled. A failed
        // one is rethrown as a VerificationException with its message.
        try {
            assert cache.getFloat("world-x-0") == 100f : String.format("Expected world-x-1 to be at 100f (%.2f)!", cache.getFloat("world-x-0"));
            assert cache.getFloat("world-y-0") == 100f : String.format("Expected world-y-1 to be at 100f (%.2f)!", cache.getFloat("world-y-0"));
            assert cache.getFloat("world-x-1") == 100f : String.format("Expected world-x-1 to be at 120f (%.2f)!", cache.getFloat("world-x-1"));
            assert cache.getFloat("world-y-1") == 120f : String.format("Expected world-y-1 to be at 120f (%.2f)!", cache.getFloat("world-y-1"));
            String[] keys = new String[] { "2", "4" };
            for (int i = 0; i < keys.length; i++) {
                String keyX = String.format("world-x-%s", keys[i]);
                String keyY = String.format("world-y-%s", keys[i]);
                assert cache.getFloat(keyX) == 120f : String.format("Expected %s to be at 120f (%.2f)!", keyX, cache.getFloat(keyX));
                assert cache.getFloat(keyY) == 120f : String.format("Expected %s to be at 120f (%.2f)!", keyY, cache.getFloat(keyY));
            }
            keys = new String[] { "3", "5" };
            for (int i = 0; i < keys.length; i++) {
                String keyX = String.format("world-x-%s", keys[i]);
                String keyY = String.format("world-y-%s", keys[i]);
                assert cache.getFloat(keyX) == 125f : String.format("Expected world-x-2 to be at 120f (%.2f)!", cache.getFloat(keyX));
                assert cache.getFloat(keyY) == 150f : String.format("Expected world-y-2 to be at 150f (%.2f)!", cache.getFloat(keyY));
            }
        }
        catch (AssertionError e) {
            throw new VerificationException(e.getMessage());
        }
        Assert.equalsBool(true, true);
    }

}
