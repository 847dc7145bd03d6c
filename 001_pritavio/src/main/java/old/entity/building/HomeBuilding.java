package old.entity.building;

import pritavio.window.game.GamePanel;

/**
 * Concrete Building; passes the panel unchanged up to the old Entity.
 */
public class HomeBuilding extends Building {

	public HomeBuilding(GamePanel gp) {
		super(gp);
	}

	// TODO: design housing ideas

}
