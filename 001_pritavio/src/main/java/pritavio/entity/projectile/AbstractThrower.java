/*
 * Shared helpers for spawning projectiles: copy an owner's position and facing onto a new
 * projectile, offset single or three-projectile volleys ahead of the owner, and register a
 * projectile in the game container. Call copyOwnerPosition before an offset helper, because the
 * offsets are added onto the copied coordinates.
 */
package pritavio.entity.projectile;

import pritavio.entity.Entity;
import pritavio.entity.projectile.variants.Projectile;
import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;

public abstract class AbstractThrower extends GameComponent {

    public AbstractThrower(GamePanel gp) {
        super(gp);
    }

    protected void addEntityToContainer(Projectile projectile) {
        gp.container.addEntity(projectile);
    }

    /**
     * This overrides the RIGHT facing that the Projectile constructor sets, so the projectile
     * starts at its owner's world coordinates and travels the way the owner faces.
     */
    protected void copyOwnerPosition(Entity entity, Projectile projectile) {
        projectile.direction = entity.direction;
        projectile.worldX = entity.worldX;
        projectile.worldY = entity.worldY;
        projectile.worldZ = entity.worldZ;
    }

    /**
     * Moves the projectile half a tile ahead of the owner along the owner's facing. With a 48 px
     * tile, an owner facing LEFT gets the projectile's worldX reduced by 24.
     */
    protected void singleProjectileDirection(Entity owner, Projectile projectile) {
        switch (owner.direction) {
            case UP -> projectile.worldY -= gp.tileSize() / 2;
            case DOWN -> projectile.worldY += gp.tileSize() / 2;
            case LEFT -> projectile.worldX -= gp.tileSize() / 2;
            case RIGHT -> projectile.worldX += gp.tileSize() / 2;
        }
    }

    protected void doubleProjectileDirection(Entity owner, Projectile[] projectiles) {

    }

    /**
     * The array needs at least three non-null entries. Index 0 moves a further half tile forward,
     * and indexes 1 and 2 spread 20 px to either side across the facing: facing UP, index 1 goes
     * left and index 2 goes right.
     */
    protected void thripleProjectileDirection(Entity owner, Projectile[] projectiles) {
        int hts = gp.tileSize() / 2;
        int margin = 20;
        switch (owner.direction) {
            case UP -> {
                projectiles[0].worldY -= hts;
                projectiles[1].worldX -= margin;
                projectiles[2].worldX += margin;
            }

            case DOWN -> {
                projectiles[0].worldY += hts;
                projectiles[1].worldX -= margin;
                projectiles[2].worldX += margin;
            }

            case LEFT -> {
                projectiles[0].worldX -= hts;
                projectiles[1].worldY -= margin;
                projectiles[2].worldY += margin;
            }

            case RIGHT -> {
                projectiles[0].worldX += hts;
                projectiles[1].worldY -= margin;
                projectiles[2].worldY += margin;
            }
        }
    }

    protected void circularProjectileDirection(Entity owner, Projectile[] projectiles) {

    }
}
