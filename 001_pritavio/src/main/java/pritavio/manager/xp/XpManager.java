package pritavio.manager.xp;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.manager.log.L;

/**
 * User needed XP for next levels
 * 
 * @category Leveling logic
 *
 */
public class XpManager {
	/**
	 * Levels run from 1 to MAX_LEVEL, and list holds one entry per level.
	 */
	public static final int MAX_LEVEL = 100;
	
	private static XpManager instance;
	
	// NPC/Monster/Player share the same XP for level up
	private long[] list;
	
	public static XpManager getInstance() {
		if (instance == null) {
			instance = new XpManager();
		}
		return instance;
	}
	
	/**
	 * Return how much XP an entity needs to level up once again
	 */
	public static long nextXp(Entity entity) {		
		// Level MAX_LEVEL itself is valid and returns the last entry.
		if (entity.level <=  0 || entity.level > MAX_LEVEL) {
			// Handling cases where no valid level is given
			throw new RuntimeException("No next exp found!");
		}
		
		// List index starts from 0 -> 99
		// Entity level starts from 1 -> 100
		int level = entity.level - 1;

		if (entity.type == EntityType.PLAYER) {
			L.debug(getInstance().getClass(), "[" + entity.type.name() +
					"] Next XP [" + String.valueOf(level + 1) + "] = " +
					((int) getInstance().list[level])
				);
		}
		
		return getInstance().list[level];
	}
	
	private XpManager() {
		loadXpList();
		printXpList();
	}

	private void loadXpList() {
		generateList();
	}
	
	private void generateList() {
		list = new long[MAX_LEVEL];
		
		// Index 0 holds the XP for level 1
		for (int curLevel = 0; curLevel < MAX_LEVEL; curLevel ++) {
			// The XP for index i (level i+1) is 5i² + 50i + 100. Level 1 needs 100, level 2 needs
			// 155, level 100 needs 54055.
			list[curLevel] = 5 * (curLevel * curLevel) + 50 * curLevel + 100;
		}
	}
	
	private void printXpList() {
		for (int i = 0; i < list.length; i++) {
			L.debug(getClass(), String.format("Level %d = %d xp", i + 1, (int) list[i]));
		}
	}
}
