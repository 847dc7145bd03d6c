/*
 * Supplies the pre and post actions that DebugNavigator passes to loadMap for its two debug maps,
 * and reuses the door placement from NavAction. Each pre action clears the container and re-adds
 * the player only when no snapshot exists for the current id. It then points currentMapPath at the
 * debug map and reloads the tile images and the map. The arena post action centres the player and
 * spawns the requested monsters, and the stage post action puts the player at a door.
 */
package pritavio.manager.navigation;

import java.util.Map;

import pritavio.entity.EntityAssetHelper;
import pritavio.logic.action.Action;
import pritavio.logic.direction.Direction;

import lansatec.structure.json.JsonArray;
import lansatec.structure.json.JsonObject;

public class DebugNavAction extends NavAction {

  public DebugNavAction(AbstractNavigator nav) {
    super(nav);
  }

  public Action getArenaPreAction() {
    return new Action("On Arena pre action - debug") {
      @Override
      public void execute(Map<String, String> data) {
        if (nav.maps.get(nav.currentMap) == null) {
          nav.gp.container.clear();
          nav.gp.container.setPlayer();
        }
        nav.currentMapPath = "./data/map/debug/debug-arena.json";
        nav.gp.tiles.loadImages();
        nav.gp.tiles.loadMap(nav.currentMapPath);
      }
    };
  }

  public Action getArenaPostAction(JsonArray monsters) {
    return new Action("On Arena post action - debug") {
      @Override
      public void execute(Map<String, String> data) {
        // The arena has no door, so the player goes to its middle. The picked monsters line up
        // from its top left, one per tile inside the one-tile border, wrapping to the next row.
        int tile = nav.gp.tileSize();
        // This is the row width inside the border. With 20 columns it is 18, so monster number 18
        // wraps to x = 1 tile, y = 2 tiles.
        int inner = nav.gp.maxWorldCol() - 2;
        nav.gp.container.player.worldX = tile * (nav.gp.maxWorldCol() / 2);
        nav.gp.container.player.worldY = tile * (nav.gp.maxWorldRow() / 2);
        EntityAssetHelper helper = new EntityAssetHelper(nav.gp);
        int count = 0;
        for (JsonObject pick : monsters.getJsonObjects()) {
          // The quantity is parsed again on every loop test, and a non-numeric or missing value
          // throws NumberFormatException. count keeps rising across picks, so later picks continue
          // the same grid.
          for (int i = 0; i < Integer.parseInt(pick.getString("quantity")); i++, count++) {
            int x = tile * (1 + count % inner);
            int y = tile * (1 + count / inner);
            // Classes other than slime and weasle still use up a grid slot but spawn nothing.
            if ("slime".contentEquals(pick.getString("class"))) {
              helper.slime(x, y);
            } else if ("weasle".contentEquals(pick.getString("class"))) {
              helper.weasle(x, y);
            }
          }
        }
      }
    };
  }

  public Action getStagePreAction() {
    return new Action("On Stage pre action - debug") {
      @Override
      public void execute(Map<String, String> data) {
        if (nav.maps.get(nav.currentMap) == null) {
          nav.gp.container.clear();
          nav.gp.container.setPlayer();
        }
        nav.currentMapPath = "./data/map/debug/debug-stage.json";
        nav.gp.tiles.loadImages();
        nav.gp.tiles.loadMap(nav.currentMapPath);
      }
    };
  }

  public Action getStagePostAction() {
    return new Action("On Stage post action - debug") {
      @Override
      public void execute(Map<String, String> data) {
        // Same door lookup as the home town, so the stage map needs a "home-door" building too.
        setEntityPositionAtDoor(nav.gp.container.player, "home-door", Direction.DOWN);
      }
    };
  }

}
