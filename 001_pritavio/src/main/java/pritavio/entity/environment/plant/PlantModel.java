/*
 * Timed crop that grows through four tileset frames and can be harvested when it is fully grown.
 * onConstruct forces fullyGrown so that harvest accepts the call and resets it, which starts a
 * 10-second timer. environmentUpdate runs on each refresh and picks sprite.number from the time
 * left. A successful harvest pays out through onHarvestItemToEntity and then restarts the cycle.
 */
package pritavio.entity.environment.plant;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.entity.behaviour.move.EntityIdleMoveBehaviour;
import pritavio.entity.environment.Environment;
import pritavio.logic.direction.Direction;
import pritavio.manager.image.Images;
import pritavio.window.game.GamePanel;

public class PlantModel extends Environment {
    protected long currentTime;
    protected long nextSpawnTime;
    protected boolean fullyGrown;

    public PlantModel(GamePanel gp) {
        super(gp);

        this.type = EntityType.ENVIRONMENT;
        this.direction = Direction.UP;
        this.maxRefreshCounter = 30;
        this.area = null;
    }

    @Override
    protected void initBehaviour() {
        super.initBehaviour();
        moveBehaviour = new EntityIdleMoveBehaviour(gp, this);
    }

    @Override
    protected void loadImages() {
        sprite.clear();
        int s = 32;
        BufferedImage spriteSheet = Images.get("/tile/tileset", gp);

        // Frame 0 comes from row 29 and frames 1 to 3 from rows 25 to 27; these indices are the
        // sprite.number values that environmentUpdate sets.
        sprite.up.add(spriteSheet.getSubimage(s * 9, s * 29, s, s));
        sprite.up.add(spriteSheet.getSubimage(s * 9, s * 25, s, s));
        sprite.up.add(spriteSheet.getSubimage(s * 9, s * 26, s, s));
        sprite.up.add(spriteSheet.getSubimage(s * 9, s * 27, s, s));
    }

    @Override
    public void onConstruct() {
        super.onConstruct();
        // harvest returns early unless fullyGrown is true, so the flag must be set first for the
        // reset to happen.
        this.fullyGrown = true;

        // reset so the plant starts growing from scratch
        this.harvest(null);
    }

    @Override
    public void environmentUpdate() {
        super.environmentUpdate();
        if (fullyGrown) {
            return;
        } else {
            this.currentTime = System.currentTimeMillis();
            // With nextSpawnTime set to now + 10000: more than 6 s left gives frame 0, 3 to 6 s
            // gives frame 1, under 3 s gives frame 2, and once the deadline has passed it shows
            // frame 3 and becomes fully grown.
            if (this.currentTime > this.nextSpawnTime) {
                this.sprite.number = 3;
                this.fullyGrown = true;
            } else if (this.currentTime + 3000 > this.nextSpawnTime) {
                this.sprite.number = 2;
            } else if (this.currentTime + 6000 > this.nextSpawnTime) {
                this.sprite.number = 1;
            } else {
                this.sprite.number = 0;
            }
        }
    }

    @Override
    protected void basicUpdate() {
        // no movement
        // no checking inputs
        // no direction change
    }

    @Override
    protected void drawSprite(Graphics2D g2) {
        drawHelper.drawSprite(g2);
        drawHelper.drawActionKeys(g2);
        drawHelper.drawCollisionRect(g2);
        drawHelper.drawSelectCirle(g2);
    }

    /**
     * Does nothing while the plant is growing. A null entity resets the plant without paying
     * anything out.
     */
    public void harvest(Entity another) {
        if (!this.fullyGrown)
            return;

        if (another != null)
            onHarvestItemToEntity(another);

        resetPlant();
    }

    protected void resetPlant() {
        this.currentTime = System.currentTimeMillis();
        this.nextSpawnTime = this.currentTime + 10000;
        this.fullyGrown = false;
        this.sprite.number = 0;
    }

    /**
     * Hook for subclasses to reward the harvester; it is empty here, so a plain plant only resets.
     */
    protected void onHarvestItemToEntity(Entity another) {

    }

    @Override
    public boolean isInteractable() {
        return isFullyGrown();
    }

    public boolean isFullyGrown() {
        return fullyGrown;
    }

}
