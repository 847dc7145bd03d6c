/*
 * Entity of type BUILDING, whose default collision area is two tiles wide and one tile tall,
 * placed at the entity's origin.
 */
package pritavio.entity.building;

import java.awt.geom.Rectangle2D;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.window.game.GamePanel;

public class Building extends Entity {

	public Building(GamePanel gp) {
		super(gp);
	}

	@Override
	public void onConstruct() {
		super.type = EntityType.BUILDING;

		// Assigned before super.onConstruct() runs, so subclasses that replace the area must do it
		// afterwards.
		this.area = new Rectangle2D.Float(0, 0, this.gp.tileSize() * 2, this.gp.tileSize() * 1);

		super.onConstruct();
	}

	@Override
	protected void setDefaults() {
		super.setDefaults();
	}

	public void initializeDoors() {

	}

}
