/*
 * Two checks run on a loaded entity. Each check passes any entity whose type is not ITEM. For
 * items, one check requires an inventory image and the other checks the item type.
 */
package pritavio.loader.component.task.verify;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.entity.item.Item;
import pritavio.entity.item.ItemType;

public class VerifyEntityAction {

	public boolean hasEntityCorrectInventoryImage(Entity entity) {
		if (entity.type != EntityType.ITEM) {
			return true;
		}
		
		final Item item = (Item) entity;
		if (item.inventoryImage == null) {
			return false;
		}
		
		return true;
	}
	
	public boolean hasEntityCorrectInventoryType(Entity entity) {
		if (entity.type != EntityType.ITEM) {
			return true;
		}
		
		final Item item = (Item) entity;
		// An UNKNOWN item type passes only when the object is exactly Item, not a subclass of it.
		if (ItemType.UNKNOWN == item.itemType) {
			if (item.getClass() == Item.class) {
				return true;
			}
			return false;
		}
		
		return true;
	}
	
}
