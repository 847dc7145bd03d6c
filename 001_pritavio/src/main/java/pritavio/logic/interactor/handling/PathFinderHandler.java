/*
 * Reads a target position from the request and passes it to the player's path search. It replies
 * "moved" as soon as searchPath returns.
 */
package pritavio.logic.interactor.handling;

import pritavio.logic.interactor.InteractPackage;
import pritavio.window.game.GamePanel;

public class PathFinderHandler extends AbstractInteractorHandler {

	public PathFinderHandler(GamePanel gp) {
		super(gp);
	}

	@Override
	public InteractPackage handle(InteractPackage in) {
		// coordinates come as "x, y"
		String[] coordinates = in.getJson().getString("coordinates").split(",");
		// "120.5, 64" splits into 120.5 and 64; text without a comma throws
		// ArrayIndexOutOfBoundsException on coordinates[1].
		float worldX = Float.parseFloat(coordinates[0].trim());
		float worldY = Float.parseFloat(coordinates[1].trim());
		player().searchPath(worldX, worldY);
		return new InteractPackage(in.getPackageId(), String.format("{\"message\":\"moved\"}"));
	}

}
