/*
 * Wooden shield item that sets its id and the SHIELD type. On image loading it swaps in the basic
 * shield world frames and inventory image.
 */
package pritavio.entity.item.shield;

import pritavio.entity.item.Item;
import pritavio.entity.item.ItemType;
import pritavio.game.FilePath;
import pritavio.manager.image.Images;
import pritavio.window.game.GamePanel;

public class WoodenShield extends Item{

	public WoodenShield(GamePanel gp) {
		super(gp);
		id = BASIC_WOODEN_SHIELD;
		
		itemType = ItemType.SHIELD;
	}
	
	@Override
	protected void loadImages() {
		// Clearing drops earlier frames so that only the shield frames remain.
		sprite.clear();
		sprite.addSpriteAllDirections(FilePath.BASIC_SHIELD_S);
		inventoryImage = Images.get(FilePath.BASIC_SHIELD_INVENTORY, gp);
	}

}
