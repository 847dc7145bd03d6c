/*
 * Bundles nine drawer objects for one entity, each built with the same panel and entity. The draw
 * methods only forward a Graphics2D to the matching drawer, so the caller decides which layers are
 * drawn and in what order. reset clears every drawer's setup flag, and EntityHelper.moveDirection
 * calls it after each move step.
 */
package pritavio.entity;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;

import pritavio.entity.draw.EntityActionKeyDrawer;
import pritavio.entity.draw.EntityCollisionRectDrawer;
import pritavio.entity.draw.EntityHealthBarDrawer;
import pritavio.entity.draw.EntityPathFinderDrawer;
import pritavio.entity.draw.EntityRangeCircleDrawer;
import pritavio.entity.draw.EntitySelectCirleDrawer;
import pritavio.entity.draw.EntityShadowDrawer;
import pritavio.entity.draw.EntitySpriteCenterDrawer;
import pritavio.entity.draw.EntitySpriteDrawer;
import pritavio.window.game.GamePanel;

public class EntityDrawHelper extends EntityHelper {
	/**
	 * Drawers are public, so callers may use them directly as well as through the draw methods.
	 */
	public EntityActionKeyDrawer actionKey;
	public EntityCollisionRectDrawer collisionRect;
	public EntityHealthBarDrawer healthBar;
	public EntityRangeCircleDrawer rangeCircle;
	public EntitySelectCirleDrawer selectCircle;
	public EntityShadowDrawer shadow;
	public EntitySpriteDrawer sprite;
	public EntitySpriteCenterDrawer spriteCenter;
	public EntityPathFinderDrawer pathFinder;

	public EntityDrawHelper(GamePanel gp, Entity entity) {
		super(gp, entity);
		this.actionKey = new EntityActionKeyDrawer(gp, entity);
		this.collisionRect = new EntityCollisionRectDrawer(gp, entity);
		this.healthBar = new EntityHealthBarDrawer(gp, entity);
		this.rangeCircle = new EntityRangeCircleDrawer(gp, entity);
		this.selectCircle = new EntitySelectCirleDrawer(gp, entity);
		this.shadow = new EntityShadowDrawer(gp, entity);
		this.sprite = new EntitySpriteDrawer(gp, entity);
		this.spriteCenter = new EntitySpriteCenterDrawer(gp, entity);
		this.pathFinder = new EntityPathFinderDrawer(gp, entity);
	}

	public void drawPathFinder(Graphics2D g2) {
		this.pathFinder.draw(g2);
	}

	public void drawShadow(Graphics2D g2) {
		this.shadow.draw(g2);
	}

	public void drawSprite(Graphics2D g2) {
		this.sprite.draw(g2);
	}

	public void drawSpriteCenter(Graphics2D g2) {
		this.spriteCenter.draw(g2);
	}

	public void drawCollisionRect(Graphics2D g2) {
		this.collisionRect.draw(g2);
	}

	public void drawRangeCircle(Graphics2D g2) {
		this.rangeCircle.draw(g2);
	}

	public void drawSelectCirle(Graphics2D g2) {
		this.selectCircle.draw(g2);
	}

	public void drawHealthBar(Graphics2D g2) {
		this.healthBar.draw(g2);
	}

	public void drawActionKeys(Graphics2D g2) {
		this.actionKey.draw(g2);
	}

	/**
	 * Sets a SRC_OVER composite with the given alpha, which must lie in 0.0 to 1.0 or
	 * AlphaComposite.getInstance throws IllegalArgumentException. The composite stays on g2 until
	 * the caller changes it, e.g. back to 1.0f.
	 */
	public void changeAlpha(Graphics2D g2, float alphaValue) {
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alphaValue));
	}

	/**
	 * Only the setup flags are cleared; the drawer objects are kept, so each one sees setup as
	 * false on its next use.
	 */
	public void reset() {
		this.actionKey.setup = false;
		this.collisionRect.setup = false;
		this.healthBar.setup = false;
		this.rangeCircle.setup = false;
		this.selectCircle.setup = false;
		this.shadow.setup = false;
		this.sprite.setup = false;
		this.spriteCenter.setup = false;
		this.pathFinder.setup = false;
	}
}
