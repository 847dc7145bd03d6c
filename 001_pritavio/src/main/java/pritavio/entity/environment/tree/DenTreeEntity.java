/*
 * Tree named "Den" that faces left and uses one image for every direction. Its 12 by 11 collision
 * box is placed 18 pixels right and 37 down.
 */
package pritavio.entity.environment.tree;

import java.awt.geom.Rectangle2D;

import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public class DenTreeEntity extends TreeModel {

    public DenTreeEntity(GamePanel gp) {
        super(gp);
        this.name = "Den";
        this.area = new Rectangle2D.Float(18, 37, 12, 11);
        this.direction = Direction.LEFT;
        this.maxRefreshCounter = 30;
        this.dyingCounter = 10;
    }

    @Override
    protected void loadImages() {
        sprite.clear();
        sprite.addSpriteAllDirectionsSame("/env/tree_up");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

    }

}
