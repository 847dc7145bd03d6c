/*
 * Item subclass that adds nothing beyond the game panel passed to Item.
 */
package pritavio.entity.create;

import pritavio.entity.item.Item;
import pritavio.window.game.GamePanel;

public class WoodenBoots extends Item {

	public WoodenBoots(GamePanel gp) {
		super(gp);
	}

}
