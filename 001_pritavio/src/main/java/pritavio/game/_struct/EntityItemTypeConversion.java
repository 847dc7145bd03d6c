/*
 * Maps ItemType constants to their enum names and back, ignoring case, and returns null for
 * strings it does not know. The constructor runs test(), which round-trips every value from all()
 * and throws if any has no case here. Adding an ItemType constant without adding a switch case
 * therefore fails as soon as the class is constructed.
 */
package pritavio.game._struct;

import pritavio.entity.item.ItemType;

public class EntityItemTypeConversion extends AbstractConversion<ItemType> {
	public EntityItemTypeConversion() {
		test();
	}
	@Override
	public String objectToString(ItemType itemType) {
		return itemType.name();
	}

	@Override
	public ItemType stringToObject(String value) {
		// Upper-casing makes "money" and "Money" both give MONEY; a null value throws
		// NullPointerException.
		switch(value.toUpperCase()) {
		case "UNKNOWN": return ItemType.UNKNOWN;
		
		case "SHIELD": return ItemType.SHIELD;
		case "EARRING": return ItemType.EARRING;
		case "WEAPON": return ItemType.WEAPON;
		case "BODYPLATE": return ItemType.BODYPLATE;
		case "GLOVES": return ItemType.GLOVES;
		case "HELMET": return ItemType.HELMET;
		case "NECKLESS": return ItemType.NECKLESS;
		case "BOOTS": return ItemType.BOOTS;
		case "PANTS": return ItemType.PANTS;
		case "RING": return ItemType.RING;
		case "SLEVE": return ItemType.SLEVE;
		
		case "MONEY": return ItemType.MONEY;
		}
		// Reached for any string without a case, such as "sword".
		return null;
	}

	@Override
	public ItemType[] all() {
		return ItemType.values();
	}

	public void test() {
		ItemType[] items = all();
		for (int i = 0; i < items.length; i++) {
		String item = objectToString(items[i]);
		if (stringToObject(item) == null) {
		throw new RuntimeException("Could not convert: " + item);
		}
		}
	}

}
