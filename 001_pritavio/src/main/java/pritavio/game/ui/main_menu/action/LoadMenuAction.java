/*
 * Runs the load menu's choices against the game panel. A new game installs the intro video and
 * switches to the video state with keys disabled. Loading reads a save file, converts one numbered
 * slot into the game, then sets the play state and runs the world spawner. Removing replaces a
 * slot with an empty object and writes the file back. The slot checks read the in-memory
 * gp.mg.gameJson, not the file. They decide which slot counts as filled and which was saved last.
 */
package pritavio.game.ui.main_menu.action;

import java.io.File;
import java.io.FileNotFoundException;

import pritavio.debug.game.AssetAndActionSpawner;
import pritavio.game.FilePath;
import pritavio.game.Struct;
import pritavio.game.component.GameState;
import pritavio.logic.io.file.GameJsonConverter;
import pritavio.logic.io.file.JsonFile;
import pritavio.manager.log.L;
import pritavio.video.intro.IntroVideo;
import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonObject;

public class LoadMenuAction extends AbstractMenuAction {

    public LoadMenuAction(GamePanel gp) {
        super(gp);
    }

    /**
     * Keys are disabled so no input reaches the game while the intro video plays in the video
     * state.
     */
    public void onNew() {
        L.info(getClass(), "On New...");
        gp.videoPlayer.framework = new IntroVideo(gp);
        gp.gameState = GameState.VideoState;
        gp.mg.keys.disableInput();
    }

    /**
     * A false result from the converter returns early and skips the spawner. A missing file is
     * only printed, and the spawner still runs afterwards.
     */
    public void onLoadGame(int number) {
        try {
            L.info(getClass(), String.format("Loading game %d...", number));
            JsonObject json = new JsonFile().readJsonFromFile(new File("./data/game/save.json"));
            GameJsonConverter jconverter = new GameJsonConverter();
            if (!jconverter.convertJsonToGame(json, gp, number)) {
                L.debug(getClass(), String.format("Could not load save game %d!", number));
                return;
            }
            // The state is written into gp.mg.data first, because handleGameState is what applies
            // it; calling them in the other order would apply the old state.
            gp.mg.data.put("gameState", Struct.gameStateToString(GameState.PlayState));
            gp.mg.handleGameState();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        runDebugWorldSetupThread();
    }

    /**
     * An empty object in place of the slot makes doesSaveGameXHavePlayerObject false for it. The
     * file is written as it is, since saveGame would put the current player back into the slot.
     */
    public void onRemoveGame(int number) {
        L.info(getClass(), String.format("Remove game %d...", number));
        gp.mg.gameJson.addObject(String.format("saveGame%d", number), new JsonObject());
        new JsonFile().writeJsonToFile(gp.mg.gameJson, new File(FilePath.SAVE_GAME_LOCATION));
        // Clearing the setup flag on gp.ui.mm makes its setup run again, so the removed slot is
        // reflected.
        gp.ui.mm.setup = false;
    }

    /**
     * run() is called directly, so the spawner's work finishes on the calling thread before
     * onLoadGame returns.
     */
    protected void runDebugWorldSetupThread() {
        AssetAndActionSpawner spawner = new AssetAndActionSpawner(gp);
        spawner.run();
    }

    /**
     * Both the key and a "player" object inside it are needed. A slot emptied by onRemoveGame has
     * the key but no player, so it yields false.
     */
    public boolean doesSaveGameXHavePlayerObject(int x) {
        String saveGameName = String.format("saveGame%d", x);
        if (gp.mg.gameJson.containsKey(saveGameName)
                && gp.mg.gameJson.getObject(saveGameName).isObject("player")) {
            return true;
        }

        return false;
    }

    /**
     * Scans slots 1 to 3 and returns whether x is the newest one with a player. "date-time" must
     * look like "Y-M-D h:m:s"; a missing or malformed string throws. The search starts at all
     * zeros with index -1, so the result is false when no slot has a player or when x is outside
     * 1..3.
     */
    public boolean lastPlayed(int x) {
        int lastPlayedIndex = -1;
        int lYear = 0;
        int lMonth = 0;
        int lDay = 0;
        int lHour = 0;
        int lMin = 0;
        int lSec = 0;

        for (int idx = 1; idx <= 3; idx++) {
            String saveGameName = String.format("saveGame%d", idx);
            if (doesSaveGameXHavePlayerObject(idx)) {
                JsonObject saveGameX = gp.mg.gameJson.getObject(saveGameName);
                String dateTime = saveGameX.getString("date-time");
                String[] dateAndTime = dateTime.split(" ");

                String[] dateParts = dateAndTime[0].split("-");
                String[] timeParts = dateAndTime[1].split(":");

                int year = Integer.parseInt(dateParts[0]);
                int month = Integer.parseInt(dateParts[1]);
                int day = Integer.parseInt(dateParts[2]);
                int hour = Integer.parseInt(timeParts[0]);
                int min = Integer.parseInt(timeParts[1]);
                int sec = Integer.parseInt(timeParts[2]);

                // Compare date and time field by field, most significant first
                boolean newer = year != lYear ? year > lYear
                        : month != lMonth ? month > lMonth
                        : day != lDay ? day > lDay
                        : hour != lHour ? hour > lHour
                        : min != lMin ? min > lMin
                        : sec >= lSec;

                if (newer) {
                    lastPlayedIndex = idx;
                    lYear = year;
                    lMonth = month;
                    lDay = day;
                    lHour = hour;
                    lMin = min;
                    lSec = sec;
                }
            }
        }

        // Logs -1 when no slot holds a player.
        L.debug(getClass(), String.format("Last game played: %d!", lastPlayedIndex));
        if (x == lastPlayedIndex) {
            return true;
        }

        return false;
    }
}
