/*
 * Categories an item can fall into; the Item constructor sets UNKNOWN.
 */
package pritavio.entity.item;

public enum ItemType {

	UNKNOWN,
	HELMET,
	BODYPLATE,
	SLEVE,
	GLOVES,
	PANTS,
	BOOTS,
	EARRING,
	NECKLESS,
	RING,
	
	WEAPON,
	SHIELD,
	
	MONEY,
	
}
