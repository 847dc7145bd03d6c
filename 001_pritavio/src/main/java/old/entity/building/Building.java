package old.entity.building;

import pritavio.window.game.GamePanel;

import old.entity.entity.Entity;

public abstract class Building extends Entity {
	
	// TODO: think of mechanisms to draw an item on top of building

	public Building(GamePanel gp) {
		super(gp);
	}

}
