/*
 * Money item named Coin, with its own inventory image and a world sprite that shows the same frame
 * in every direction.
 */
package pritavio.entity.item.money;

import pritavio.entity.item.Item;
import pritavio.entity.item.ItemType;
import pritavio.manager.image.Images;
import pritavio.window.game.GamePanel;

public class Coin extends Item{

	public Coin(GamePanel gp) {
		super(gp);
		
		name = "Coin";
		
		itemType = ItemType.MONEY;
		
		inventoryImage = Images.get("/item/coin_pile_up_1", gp);
	}
	
	@Override
	protected void loadImages() {
		// Adds the frame without clearing the sprite first.
		sprite.addSpriteAllDirectionsSame("/item/coin_up_1");
	}
}
