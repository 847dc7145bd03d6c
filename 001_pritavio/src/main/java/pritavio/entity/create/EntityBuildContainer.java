/*
 * Mutable holder for an entity's name, world coordinates and type. Each setter returns this, so
 * values can be chained, for example new EntityBuildContainer().setName(n).setX(1).setY(2).
 */
package pritavio.entity.create;

import pritavio.entity.EntityType;

public class EntityBuildContainer {

	private String name;
	private float x;
	private float y;
	private float z;
	/**
	 * EntityCreator copies only the name and coordinates, not this type.
	 */
	private EntityType type;

	public String getName() {
		return name;
	}

	public EntityBuildContainer setName(String name) {
		this.name = name;

		return this;
	}

	public float getX() {
		return x;
	}

	public EntityBuildContainer setX(float x) {
		this.x = x;

		return this;
	}

	public float getY() {
		return y;
	}

	public EntityBuildContainer setY(float y) {
		this.y = y;

		return this;
	}

	public float getZ() {
		return z;
	}

	public EntityBuildContainer setZ(float z) {
		this.z = z;

		return this;
	}

	public EntityType getType() {
		return type;
	}

	public EntityBuildContainer setType(EntityType type) {
		this.type = type;

		return this;
	}
}
