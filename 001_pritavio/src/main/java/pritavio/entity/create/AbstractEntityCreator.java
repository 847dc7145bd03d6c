/*
 * Abstract base for entity creators, holding the game panel through GameComponent.
 */
package pritavio.entity.create;

import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;

public abstract class AbstractEntityCreator extends GameComponent {

	public AbstractEntityCreator(GamePanel gp) {
		super(gp);
	}
}
