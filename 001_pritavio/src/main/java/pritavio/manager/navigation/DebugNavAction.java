package pritavio.manager.navigation;

import java.util.Map;

import pritavio.logic.action.Action;
import pritavio.logic.direction.Direction;

/**
 * These pre actions never call nav.save(). On a first visit, load() therefore finds no snapshot
 * for the debug id and keeps the container as set here.
 */
public class DebugNavAction extends NavAction {

  public DebugNavAction(AbstractNavigator nav) {
    super(nav);
  }

  public Action getArenaPreAction() {
    return new Action("On Arena pre action - debug") {
      @Override
      public void execute(Map<String, String> data) {
        // Resets the container to just the player only when this id has no snapshot yet.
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

  public Action getArenaPostAction() {
    return new Action("On Arena post action - debug") {
      @Override
      public void execute(Map<String, String> data) {
        // If the loaded map has no building named "home-door", the player's position stays
        // unchanged.
        setEntityPositionAtDoor(nav.gp.container.player, "home-door", Direction.DOWN);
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
        // Same door lookup as the arena, so the stage map needs a "home-door" building too.
        setEntityPositionAtDoor(nav.gp.container.player, "home-door", Direction.DOWN);
      }
    };
  }

}
