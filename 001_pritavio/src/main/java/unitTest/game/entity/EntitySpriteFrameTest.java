/*
 * Checks which image an entity's sprite picks when its frame number only fits the walk frames, by
 * fetching it once while dying and once while attacking.
 */
package unitTest.game.entity;

import java.awt.image.BufferedImage;

import pritavio.entity.Entity;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;
import rms.test.verify.Assert;

/**
 * Three walk frames but one die and one attack frame: the shared frame index 2 must still pick the
 * die frame while dying and the attack frame while attacking.
 */
public class EntitySpriteFrameTest extends AUnitTest {
    private Entity entity;
    private BufferedImage die, attack, dying, attacking;

    public EntitySpriteFrameTest() {
        super("Entity sprite frame test");
    }

    @Override
    public void build() throws BuildingException {
        entity = new Entity(null);
        // Three down-facing walk frames make index 2 valid for walking only.
        for (int i = 0; i < 3; i++)
            entity.sprite.down.add(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
        entity.sprite.die_down.add(die = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
        entity.sprite.attack_down.add(attack = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));
        // Index 2 is past the end of die_down and attack_down, which hold one image each.
        entity.sprite.number = 2;
    }

    @Override
    public void execute() throws ExecutionException {
        entity.dying = true;
        dying = entity.sprite.getSprite();
        // dying is cleared before attacking is set, so the second fetch sees only the attack
        // state.
        entity.dying = false;
        entity.attacking = true;
        attacking = entity.sprite.getSprite();
    }

    @Override
    public void verify() throws VerificationException {
        // Compares against the very images added in build.
        Assert.equals(die, dying, "Should show the die frame!");
        Assert.equals(attack, attacking, "Should show the attack frame!");
    }

}
