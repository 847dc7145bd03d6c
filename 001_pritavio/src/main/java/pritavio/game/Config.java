/*
 * Holds global game settings: fixed constants, debug and optimisation flags, and one shared
 * instance of each entity config. A lazily created singleton reads server and database connection
 * details from a JSON file in the config directory. If the file is missing, it first writes a
 * template of placeholder values and copies it into place. An I/O failure, missing file or
 * unparsable port shows a dialog and ends the process with exit code -1, so an instance only
 * exists once both ports have parsed.
 */
package pritavio.game;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.swing.JOptionPane;

import pritavio.game.config.AnimalConfig;
import pritavio.game.config.BuildingConfig;
import pritavio.game.config.EnvironmentConfig;
import pritavio.game.config.ItemConfig;
import pritavio.game.config.MonsterConfig;
import pritavio.game.config.NpcConfig;
import pritavio.game.config.PlayerConfig;
import pritavio.game.config.ProjectileConfig;
import pritavio.logic.io.file.JsonFile;
import pritavio.manager.log.L;

import lansatec.structure.json.JsonObject;

public class Config {

	public static final int MAX_SAVE_GAMES = 1;
	public static final String GAME_NAME = "Pritavio";
	public static final String ENVIRONMENT = "prod";

	public static boolean DEBUG = false;
	public static boolean DEBUG_STAGE = false;

	public static boolean OPTIMIZE = true;
	/**
	 * These three are computed once from OPTIMIZE when the class initialises; with OPTIMIZE true
	 * they are true, false and false, and changing OPTIMIZE later leaves them as they are.
	 */
	public static boolean SKIP_LAUNCHER = OPTIMIZE;
	public static boolean PRE_LOADER = !OPTIMIZE;
	public static boolean TEST_MUSIC = !OPTIMIZE;

	// Config objects
	public static AnimalConfig ANIMALS = new AnimalConfig();
	public static BuildingConfig BUILDINGS = new BuildingConfig();
	public static EnvironmentConfig ENV = new EnvironmentConfig();
	public static ItemConfig ITEMS = new ItemConfig();
	public static MonsterConfig MONSTERS = new MonsterConfig();
	public static NpcConfig NPCS = new NpcConfig();
	public static PlayerConfig PLAYER = new PlayerConfig();
	public static ProjectileConfig PROJECTILES = new ProjectileConfig();

	private static Config instance;
	private ConfigStruct server = new ConfigStruct();
	private ConfigStruct database = new ConfigStruct();

	/**
	 * The first call builds the instance, and that reads the config file; later calls return the
	 * same object without reading again.
	 */
	public static Config getInstance() {
		if (instance == null)
			instance = new Config();
		return instance;
	}

	private Config() {
		readDatabaseConfigFile();
	}

	private void readDatabaseConfigFile() {
		File dir = new File(FilePath.CONFIG_DIR);
		File dbFile = new File(FilePath.DB_CONFIG);
		File dbTemplateFile = new File(FilePath.DB_TEMPLATE_CONFIG);
		JsonFile jsonFile = new JsonFile();

		// ENVIRONMENT is "prod", so db.json is read; only "dev" switches to db-local.json.
		if (Config.ENVIRONMENT.contentEquals("dev"))
			dbFile = new File(FilePath.DB_LOCAL_CONFIG);

		if (!dir.exists() || !dir.isDirectory()) {
			dir.mkdirs();
		}

		try {
			// The template is written only when both files are absent, with all nine keys set to
			// "?"; if the real file already exists, no template is made.
			if (!dbFile.exists() && !dbTemplateFile.exists()) {
				JsonObject jsonObject = new JsonObject();

				String[] properties = new String[] { "server", "port", "username", "password", "db_host", "db_port",
						"db_name", "db_user", "db_password" };
				for (int i = 0; i < properties.length; i++) {
					jsonObject.addString(properties[i], "?");
				}
				jsonFile.writeJsonToFile(jsonObject, dbTemplateFile);
			}

			if (dbTemplateFile.exists() && !dbFile.exists()) {
				// createNewFile leaves an empty file, so the copy needs REPLACE_EXISTING to
				// overwrite it instead of failing because the target exists.
				dbFile.createNewFile();
				Path copied = dbFile.toPath();
				Path originalPath = dbTemplateFile.toPath();
				java.nio.file.Files.copy(originalPath, copied, StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e.getMessage());
			System.exit(-1);
		}

		try {
			String input = jsonFile.readJsonFromFile(dbFile.getAbsolutePath());
			JsonObject json = new JsonObject(input, false);
			L.debug(getClass(), String.format("Config loaded: %s", dbFile.getAbsolutePath()));

			this.server = new ConfigStruct();
			this.server.setHost(json.getString("server"));
			// Ports are stored as JSON strings and parsed here; a "?" placeholder throws
			// NumberFormatException.
			this.server.setPort(Integer.parseInt(json.getString("port")));
			this.server.setUser(json.getString("username"));
			this.server.setPassword(json.getString("password"));

			this.database = new ConfigStruct();
			this.database.setHost(json.getString("db_host"));
			this.database.setPort(Integer.parseInt(json.getString("db_port")));
			this.database.setName(json.getString("db_name"));
			this.database.setUser(json.getString("db_user"));
			this.database.setPassword(json.getString("db_password"));

			// A missing db_password becomes an empty string; the other fields keep whatever
			// getString returned.
			if (this.database.getPassword() == null) {
				this.database.setPassword("");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, e.getMessage());
			System.exit(-1);
		} catch (NumberFormatException e) {
			// A first start copies the template, whose "?" ports are to be filled in by the user.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, String.format("Fill in %s: %s", dbFile.getAbsolutePath(), e.getMessage()));
			System.exit(-1);
		}

	}

	// getter
	public ConfigStruct getServer() {
		return server;
	}

	public ConfigStruct getDatabase() {
		return database;
	}

	// inner Class
	public static class ConfigStruct {
		private String host = "";
		private int port = 0;
		private String name = "";
		private String user = "";
		private String password = "";

		public String getHost() {
			return host;
		}

		public void setHost(String host) {
			this.host = host;
		}

		public int getPort() {
			return port;
		}

		public void setPort(int port) {
			this.port = port;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getUser() {
			return user;
		}

		public void setUser(String user) {
			this.user = user;
		}

		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			this.password = password;
		}

	}
}
