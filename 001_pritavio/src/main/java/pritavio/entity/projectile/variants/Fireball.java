/*
 * A red projectile that swaps between red and orange on each refresh, travels 200 moves, and marks
 * any tree it strikes as dying on top of the inherited environment handling.
 */
package pritavio.entity.projectile.variants;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import pritavio.entity.Entity;
import pritavio.entity.environment.tree.TreeModel;
import pritavio.window.game.GamePanel;

public class Fireball extends Projectile {
    protected Color color = Color.red;

    public Fireball(GamePanel gp, Entity owner) {
        super(gp, owner);
        defaultStrength = 2;
        defaultSpeed = 3f;
        distance = 200;
        maxRefreshCounter = 3;
        float w = 12f;
        float h = 12f;
        // A 12x12 hit area, centred across a 48 px tile and sitting at its bottom: x = (48-12)/2 =
        // 18, y = 48-12 = 36.
        area = new Rectangle2D.Float((gp.tileSize() - w) / 2f, gp.tileSize() - h, w, h);
    }

    @Override
    protected void drawSprite(Graphics2D g2) {
        drawHelper.drawShadow(g2);
        g2.setColor(color);
        // While dying, the fill fades with dyingCounter out of 50, so a counter of 25 gives alpha
        // 0.5. A negative counter is clamped to fully transparent.
        if (dying) {
            int counter = dyingCounter >= 0 ? dyingCounter : 0;
            float value = (float) counter / 50f * 1;
            drawHelper.changeAlpha(g2, value);
        }
        g2.fillRoundRect(drawX, drawY, drawWidth, drawHeight, 5, 5);
        // Alpha is restored to opaque here in every case, so the collision rectangle and anything
        // drawn later are not faded.
        drawHelper.changeAlpha(g2, 1f);
        drawHelper.drawCollisionRect(g2);
    }

    @Override
    public void onRefresh() {
        color = color == Color.red ? Color.orange : Color.red;
    }

    @Override
    public void onEnvironmentHit(int index) {
        super.onEnvironmentHit(index);

        // Only TreeModel entries are marked dying; any other environment hit gets only the
        // inherited handling.
        if (gp.container.environment.get(index) instanceof TreeModel) {
            gp.container.environment.get(index).dying = true;
        }
    }
}
