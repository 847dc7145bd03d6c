/*
 * Updates each of the three fireworks effects on a stripped game panel past its end and checks
 * that each then reports itself done.
 */
package unitTest.game.entity;

import pritavio.effect.Effect;
import pritavio.effect.fireworks.FireWorks1;
import pritavio.effect.fireworks.FireWorks2;
import pritavio.effect.fireworks.FireWorks3;
import pritavio.window.game.GamePanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

/**
 * Each fireworks effect is done once it has run past its maxCounter (1800, 800 and 1200 updates),
 * so the container can remove it.
 */
public class FireWorksFinishTest extends AGameTest {
    private Effect[] fireworks;

    public FireWorksFinishTest() {
        super("Fireworks finish test");
    }

    @Override
    public void build() throws BuildingException {
        GamePanel gp = createStrippedGamePanel();
        fireworks = new Effect[] { new FireWorks1(gp, 100, 100), new FireWorks2(gp, 100, 100), new FireWorks3(gp, 100, 100) };
    }

    @Override
    public void execute() throws ExecutionException {
        // The loop runs 1801 updates, i from 0 to 1800, one past the largest maxCounter, so
        // FireWorks2 and FireWorks3 get far more than they need.
        for (Effect effect : fireworks)
            for (int i = 0; i <= 1800; i++)
                effect.update();
    }

    @Override
    public void verify() throws VerificationException {
        // The effect's name goes into the message, so a failure shows which one is unfinished.
        for (Effect effect : fireworks)
            Assert.equalsBool(true, effect.isDone(), effect.getName() + " should be done!");
    }

}
