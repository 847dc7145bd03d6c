package pritavio.game.component.asset;

import pritavio.entity.EntityAssetHelper;
import pritavio.entity.monster.Monster;
import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;

public class MonsterSpawner extends GameComponent {

	/**
	 * 
	 * This is used to spawn monsters throughout the map
	 *
	 */
	public MonsterSpawner(GamePanel gp) {
		super(gp);
	}
	
	/**
	 * @param worldX ...
	 * @param worldY ...
	 * @return an instance of the Monster slime
	 */
	public Monster spawnSlime(int worldX, int worldY) {
		// A new EntityAssetHelper is built on every call, and the created monster is returned for
		// the caller to adjust.
		return new EntityAssetHelper(gp).slime(worldX, worldY);
	}
	
	/**
	 * @param worldX ...
	 * @param worldY ...
	 * @return an instance of the Monster weasle
	 */
	public Monster spawnWeasle(int worldX, int worldY) {
		return new EntityAssetHelper(gp).weasle(worldX, worldY);
	}
}
