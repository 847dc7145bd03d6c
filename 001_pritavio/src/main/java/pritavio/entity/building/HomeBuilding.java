/*
 * A building drawn from the home image at three by two tiles, with a collision area inset from
 * that picture.
 */
package pritavio.entity.building;

import java.awt.geom.Rectangle2D;

import pritavio.manager.image.Images;
import pritavio.window.game.GamePanel;

public class HomeBuilding extends Building {

	public HomeBuilding(GamePanel gp) {
		super(gp);
	}

	@Override
	public void onConstruct() {
		super.onConstruct();
		// With tileSize 48: x 12, y 44, width 144 and height 96 give the area (12, 44, 120, 52),
		// inset x on both sides and starting y down.
		int x = 4 * 3;
		int y = this.gp.tileSize() - 4;
		int width = this.gp.tileSize() * 3;
		int height = this.gp.tileSize() * 2;
		// Set after super.onConstruct() so it replaces Building's two-by-one area; the defaults
		// are copied to match.
		this.area = new Rectangle2D.Float(x, y, width - x * 2, height - y);
		super.defaultAreaX = this.area.x;
		super.defaultAreaY = this.area.y;
	}

	@Override
	protected void loadImages() {
		// The same image goes into every direction so the building looks the same whichever way it
		// faces; clearing first keeps lists from growing on reload.
		int width = this.gp.tileSize() * 3;
		int height = this.gp.tileSize() * 2;
		this.sprite.clear();
		this.sprite.up.add(Images.getInstance().loadImage("/building/home", width, height));
		this.sprite.down.add(Images.getInstance().loadImage("/building/home", width, height));
		this.sprite.left.add(Images.getInstance().loadImage("/building/home", width, height));
		this.sprite.right.add(Images.getInstance().loadImage("/building/home", width, height));
	}

}
