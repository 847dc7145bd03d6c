/*
 * Wooden sword weapon with strength 1. On image loading it replaces the sprite frames and
 * inventory image with the basic sword images.
 */
package pritavio.entity.item.weapon;

import pritavio.entity.item.Item;
import pritavio.entity.item.ItemType;
import pritavio.game.FilePath;
import pritavio.manager.image.Images;
import pritavio.window.game.GamePanel;

public class WoodenSword extends Item{

	public WoodenSword(GamePanel gp) {
		super(gp);
		id = BASIC_WOODEN_SWORD;
		
		itemType = ItemType.WEAPON;
		name = "Basic sword";
		// Field inherited from Entity; the Entity code decides how it feeds into attack.
		defaultStrength = 1;
	}
	
	@Override
	protected void loadImages() {
		sprite.clear();
		sprite.addSpriteAllDirections(FilePath.BASIC_SWORD_S);
		inventoryImage = Images.get(FilePath.BASIC_SWORD_INVENTORY, gp);
	}

}
