/*
 * Plant variant drawn from tileset column 10 that can never be interacted with. Its growth timing
 * comes from PlantModel, and it has a collision area only while it is fully grown.
 */
package pritavio.entity.environment.plant;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import pritavio.manager.image.Images;
import pritavio.window.game.GamePanel;

public class CactusPlant extends PlantModel {
    public CactusPlant(GamePanel gp) {
        super(gp);
    }

    @Override
    protected void loadImages() {
        sprite.clear();

        int s = 32;
        BufferedImage spriteSheet = Images.get("/tile/tileset", gp);

        sprite.up.add(spriteSheet.getSubimage(s * 10, s * 29, s, s));
        sprite.up.add(spriteSheet.getSubimage(s * 10, s * 25, s, s));
        sprite.up.add(spriteSheet.getSubimage(s * 10, s * 26, s, s));
        sprite.up.add(spriteSheet.getSubimage(s * 10, s * 27, s, s));
    }

    @Override
    public void onConstruct() {
        super.onConstruct();
        // This runs after PlantModel.onConstruct, whose harvest call set a 10-second timer;
        // replacing that timer means a new cactus is fully grown about 100 ms after it is built.
        this.nextSpawnTime = System.currentTimeMillis() + 100;
    }

    @Override
    public void environmentUpdate() {
        super.environmentUpdate();
        // The collision rectangle is created once, when growth completes, and dropped whenever the
        // plant is not fully grown, so whether it blocks movement follows its growth state.
        if (isFullyGrown() && this.area == null) {
            this.setup = false;
            float x = 6;
            float y = 16;
            // With a 48-pixel tile, the box is 16 by 16 and is placed 6 pixels right and 16 down.
            float width = gp.tileSize() - 16 - 16;
            float height = gp.tileSize() - 16 - 16;
            this.area = new Rectangle2D.Float(x, y, width, height);
            this.defaultAreaX = area.x;
            this.defaultAreaY = area.y;

        } else if (!isFullyGrown() && this.area != null) {
            this.area = null;

        }
    }

    @Override
    public boolean isInteractable() {
        return false;
    }

}
