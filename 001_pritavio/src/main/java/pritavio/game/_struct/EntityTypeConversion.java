/*
 * Maps EntityType constants to their enum names and back, ignoring case, and returns null for
 * strings it does not know. The constructor's test() round-trips every value of all() and throws a
 * RuntimeException naming the first one without a switch case.
 */
package pritavio.game._struct;

import pritavio.entity.EntityType;

public class EntityTypeConversion extends AbstractConversion<EntityType> {
	public EntityTypeConversion() {
		test();
	}
	@Override
	public String objectToString(EntityType object) {
		return object.name();
	}

	@Override
	public EntityType stringToObject(String value) {
		// "npc" and "Npc" both give NPC; a null value throws NullPointerException.
		switch (value.toUpperCase()) {
		case "ANIMAL": return EntityType.ANIMAL;
		case "DOOR": return EntityType.DOOR;
		case "MONSTER": return EntityType.MONSTER;
		case "BUILDING": return EntityType.BUILDING;
		case "ITEM": return EntityType.ITEM;
		case "ENVIRONMENT": return EntityType.ENVIRONMENT;
		case "NPC": return EntityType.NPC;
		case "PLAYER": return EntityType.PLAYER;
		case "PROJECTILE": return EntityType.PROJECTILE;
		}
	
		return null;
	}

	@Override
	public EntityType[] all() {
		return EntityType.values();
	}

	public void test() {
		EntityType[] entityTypes = all();
		for (int i = 0; i < entityTypes.length; i++) {
			String type = objectToString(entityTypes[i]);
			if (stringToObject(type) == null) {
				throw new RuntimeException("Could not convert: " + type);
			}
		}
	}
}
