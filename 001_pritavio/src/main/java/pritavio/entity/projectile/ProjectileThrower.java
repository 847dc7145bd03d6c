/*
 * Spawns projectiles for an entity, and each call builds them with a new FireBallThrower. A single
 * fireball or a meteor goes straight into the container, while the three-fireball volley goes to
 * the worker as an AddProjectileTask.
 */
package pritavio.entity.projectile;

import pritavio.entity.Entity;
import pritavio.entity.projectile.variants.Projectile;
import pritavio.window.game.GamePanel;
import pritavio.worker.tasks.AddProjectileTask;

public class ProjectileThrower extends AbstractThrower {

    public ProjectileThrower(GamePanel gp) {
        super(gp);
    }

    public void throwFireBall(Entity entity) {
        FireBallThrower thrower = new FireBallThrower(gp);
        Projectile projectile = thrower.fireball(entity);
        addEntityToContainer(projectile);
    }

    public void throwFireBallRain(Entity entity) {
        Projectile[] projectiles = new Projectile[3];
        FireBallThrower thrower = new FireBallThrower(gp);
        for (int idx = 0; idx < projectiles.length; idx++)
            projectiles[idx] = thrower.fireball(entity);
        // Each fireball already sits half a tile ahead, so after this the centre one is a full
        // tile ahead and the other two sit 20 px to either side.
        thripleProjectileDirection(entity, projectiles);
        gp.worker.addTask(new AddProjectileTask(gp, projectiles));
    }

    public void throwMeteor(Entity entity) {
            FireBallThrower thrower = new FireBallThrower(gp);
            Projectile projectile = thrower.meteor(entity);
            addEntityToContainer(projectile);

    }
}
