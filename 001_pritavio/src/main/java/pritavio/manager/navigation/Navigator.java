/*
 * Exposes one navigateTo method per regular map. Each logs, then calls loadMap with that map's id
 * and the matching pre and post actions from actions, which DebugNavigator replaces with a
 * DebugNavAction.
 */
package pritavio.manager.navigation;

import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class Navigator extends AbstractNavigator {

  public Navigator(GamePanel gp) {
    super(gp);
  }

  public void navigateToTrainingIsland() {
    L.info(getClass(), "Navigate to Training Island");
    loadMap(TRAINING_ISLAND, actions.getTrainingIslandPreAction(), actions.getTrainingIslandPostAction());
  }

  public void navigateToHomeTown() {
    L.info(getClass(), "Navigate to Home Town");
    loadMap(HOME_TOWN, actions.getHomeTownPreAction(), actions.getHomeTownPostAction());
  }

  public void navigateToHomeHouse() {
    L.info(getClass(), "Navigate to Home House");
    loadMap(HOME_HOUSE, actions.getHomeHousePreAction(), actions.getHomeHousePostAction());
  }

}
