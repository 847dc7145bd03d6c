/*
 * Base for player components: keeps the player given at construction and returns it from player().
 */
package pritavio.entity.player.skill;

import pritavio.entity.player.Player;
import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;

public class PlayerGameComponent extends GameComponent {
	protected Player player;

	public PlayerGameComponent(GamePanel gp, Player player) {
		super(gp);
		this.player = player;
	}

	@Override
	protected Player player() {
		return player;
	}

}
