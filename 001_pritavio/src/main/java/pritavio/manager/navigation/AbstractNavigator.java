package pritavio.manager.navigation;

import java.util.HashMap;
import java.util.Map;

import pritavio.game.Config;
import pritavio.game.component.GameState;
import pritavio.logic.action.Action;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public abstract class AbstractNavigator {

  public static final int TRAINING_ISLAND = 0;
  public static final int HOME_TOWN = 1;
  public static final int HOME_HOUSE = 2;

  protected GamePanel gp;
  protected NavAction actions;
  public Map<Integer, MapData> maps = new HashMap<>();
  public int currentMap = HOME_TOWN;
  public String currentMapPath;

  public AbstractNavigator(GamePanel gp) {
    this.gp = gp;
    this.actions = new NavAction(this);
  }

  /**
   * Creates the snapshot for the current map id on first use, then overwrites it with the
   * container's entities.
   */
  public void save() {
    if (this.maps.get(this.currentMap) == null) {
      this.maps.put(this.currentMap, new MapData());
    }
    maps.get(this.currentMap).save(gp);
  }

  /**
   * With no snapshot for the current id, this only logs and leaves the container as it is.
   */
  public void load() {
    if (this.maps.get(this.currentMap) == null) {
      L.error(getClass(),
          "NAVIGATION MANAGER -> Could not find any map to load for id: " + currentMap);
      return;
    }
    this.maps.get(this.currentMap).load(gp);
  }

  protected void loadMap(int key, Action preAction, Action postAction) {
    gp.mg.keys.movementDisabled = true;
    // Saving has to happen before currentMap changes, so the entities of the map being left are
    // stored under its own id. Reloading the same map stores its entities too, as the pre action
    // restores a map's snapshot on every later visit.
    if (this.currentMap != key || this.maps.get(key) != null) {
      save();
    }
    this.currentMap = key;
    try {
      closeActionOpen(preAction, postAction);
    } catch (InterruptedException e) {
      L.error(getClass(), "SCOPING IS INTERRUPTED!");
    }
    // Movement comes back even when the transition is interrupted.
    gp.mg.keys.movementDisabled = false;
  }

  /**
   * The order matters. The pre action sets up tiles and the snapshot, load() then fills the
   * container, and the post action can then find buildings such as doors.
   */
  protected void closeActionOpen(Action preAction, Action postAction) throws InterruptedException {
    gp.gameState = GameState.LoadingState;
    gp.animator.disableInput();
    if (!Config.OPTIMIZE) {
      gp.ui.anim.playSnakeCloseAnimation();
      Thread.sleep(2);
    }
    preAction.execute();
    load();
    postAction.execute();
    // keep the player centered on screen
    gp.container.player.screenX = gp.screenWidth() / 2;
    gp.container.player.screenY = gp.screenHeight() / 2;
    if (!Config.OPTIMIZE) {
      gp.ui.anim.playSnakeOpenAnimaion();
      // Blocks this thread, polling every 10 ms, until the opening animation reports it is done.
      while (gp.ui.anim.opening == true) {
        Thread.sleep(10);
      }
    }
    gp.animator.enableInput();
    gp.gameState = GameState.PlayState;
  }
}
