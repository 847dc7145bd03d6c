/*
 * Checks withinRange for three entities at fixed world points against two range limits.
 */
package unitTest.game.entity;

import pritavio.entity.Entity;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

public class EntityWithinRangeTest extends AUnitTest {
    private Entity entity1;
    private Entity entity2;
    private Entity entity3;

    public EntityWithinRangeTest() {
        super("Entity within range test");
    }

    @Override
    public void build() throws BuildingException {
        entity1 = new Entity(null);
        entity2 = new Entity(null);
        entity3 = new Entity(null);
        entity1.worldX = 40;
        entity1.worldY = 40;
        entity2.worldX = 90;
        entity2.worldY = 45;
        entity3.worldX = 130;
        entity3.worldY = 55;
    }

    @Override
    public void execute() throws ExecutionException {
        // entity1 at (40,40) and entity2 at (90,45) differ by 50 in x and 5 in y; verify expects
        // false at range 50.
        cache.put("entity1-2", entity1.withinRange(entity2, 50));
        // entity2 and entity3 at (130,55) differ by 40 in x and 10 in y. verify expects true at
        // range 50 and false at range 40.
        cache.put("entity2-3.1", entity2.withinRange(entity3, 50));
        cache.put("entity2-3.2", entity2.withinRange(entity3, 40));
    }

    @Override
    public void verify() throws VerificationException {
        this.assertCacheBool(false, "entity1-2");
        this.assertCacheBool(true, "entity2-3.1");
        this.assertCacheBool(false, "entity2-3.2");
    }

}
