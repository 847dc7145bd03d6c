package unitTest.game.entity;

import pritavio.entity.projectile.variants.Projectile;
import pritavio.window.game.GamePanel;
import pritavio.worker.tasks.AddProjectileTask;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

/**
 * Steps the task as fast as a busy worker would, the way the Worker does: the projectile is due
 * 250 ms after construction and must be added however many steps run before then.
 */
public class FireballRainTaskTest extends AGameTest {
    private GamePanel gp;
    private AddProjectileTask task;

    public FireballRainTaskTest() {
        super("Fireball rain task test");
    }

    @Override
    public void build() throws BuildingException {
        gp = createStrippedGamePanel();
        gp.container.setup();
        task = new AddProjectileTask(gp, new Projectile[] { new Projectile(gp, gp.container.player) });
        task.onConstruct();
    }

    @Override
    public void execute() throws ExecutionException {
        long end = System.currentTimeMillis() + 2000;
        for (int step = 0; step < task.maxSteps() && System.currentTimeMillis() < end; step++)
            task.step(step);
    }

    @Override
    public void verify() throws VerificationException {
        Assert.equalsInt(1, gp.container.projectiles.size(), "Should have added the projectile!");
    }

}
