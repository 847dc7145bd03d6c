/*
 * Wooden helmet that keeps every Item default, including id 0.
 */
package pritavio.entity.item.helmet;

import pritavio.window.game.GamePanel;

public class WoodenHelmet extends AbstractHelmetEntity{

	public WoodenHelmet(GamePanel gp) {
		super(gp);
	}

}
