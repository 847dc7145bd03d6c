/*
 * Wooden body armour whose id overwrites the base id 1500 set by the parent.
 */
package pritavio.entity.item.bodyplate;

import pritavio.window.game.GamePanel;

public class WoodenBodyplate extends AbstractBodyplateEntity{

	public WoodenBodyplate(GamePanel gp) {
		super(gp);
		id = BASIC_WOODEN_BODYPLATE;
	}
}
