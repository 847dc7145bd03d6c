/*
 * Builds fireballs and meteors at an entity. Each factory creates the projectile at the owner's
 * position, raises it one unit on z, sets its strength and offsets it ahead of the owner. It only
 * returns the projectile, and the caller adds it to the game.
 */
package pritavio.entity.projectile;

import pritavio.entity.Entity;
import pritavio.entity.projectile.variants.Fireball;
import pritavio.entity.projectile.variants.Meteor;
import pritavio.entity.projectile.variants.Projectile;
import pritavio.window.game.GamePanel;

public class FireBallThrower extends ProjectileThrower {
    public FireBallThrower(GamePanel gp) {
        super(gp);
    }

    public Projectile fireball(Entity entity) {
        Fireball fireball = createFireball(entity);
        fireball.worldZ += 1F;
        fireball.defaultStrength = 99;
        singleProjectileDirection(entity, fireball);
        return fireball;
    }


    /**
     * After the half-tile forward offset, the meteor is shifted back one full tile across the
     * facing. Facing RIGHT with a 48 px tile gives worldX +24 and worldY -48.
     */
    public Projectile meteor(Entity entity) {
        Meteor meteor = createMeteor(entity);
        meteor.worldZ += 1F;
        meteor.defaultStrength = 999;
        singleProjectileDirection(entity, meteor);
        switch (entity.direction) {
            case UP, DOWN -> meteor.worldX -= gp.tileSize();
            case LEFT, RIGHT -> meteor.worldY -= gp.tileSize();
        }
        return meteor;
    }

    protected Fireball createFireball(Entity entity) {
        Fireball projectile = new Fireball(gp, entity);
        copyOwnerPosition(entity, projectile);
        return projectile;
    }

    protected Meteor createMeteor(Entity entity) {
        Meteor projectile = new Meteor(gp, entity);
        copyOwnerPosition(entity, projectile);
        return projectile;
    }
}
