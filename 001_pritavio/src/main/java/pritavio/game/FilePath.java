/*
 * Central list of relative config, save and map file paths, plus classpath-style resource prefixes
 * for tiles, menu icons and item sprites. The ./ paths are relative, so when wrapped in
 * java.io.File, as Config does, they resolve against the working directory.
 */
package pritavio.game;

public class FilePath {
	public static final String CONFIG_DIR = "./data/config";
	/**
	 * Config reads this file in "prod", db-local.json in "dev", and copies db-template.json onto
	 * whichever is missing.
	 */
	public static final String DB_CONFIG = "./data/config/db.json";
	public static final String DB_LOCAL_CONFIG = "./data/config/db-local.json";
	public static final String DB_TEMPLATE_CONFIG = "./data/config/db-template.json";

	// Game Save
	public static final String SAVE_GAME_DIR = "./data/game";
	// Not final, so tests can point the game at a scratch copy of the save
	public static String SAVE_GAME_LOCATION = "./data/game/save.json";
	public static final String GAME_ASSET = "./data/game/asset.json";

	// Game paths
	public static final String MAP_DEBUG_ARENA = "./data/map/debug/debug-arena.json";
	public static final String MAP_DEBUG_STAGE = "./data/map/debug/debug-stage.json";
	public static final String MAP_TRAINING_ISLAND = "./data/map/training-island.json";
	public static final String MAP_HOME_TOWM = "./data/map/home-town.json";
	public static final String MAP_HOME_HOUSE = "./data/map/home-house.json";

	// Game Resource
	public static String RES_TILESET = "/tile/tileset";
	public static String RES_TILESET2 = "/tile/tileset2";

	public static String RES_RED_CROSS = "/menu/red_cross";
	public static String RES_BIN = "/menu/bin";
	public static String RES_GARBAGE_BIN = "/menu/garbage_bin";
	/**
	 * Holds a %s placeholder, so it must go through String.format with one argument before use.
	 */
	public static String BASIC_SHIRT_S = "/item/basic_shirt_%s";
	public static String BASIC_SHIRT_INVENTORY = "/item/basic_shirt_inventory";
	public static String BASIC_SHIELD_S = "/item/basic_shield_%s";
	/**
	 * String.format(BASIC_SHIELD_S, "up") yields this same path, so the shield's inventory icon is
	 * its "up" image.
	 */
	public static String BASIC_SHIELD_INVENTORY = "/item/basic_shield_up";
	/**
	 * The fixed _1 suffix stays after the formatted part, e.g. "left" gives
	 * /item/basic_sword_left_1.
	 */
	public static String BASIC_SWORD_S = "/item/basic_sword_%s_1";
	public static String BASIC_SWORD_INVENTORY = "/item/basic_sword_inventory";
}
