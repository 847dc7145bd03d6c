/*
 * Base for request handlers. Each handler gets the game panel through GameComponent and turns one
 * incoming package into the reply that GameInteractorApi sends back.
 */
package pritavio.logic.interactor.handling;

import pritavio.game.component.GameComponent;
import pritavio.logic.interactor.IGameInteract;
import pritavio.logic.interactor.InteractPackage;
import pritavio.window.game.GamePanel;

public abstract class AbstractInteractorHandler extends GameComponent implements IGameInteract {

	public AbstractInteractorHandler(GamePanel gp) {
		super(gp);
	}

	/**
	 * Returning null makes the server reply with its unknown-package error.
	 */
	public abstract InteractPackage handle(InteractPackage in);

}
