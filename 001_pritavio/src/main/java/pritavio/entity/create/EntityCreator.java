/*
 * Builds entities from values copied out of an EntityBuildContainer, applying the same name and
 * world position to each created entity.
 */
package pritavio.entity.create;

import java.awt.geom.Point2D;

import pritavio.entity.Entity;
import pritavio.entity.monster.variants.Slime;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class EntityCreator {

	private String name;
	private float worldX;
	private float worldY;
	private float worldZ;

	/**
	 * Values are copied once here, so later changes to the container do not reach this creator.
	 */
	public EntityCreator(EntityBuildContainer container) {
		this.name = container.getName();
		this.worldX = container.getX();
		this.worldY = container.getY();
		this.worldZ = container.getZ();
	}

	/**
	 * The start position records only x and y; z is set on the entity but not in startPosition.
	 */
	protected void setup(Entity entity) {
		entity.name = this.name;
		entity.worldX = this.worldX;
		entity.worldY = this.worldY;
		entity.worldZ = this.worldZ;
		entity.startPosition = new Point2D.Float(entity.worldX, entity.worldY);

		L.debug(getClass(), String.format("Setup %s at %.1fx%.1f", entity.name, entity.worldX, entity.worldY));
	}

	/**
	 * Each call makes a fresh Slime at the same stored position.
	 */
	public Slime createSlime(GamePanel gp) {
		Slime slime = new Slime(gp);
		setup(slime);
		return slime;
	}

}
