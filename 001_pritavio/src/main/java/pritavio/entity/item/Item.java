/*
 * Base for items placed in the world. The constructor marks each one as an item of unknown kind
 * with a placeholder inventory image, a quantity of one and no stacking. Subclasses then overwrite
 * these fields.
 */
package pritavio.entity.item;

import java.awt.image.BufferedImage;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.entity._id.ItemId;
import pritavio.manager.image.Images;
import pritavio.window.game.GamePanel;

public class Item extends Entity implements ItemId{

	public ItemType itemType;
	public int worldCounter;
	public BufferedImage inventoryImage;
	public int quantity;
	public int maxStack;
	public boolean stackable;

	public Item(GamePanel gp) {
		super(gp);
		id = 0;
		type = EntityType.ITEM;
		itemType = ItemType.UNKNOWN;
		inventoryImage = Images.get("/item/question_mark", gp);
		stackable = false;
		quantity = 1;
	}

	@Override
	public void update() {
		super.update();
		// Counts the updates the item has spent in the world, on top of the shared entity update.
		worldCounter++;
	}

	@Override
	public boolean isGrabable() {
		// Every item reports itself as grabable unless a subclass overrides this.
		return true;
	}

}
