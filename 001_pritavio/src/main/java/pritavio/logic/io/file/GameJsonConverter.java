package pritavio.logic.io.file;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

import lansatec.helper.text.Text;
import lansatec.structure.json.JsonObject;

/**
 * Writes the active save slot into the shared game JSON and reads a chosen slot back into the game
 * panel.
 */
public class GameJsonConverter {

    /**
     * Function to fill game data into a json object to save it to a file.
     *
     * @param gp - game panel
     * @return modified json object
     */
    public JsonObject convertGameToJson(GamePanel gp) {

        // Works on the shared gameJson in place, so settings and other slots already held there
        // survive a save. Only the active slot is rewritten.
        JsonObject json = gp.mg.gameJson;

        // game settings
        if (!json.containsKey("settings")) {
            json.addObject("settings", new JsonObject());
        }
        JsonObject settings = json.getObject("settings");
        if (!settings.containsKey("admin")) {
            // Stored as text. On load it goes through Boolean.parseBoolean, so only "true" in any
            // case grants admin.
            settings.addString("admin", "false");
        }
        json.addObject("settings", settings);

        // game
        for (int idx = 0; idx < 1; idx++) {
            // The loop runs once with idx 0, so the only key is "saveGame1". A slot that is not
            // active is still created as an empty object.
            String key = String.format("saveGame%d", idx + 1);
            if (!json.containsKey(key)) {
                json.addObject(key, new JsonObject());
            }

            // Slot numbers are 1-based, so saveGameIndex 1 matches idx 0.
            if (gp.container.saveGameIndex == idx + 1) {
                JsonObject gameJson = json.getObject(key);
                putGameDataIntoJson(gp, gameJson);
                json.addObject(key, gameJson);
            }
        }

        gp.mg.gameJson = json;

        return json;
    }

    /**
     * Function to fill the game json object with data.
     *
     * @param gp       - game panel
     * @param gameJson - json object
     */
    private void putGameDataIntoJson(GamePanel gp, JsonObject gameJson) {

        if (gp.container.player != null) {
            // With no player, the slot keeps any player object written by an earlier save.
            gameJson.addObject("player", gp.container.player.toJson());
        }

        // Every save overwrites the slot's date-time with the current local time.
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String dateTime = dateFormat.format(date);
        gameJson.addString("date-time", dateTime);
    }

    /**
     * Function to load game data from json object.
     *
     * @param json               - json object to read from
     * @param gp                 - game panel to load game into
     * @param selectedGameToLoad - identifier for selected game to load
     * @return true => loading successful<br>
     * false => loading not successful
     */
    public boolean convertJsonToGame(JsonObject json, GamePanel gp, int selectedGameToLoad) {

        // game settings
        if (json.containsKey("settings")) {
            JsonObject settings = json.getObject("settings");
            gp.mg.isAdmin = Boolean.parseBoolean(settings.getString("admin"));

            L.debug(getClass(), String.format("IS ADMIN: %s", Text.boolToString(gp.mg.isAdmin)));
        }

        // game
        for (int idx = 0; idx < 1; idx++) {
            // selectedGameToLoad is 1-based. Any value other than 1 falls through to false.
            if (selectedGameToLoad == idx + 1) {
                String key = String.format("saveGame%d", idx + 1);
                return loadGameData(gp, json.getObject(key));
            }
        }

        return false;
    }

    /**
     * Function to load the data for a selected game.
     *
     * @param gp       - game panel
     * @param gameJson - json object for selected game
     * @return true => loading successful<br>
     * false => loading not successful
     */
    private boolean loadGameData(GamePanel gp, JsonObject gameJson) {

        // game not existing
        if (gameJson.getAllKeys().size() == 0) {
            // An empty object is what convertGameToJson leaves for a slot that was never saved, so
            // it counts as no game.
            return false;
        }

        // player
        if (gameJson.containsKey("player") && gameJson.isObject("player")) {
            // A fresh player must exist before fromJson fills it. The level-up check then runs on
            // the loaded values.
            gp.container.setPlayer();
            gp.container.player.fromJson(gameJson.getObject("player"));
            gp.container.player.checkLevelUp();
        } else {
            // A slot that has keys but no player object is a failed load.
            return false;
        }

        return true;
    }
}
