/*
 * A large, high-strength fireball that is not stopped by hitting things, because its onCollision
 * clears the dying flag that the parent handling sets.
 */
package pritavio.entity.projectile.variants;

import java.awt.geom.Rectangle2D;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class Meteor extends Fireball {
    public Meteor(GamePanel gp, Entity owner) {
        super(gp, owner);
        defaultStrength = 999;
        float w = 96f;
        float h = 96f;
        area = new Rectangle2D.Float(w / 4, h / 4, w, h);
    }

    @Override
    protected void onCollision() {
        super.onCollision();
        dying = false;
    }
}
