package pritavio.loader.component.task;

import java.io.File;
import java.io.FileNotFoundException;

import pritavio.loader.component.LoaderTask;
import pritavio.logic.io.file.GameJsonConverter;
import pritavio.logic.io.file.JsonFile;
import pritavio.window.game.PritavioGame;

import lansatec.structure.json.JsonObject;

public class LoadGameFromFileTask extends LoaderTask {
	
	private PritavioGame game;

	public LoadGameFromFileTask(PritavioGame game) {
		super("Load game from file");
		this.game = game;
	}

	@Override
	public void execute() throws InterruptedException {
		feedback("Loading game from file...");
		sleep();
		// A missing save file yields an empty object, which validation then fills with the default
		// keys.
		final JsonObject gameJson = readGameFromFile();
		validateGameJson(gameJson);
		game.gameJson = gameJson;

		feedback("Changing players style...");
		sleep();
		
		feedback("Changing wind direction...");
		GameJsonConverter converter = new GameJsonConverter();
		// Runs after validation, so the saveGame1 and settings keys are always present in
		// gameJson.
		converter.convertJsonToGame(gameJson, game.gp, 0);
	}
	
	/**
	 * JSON should have:
	 * - save game slots
	 * - main settings object
	 */
	protected void validateGameJson(JsonObject gameJson) throws InterruptedException {
		boolean firstStart = false;
		// Only one slot, saveGame1, is checked; a missing slot is added as an empty object and
		// sets firstStart to true.
		for(int idx = 0; idx < 1; idx++) {
			if (!gameJson.containsKey(String.format("saveGame%d", idx + 1))) {
				gameJson.addObject(String.format("saveGame%d", idx + 1), new JsonObject());
				firstStart = true;
			}
		}
		/* Add information if player had first starter or not. */
		game.data.put("firstStart", firstStart);
		
		if (!gameJson.containsKey("settings")) {
			gameJson.addObject("settings", new JsonObject());
		}
	}
	
	private JsonObject readGameFromFile() {
		try {
			// Relative path, resolved against the working directory.
			return new JsonFile().readJsonFromFile(new File("./data/game/save.json"));
		} catch (FileNotFoundException e) {
			/* first game start! Return empty object */
			return new JsonObject();
		}
	}

}
