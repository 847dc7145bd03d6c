/*
 * Base for helmets; it adds nothing to Item, so itemType stays UNKNOWN.
 */
package pritavio.entity.item.helmet;

import pritavio.entity.item.Item;
import pritavio.window.game.GamePanel;

public abstract class AbstractHelmetEntity extends Item{

	public AbstractHelmetEntity(GamePanel gp) {
		super(gp);
	}

}
