/*
 * Base for per-monster helpers. It keeps the owning monster, reachable as a field or through
 * monster(), next to the game panel passed to GameComponent.
 */
package pritavio.entity.monster.skill;

import pritavio.entity.monster.Monster;
import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;

public class MonsterGameComponent extends GameComponent{

	protected Monster monster;

	public MonsterGameComponent(GamePanel gp, Monster monster) {
		super(gp);
		this.monster = monster;
	}

	protected Monster monster() {
		return monster;
	}
}
