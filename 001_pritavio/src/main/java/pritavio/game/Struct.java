/*
 * Static facade that converts game states, entity types and item types to and from strings, each
 * through one shared converter built when the class loads. Each converter checks its own round
 * trip in its constructor, so a missing mapping makes Struct's static initialisation fail before
 * any method here can run.
 */
package pritavio.game;

import pritavio.entity.EntityType;
import pritavio.entity.item.ItemType;
import pritavio.game._struct.EntityItemTypeConversion;
import pritavio.game._struct.EntityTypeConversion;
import pritavio.game._struct.GameStateConversion;
import pritavio.game.component.GameState;
import pritavio.logic.direction.Direction;

public class Struct {
	private static GameStateConversion gameStateConversion = new GameStateConversion();
	private static EntityTypeConversion entityTypeConversion = new EntityTypeConversion();
	private static EntityItemTypeConversion itemTypeConversion = new EntityItemTypeConversion();

	public static String gameStateToString(GameState gameState) {
		return gameStateConversion.objectToString(gameState);
	}

	public static GameState gameStateToEnum(String gameState) {
		return gameStateConversion.stringToObject(gameState);
	}

	public static String entityTypeToString(EntityType type) {
		return entityTypeConversion.objectToString(type);
	}

	public static EntityType stringToEntityType(String type) {
		return entityTypeConversion.stringToObject(type);
	}
	
	public static String itemTypeToString(ItemType itemType) {
		return itemTypeConversion.objectToString(itemType);
	}
	
	public static ItemType stringToItemType(String itemType) {
		return itemTypeConversion.stringToObject(itemType);
	}

	/**
	 * Needs no converter: it gives the lowercase enum name, and there is no matching parse method
	 * here.
	 */
	public static String directionToString(Direction direction) {
		return direction.name().toLowerCase();
	}
}
