/*
 * Checks how an entity's attack depends on its own strength, its weapon and stat recalculation.
 * Entities of strength 1, 2 and 3 are read three times: bare, after swords of strength 1 and 3 are
 * assigned, and after enableRecalculateStats. verify expects the weapon to count only after that
 * last call.
 */
package unitTest.game.entity;

import pritavio.entity.Entity;
import pritavio.entity.item.Item;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

public class EntityAttackTest extends AUnitTest {
    private Entity entity1;
    private Entity entity2;
    private Entity entity3;
    private Item   basicSword;
    private Item   advancedSword;

    public EntityAttackTest() {
        super("Entity attack test");
    }

    @Override
    public void build() throws BuildingException {
        entity1 = createEntity();
        entity2 = createEntity();
        entity3 = createEntity();
        basicSword = createItem();
        advancedSword = createItem();
        entity1.defaultStrength = 1;
        entity2.defaultStrength = 2;
        entity3.defaultStrength = 3;
        basicSword.defaultStrength = 1;
        advancedSword.defaultStrength = 3;
        // A failure here is only printed, so build still finishes and execute runs with whatever
        // state was set.
        try {
            entity1.onConstruct();
            entity2.onConstruct();
            entity3.onConstruct();
            basicSword.onConstruct();
            advancedSword.onConstruct();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void execute() throws ExecutionException {
        cache.put("entity1-1", entity1.getAttack());
        cache.put("entity2-1", entity2.getAttack());
        cache.put("entity3-1", entity3.getAttack());
        // Assigning the weapon alone leaves the attack as it was: verify expects entity2 still at
        // 2 and entity3 still at 3.
        entity2.weapon = basicSword;
        entity3.weapon = advancedSword;
        cache.put("entity2-2", entity2.getAttack());
        cache.put("entity3-2", entity3.getAttack());
        entity2.enableRecalculateStats();
        entity3.enableRecalculateStats();
        // Now the weapon adds in: entity2 is expected at 2 + 1 = 3 and entity3 at 3 + 3 = 6.
        cache.put("entity2-3", entity2.getAttack());
        cache.put("entity3-3", entity3.getAttack());
    }

    @Override
    public void verify() throws VerificationException {
        this.assertCacheInt(1, "entity1-1");
        this.assertCacheInt(2, "entity2-1");
        this.assertCacheInt(2, "entity2-2");
        this.assertCacheInt(3, "entity2-3");
        this.assertCacheInt(3, "entity3-1");
        this.assertCacheInt(3, "entity3-2");
        this.assertCacheInt(6, "entity3-3");
    }

    /**
     * Built with a null panel and an empty loadImages, so no images are loaded.
     */
    private Entity createEntity() {
        return new Entity(null) {
            @Override
            protected void loadImages() {}
        };
    }

    private Item createItem() {
        return new Item(null) {
            @Override
            protected void loadImages() {}
        };
    }

}
