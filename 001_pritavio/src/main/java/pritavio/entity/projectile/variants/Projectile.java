/*
 * A moving projectile: each move step advances it by its speed along its facing, counts down its
 * distance, checks collisions with monsters, NPCs, environment and buildings, and recomputes its
 * screen rectangle. Once dying it stops moving and only keeps its draw position current while it
 * fades. A monster hit deals damage credited to the owner.
 */
package pritavio.entity.projectile.variants;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.entity.Entity;
import pritavio.entity.EntityRareness;
import pritavio.entity.EntityType;
import pritavio.entity.monster.Monster;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public class Projectile extends Entity {
    public final Entity owner;
    protected int distance;
    protected int drawX, drawY, drawWidth, drawHeight;


    public Projectile(GamePanel gp, Entity owner) {
        super(gp);
        this.owner = owner;
        name = "Projectile";
        type = EntityType.PROJECTILE;
        rareness = EntityRareness.NORMAL;
        defaultStrength = 1;
        defaultSpeed = 4f;
        direction = Direction.RIGHT;
        distance = 200;
        dyingCounter = 50;
    }

    @Override
    public void onConstruct() {
        super.onConstruct();
        updateDrawXY();

    }

    @Override
    public void update() {
        // A dying projectile skips the parent update, so it no longer moves. Its screen position
        // is still recomputed, because that position depends on the player's coordinates.
        if (dying) {
            updateDrawXY();
            return;
        }
        super.update();
    }

    @Override
    protected void moveDirection() {
        // Distance counts moves, not pixels. With 200, the projectile is marked dying on the 200th
        // move but still moves and checks collisions on that step.
        if (--distance <= 0) {
            dying = true;
        }

        switch (direction) {
            case UP -> worldY -= getSpeed();
            case DOWN -> worldY += getSpeed();
            case LEFT -> worldX -= getSpeed();
            case RIGHT -> worldX += getSpeed();
        }
        collisionCheck();


        drawHelper.reset();
    }

    protected void collisionCheck() {
        // The flag is cleared first so that only a hit found in this step triggers onCollision.
        collision = false;
        gp.collision.checkMonsters(this);
        gp.collision.checkNPCs(this);
        gp.collision.checkEnvironment(this);
        gp.collision.checkBuildings(this);
        updateDrawXY();
        if (collision) {
            onCollision();
        }
    }

    protected void onCollision() {
        dying = true;
    }

    protected void updateDrawXY() {
        // Converts world coordinates to screen coordinates relative to the player. The two
        // half-tile terms in drawY cancel, so only drawX is shifted, by minus half a tile plus
        // defaultAreaX.
        drawX = (int) (worldX - player().worldX + player().screenX - gp.tileSize() / 2 + defaultAreaX);
        drawY = (int) (worldY - player().worldY + player().screenY + gp.tileSize() / 2 - gp.tileSize() / 2);
        drawWidth = (int) area.width;
        drawHeight = (int) area.height;
    }
    @Override
    protected void drawSprite(Graphics2D g2) {
        g2.setColor(Color.white);
        if (dying) {
            int counter = dyingCounter >= 0 ? dyingCounter : 0;
            float value = (float) counter / 50f * 1;
            drawHelper.changeAlpha(g2, value);
        }
        g2.fillRoundRect(drawX, drawY, drawWidth, drawHeight, 4, 4);
        drawHelper.drawCollisionRect(g2);
        if (dying) drawHelper.changeAlpha(g2, 1f);
    }

    @Override
    public void onMonsterHit(int index) {
        super.onMonsterHit(index);
        Monster monster = (Monster) gp.container.monsters.get(index);
        // The last argument tells the damage code whether the owner is the player.
        Monster.onReceiveDamage(monster, owner, owner.type == EntityType.PLAYER);
    }
}
