/*
 * Builds the pre and post Action objects that the navigators pass to loadMap for each regular map,
 * along with helpers for door placement and background music. A pre action runs before
 * AbstractNavigator.load. On a first visit, meaning there is no snapshot for nav.currentMap, it
 * clears the container and later saves, so that load has data to restore. Every pre action also
 * sets currentMapPath and loads the tile images and the map. A post action runs after load and
 * positions the player or plays music. All container access goes through container(), which reads
 * nav.gp.container.
 */
package pritavio.manager.navigation;

import java.util.Map;

import pritavio.entity.Entity;
import pritavio.game.component.Container;
import pritavio.logic.action.Action;
import pritavio.logic.direction.Direction;
import pritavio.manager.log.L;
import pritavio.manager.sound.MusicType;
import pritavio.manager.sound.Sounds;

public class NavAction {

  protected AbstractNavigator nav;

  public NavAction(AbstractNavigator nav) {
    this.nav = nav;
  }

  protected Action getTrainingIslandPreAction() {
    return new Action("On Training Island pre action") {
      @Override
      public void execute(Map<String, String> data) {
        L.debug(getClass(), "Training Island - pre action");
        boolean firstVisit = nav.maps.get(nav.currentMap) == null;
        if (firstVisit) {
          container().clear();
          container().setPlayer();
        }
        nav.currentMapPath = "./data/map/training-island.json";
        nav.gp.tiles.loadImages();
        nav.gp.tiles.loadMap(nav.currentMapPath);
        // Snapshots a first visit right away so that the load() following this action finds data
        // for this id. A later visit keeps its snapshot, which load() then restores.
        if (firstVisit) nav.save();
      }
    };
  }

  protected Action getTrainingIslandPostAction() {
    return new Action("On Training Island post action") {
      @Override
      public void execute(Map<String, String> data) {
        L.debug(getClass(), "Training Island - post action");
        L.debug(getClass(), "Nothing to do here!");
      }
    };
  }

  protected Action getHomeTownPreAction() {
    return new Action("On Home Town pre action") {
      @Override
      public void execute(Map<String, String> data) {
        L.debug(getClass(), "Home Town - pre action");
        boolean firstVisit = nav.maps.get(nav.currentMap) == null;
        if (firstVisit) {
          container().clear();
          container().setPlayer();
        }
        nav.currentMapPath = "./data/map/home-town.json";
        nav.gp.tiles.loadImages();
        nav.gp.tiles.loadMap(nav.currentMapPath);
        if (firstVisit) nav.save();
      }
    };
  }

  protected Action getHomeTownPostAction() {
    return new Action("On Home Town post action") {
      @Override
      public void execute(Map<String, String> data) {
        setEntityPositionAtDoor(nav.gp.container.player, "home-door", Direction.DOWN);
      }
    };
  }

  protected Action getHomeHousePreAction() {
    return new Action("On Home House pre action") {
      @Override
      public void execute(Map<String, String> data) {
        L.debug(getClass(), "Home House - pre action");
        boolean firstVisit = nav.maps.get(nav.currentMap) == null;
        // Unlike the other two maps, a first visit here clears the container without calling
        // setPlayer.
        if (firstVisit) {
          container().clear();
        }
        nav.currentMapPath = "./data/map/home-house.json";
        nav.gp.tiles.loadImages();
        nav.gp.tiles.loadMap(nav.currentMapPath);
        if (firstVisit) nav.save();
      }
    };
  }

  protected Action getHomeHousePostAction() {
    return new Action("On Home House post action") {
      @Override
      public void execute(Map<String, String> data) {
        setEntityPositionAtDoor(container().player, "inside-outside-door", Direction.UP);
        playBackgroundMusic(MusicType.INDOOR);
      }
    };
  }

  /**
   * Scans the buildings for the first one whose name equals door; if none matches, nothing
   * changes. The direction is set on entity, while the position is set on the container's player.
   */
  protected void setEntityPositionAtDoor(Entity entity, String door, Direction d) {
    Entity building = null;
    for (int i = 0; i < container().buildings.size(); i++) {
      building = container().buildings.get(i);
      if (door.equals(building.name)) {
        entity.direction = d;
        switch (d) {
          case UP:
            container().player.worldX = building.worldX;
            // UP places the player above the building: one tile above its worldY, shifted down by
            // area.y, then up by the player's area height. For example, with tile 48, building y
            // 480, area.y 16 and player area height 32, this gives 480 - 48 + 16 - 32 = 416.
            container().player.worldY =
                building.worldY - nav.gp.tileSize() + building.area.y - container().player.area.height;
            return;
          case DOWN:
          case LEFT:
          case RIGHT:
            container().player.worldX = building.worldX;
            // Other directions place the player below the building: the same base, plus the
            // building's and the player's area heights. With both heights at 32, this gives 480 -
            // 48 + 16 + 32 + 32 = 512.
            container().player.worldY = building.worldY - nav.gp.tileSize() + building.area.y
                + building.area.height + container().player.area.height;
            return;
          default:
            break;
        }
      }
    }
  }

  /**
   * Plays the background music matching the given music type.
   */
  public void playBackgroundMusic(MusicType music) {
    // WILD and CAVE only stop the music, while TOWN and INDOOR start a track. Any other type
    // leaves the current music playing.
    switch (music) {
      case WILD:
        Sounds.stop();
        break;
      case CAVE:
        Sounds.stop();
        break;
      case TOWN:
        Sounds.playMusic(Sounds.BACKGROUND);
        break;
      case INDOOR:
        Sounds.playMusic(Sounds.BACKGROUND2);
        break;
      default:
        break;
    }
  }

  protected Container container() {
    return nav.gp.container;
  }
}
