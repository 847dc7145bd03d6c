package pritavio.game.component.asset;

import java.awt.Point;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pritavio.entity.Entity;
import pritavio.entity.monster.Monster;
import pritavio.game.Config;
import pritavio.game.FilePath;
import pritavio.game.component.GameComponent;
import pritavio.logic.io.file.JsonFile;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonArray;
import lansatec.structure.json.JsonObject;

/**
 * 
 * This is used to spawn assets
 *
 */
@SuppressWarnings("unused")
public class AssetSpawner extends GameComponent {
	
	// Global
	private MonsterSpawner monsterSpawner;
	
	// Monster Slime Settings
	private int slimeRequiredCount = 1; // How much slimes need to be alive
	/**
	 * These defaults stay in place only if asset.json is missing, because readSettingsFromFile
	 * then returns before assigning.
	 */
	private int slimeRespawnDelay = 2000; // 1 = 1 ms
	private int slimeSpawnRange = 100; // Range around given position
	private int slimePosX = 10; // In world
	private int slimePosY = 10; // In world
	private int slimeLevel = 1; // Level for each slime
	private int slimeExp = 1; // Exp for each slime

	// Monster Weasle Settings
	private int weasleRequiredCount = 1; // How much weasles need to be alive
	private int weasleRespawnDelay = 1000; // 1 = 1 ms
	private int weasleSpawnRange = 100; // Range around given position
	private int weaslePosX = 10; // In world
	private int weaslePosY = 10; // In world
	private int weasleLevel = 1; // Level for each weasle
	private int weasleExp = 1; // Exp for each weasle
	
	// Timers
	private List<Long> weasleTimers = new ArrayList<>();
	private List<Long> slimeTimers = new ArrayList<>();
	
	/**
	 * Creates an AssetSpawn
	 * @param gp is the GamePanel as source of all settings
	 */
	public AssetSpawner(GamePanel gp) {
		super(gp);
		monsterSpawner = new MonsterSpawner(gp);
		// Must run after the spawner exists. Only FileNotFoundException is caught, so a parse
		// error or a missing monster entry propagates out of this constructor.
		readSettingsFromFile();
	}
	
	/**
	 * Read all settings
	 */
	private void readSettingsFromFile() {
		try {
			String jsonString = new JsonFile().readJsonFromFile(FilePath.GAME_ASSET);
			JsonObject json = new JsonObject(jsonString);
			
			JsonArray monsters = json.getArray("monsters");
			// Each value is stored as a string and parsed to int. A non-numeric value throws
			// NumberFormatException.
			JsonObject jsonObj = findMatchingNameWithinArray(monsters, "slime");
			slimeRequiredCount = Integer.parseInt(jsonObj.getString("required-count"));
			slimeRespawnDelay = Integer.parseInt(jsonObj.getString("respawn-delay"));
			slimeSpawnRange = Integer.parseInt(jsonObj.getString("spawn-range"));
			slimePosX = Integer.parseInt(jsonObj.getString("world-x"));
			slimePosY = Integer.parseInt(jsonObj.getString("world-y"));
			slimeLevel = Integer.parseInt(jsonObj.getString("level"));
			slimeExp = Integer.parseInt(jsonObj.getString("exp"));
			
			jsonObj = findMatchingNameWithinArray(monsters, "weasle");
			weasleRequiredCount = Integer.parseInt(jsonObj.getString("required-count"));
			weasleRespawnDelay = Integer.parseInt(jsonObj.getString("respawn-delay"));
			weasleSpawnRange = Integer.parseInt(jsonObj.getString("spawn-range"));
			weaslePosX = Integer.parseInt(jsonObj.getString("world-x"));
			weaslePosY = Integer.parseInt(jsonObj.getString("world-y"));
			weasleLevel = Integer.parseInt(jsonObj.getString("level"));
			weasleExp = Integer.parseInt(jsonObj.getString("exp"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @param monsters reference to list of monsters from json object
	 * @param name to use as to find object in list of monsters
	 * @return the json object that matched
	 */
	private JsonObject findMatchingNameWithinArray(JsonArray monsters, String name) {
		// Returns the first object whose "name" equals the given name exactly. Objects without a
		// name key are skipped, and no match gives null.
		JsonObject obj = null;
		for (int i = 0; i < monsters.size(); i++) {
			obj = monsters.getJsonObjectAt(i);
			if (!obj.containsKey("name")) continue;
			if (!name.contentEquals(obj.getString("name"))) continue;
			return obj;
		}
		return null;
	}
	
	/**
	 * Update logic for monsters, and items
	 */
	@Override
	public void update() {
		handleMonsters();
		handleItems();
		handlePlants();
	}
	
	/**
	 * Decides what to handle based on current map location
	 */
	protected void handleMonsters() {
		// Maps 1 and 2 share the home town spawn rules. Any other map spawns no monsters.
		switch (gp.nav.currentMap) {
			case 1: handleHomeTownMonsters(); break;
			case 2: handleHomeTownMonsters(); break;
		}
	}
	
	/**
	 * Handle items
	 */
	private void handleItems() {
		// TODO: Create Items
	}
	
	/**
	 * Handle plants that need to be grown
	 */
	private void handlePlants() {
		// TODO: Create Plants
	}
	
	/**
	 * Handle monster spawns for the home town map
	 */
	private void handleHomeTownMonsters() {
		int slimeCount = 0;
		int weasleCount = 0;
		// Counts live monsters by name. Any name other than slime or weasle is ignored.
		for (int idx = gp.container.monsters.size() -1; idx >= 0; idx--) {
			Entity monster = gp.container.monsters.get(idx);
			if (Config.MONSTERS.SLIME.NAME.contentEquals(monster.name)) {
				slimeCount++;
			} else
			if (Config.MONSTERS.WEASLE.NAME.contentEquals(monster.name)) {
				weasleCount++;
			}
		}
		
		// Pending timers count as monsters already on the way, so each update adds at most one
		// timer per kind. The total of live plus pending never exceeds the required count through
		// this path.
		if (slimeCount + slimeTimers.size() < slimeRequiredCount)
			slimeTimers.add(System.currentTimeMillis());
		if (weasleCount + weasleTimers.size() < weasleRequiredCount)
			weasleTimers.add(System.currentTimeMillis());
		
		long currentTime = System.currentTimeMillis();
		// Walks backwards so remove(idx) never shifts an index not yet visited.
		for (int idx = slimeTimers.size() -1; idx >= 0; idx--) {
			// Strict comparison. With the default of 2000 ms, a timer set at t spawns on the first
			// update after t + 2000.
			if (slimeTimers.get(idx) + slimeRespawnDelay < currentTime) {
				spawnSlime(slimePosX, slimePosY);
				slimeTimers.remove(idx);
			}
		}
		for (int idx = weasleTimers.size() -1; idx >= 0; idx--) {
			if (weasleTimers.get(idx) + weasleRespawnDelay < currentTime) {
				spawnWeasle(weaslePosX, weaslePosY);
				weasleTimers.remove(idx);
			}
		}
	}

	/**
	 * Create and spawn Slime at given location
	 * @param worldX ...
	 * @param worldY ...
	 */
	private void spawnSlime(int worldX, int worldY) {
		Point pos = randomPositionAround(worldX, worldY, slimeSpawnRange);
		L.debug(getClass(), "Spawn Slime at: " + pos.x + ", " + pos.y);
		Monster slime = monsterSpawner.spawnSlime(pos.x, pos.y);
		// Overrides the spawned monster's default speed for both kinds.
		slime.defaultSpeed = 0.65f;
		
		// Levels up one step at a time until the configured level is reached. A monster that
		// starts at or above that level is left as it is.
		while (slime.level < slimeLevel) {
			slime.levelUp();
		}
		slime.exp = slimeExp;
	}
	
	/**
	 * Create and spawn Weasle at given location
	 * @param worldX ...
	 * @param worldY ...
	 */
	private void spawnWeasle(int worldX, int worldY) {
		Point pos = randomPositionAround(worldX, worldY, weasleSpawnRange);
		L.debug(getClass(), "Spawn Weasle at: " + pos.x + ", " + pos.y);
		Monster weasle = monsterSpawner.spawnWeasle(pos.x, pos.y);
		weasle.defaultSpeed = 0.65f;
		
		while (weasle.level < weasleLevel) {
			weasle.levelUp();
		}
		weasle.exp = weasleExp;
	}
	
	/**
	 * Generate random position around center using the given radius
	 * @param worldX around to generate position
	 * @param worldY around to generate position
	 * @param range used as radius around given position
	 * @return generated random position around given center position
	 */
	private Point randomPositionAround(int worldX, int worldY, int range) {
		Random random = new Random();
		// nextInt needs a positive bound, so range must be greater than 0. Example: range 100 and
		// worldX 10 give an offset from -50 to 49, so x runs from -40 to 59.
		int posX = worldX + random.nextInt(range) - (range / 2);
		int posY = worldY + random.nextInt(range) - (range / 2);
		return new Point(posX, posY);
	}
}
