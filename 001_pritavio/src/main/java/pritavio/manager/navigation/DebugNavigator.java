package pritavio.manager.navigation;

import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonArray;

public class DebugNavigator extends Navigator {

  /**
   * Ids 100 and up keep debug snapshots apart from the regular ids 0 to 2 in the shared map table.
   */
  private static final int DEBUG_STAGE = 100;
  private static final int DEBUG_ARENA = 101;
  private DebugNavAction dActions;

  public DebugNavigator(GamePanel gp) {
    super(gp);
    this.actions = new DebugNavAction(this);
    this.dActions = new DebugNavAction(this);
  }

  public void navigateToDebugStage() {
    loadMap(DEBUG_STAGE, dActions.getStagePreAction(), dActions.getStagePostAction());
  }

  /**
   * Takes the arena picks as {"class","quantity"} objects. The arena's snapshot is dropped first,
   * so each visit holds only the player and these monsters.
   */
  public void navigateToDebugArena(JsonArray monsters) {
    this.maps.remove(DEBUG_ARENA);
    loadMap(DEBUG_ARENA, dActions.getArenaPreAction(), dActions.getArenaPostAction(monsters));
  }

}
