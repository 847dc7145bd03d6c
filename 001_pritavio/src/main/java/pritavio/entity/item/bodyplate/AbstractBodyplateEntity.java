/*
 * Shared base for body armour. It sets a base id and the BODYPLATE type, and on image loading
 * replaces the sprite and inventory image with the basic shirt images.
 */
package pritavio.entity.item.bodyplate;

import pritavio.entity.item.Item;
import pritavio.entity.item.ItemType;
import pritavio.game.FilePath;
import pritavio.manager.image.Images;
import pritavio.window.game.GamePanel;

public abstract class AbstractBodyplateEntity extends Item{

	public AbstractBodyplateEntity(GamePanel gp) {
		super(gp);
		
		id = 1500;
		
		itemType = ItemType.BODYPLATE;
		
	}
	
	@Override
	protected void loadImages() {
		// Clearing first means the shirt frames replace earlier frames instead of being added to
		// them.
		sprite.clear();
		sprite.addSpriteAllDirections(FilePath.BASIC_SHIRT_S);
		inventoryImage = Images.get(FilePath.BASIC_SHIRT_INVENTORY, gp);
	}
}
