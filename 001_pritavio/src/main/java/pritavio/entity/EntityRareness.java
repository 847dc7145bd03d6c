/*
 * Four rarity levels, declared in order from NORMAL to UNIQUE.
 */
package pritavio.entity;

public enum EntityRareness {
	NORMAL,
	UNCOMMON,
	RARE,
	UNIQUE;
}
