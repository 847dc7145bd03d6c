/*
 * Moves the player a set distance in one direction by holding simulated keys, then replies with
 * the player's position. movePlayer presses the key for the requested direction every millisecond.
 * It stops once the player is steps units from the start or a collision is flagged, and meanwhile
 * steers the other axis back to its start value. It only sets key flags and reads the position, so
 * the loop ends only after something else moves the player or sets collision.
 */
package pritavio.logic.interactor.handling;

import pritavio.logic.direction.Direction;
import pritavio.logic.interactor.InteractPackage;
import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonObject;

public class DirectionHandler extends AbstractInteractorHandler {

	public DirectionHandler(GamePanel gp) {
		super(gp);
	}
	
	@Override
	public InteractPackage handle(InteractPackage in) {
		movePlayer(in);
		// The reply reuses the request's id.
		return new InteractPackage(in.getPackageId(), currentCoordinates());
	}
	
	public void movePlayer(InteractPackage ip) {
		String dir = ip.getJson().getString("direction");
		// steps arrives as a string in the JSON. It is a distance in world units, compared against
		// worldX or worldY, not a count of key presses.
		int steps = Integer.parseInt(ip.getJson().getString("steps"));
		float startX = gp.container.player.worldX;
		float startY = gp.container.player.worldY;
		try {
			// Cleared first so that no key still held from earlier adds to this move.
			resetKeys();
			// A move that runs into a wall or an entity is undone and ends the walk.
			gp.container.player.collision = false;
			// direction must be exactly "up", "down", "left" or "right"; any other text, such as
			// "UP", presses no key and the player stays put.
			if (Direction.UP.name().toLowerCase().contentEquals(dir)) {
				// With startY 100 and steps 32, up is held until worldY drops to 68 or below.
				while (gp.container.player.worldY > startY - steps && !gp.container.player.collision) {
					gp.mg.keys.upPressed = true;
					// Pulls worldX back toward startX so the move stays on one axis.
					handleHorizontalDirection(startX);
					// Gives the game time to act on the keys between position checks.
					Thread.sleep(1);
				}
			} else if (Direction.DOWN.name().toLowerCase().contentEquals(dir)) {
				while (gp.container.player.worldY < startY + steps && !gp.container.player.collision) {
					gp.mg.keys.downPressed = true;
					handleHorizontalDirection(startX);
					Thread.sleep(1);
				}
			} else if (Direction.LEFT.name().toLowerCase().contentEquals(dir)) {
				while (gp.container.player.worldX > startX - steps && !gp.container.player.collision) {
					gp.mg.keys.leftPressed = true;
					handleVerticalDirection(startY);
					Thread.sleep(1);
				}
			} else if (Direction.RIGHT.name().toLowerCase().contentEquals(dir)) {
				while (gp.container.player.worldX < startX + steps && !gp.container.player.collision) {
					gp.mg.keys.rightPressed = true;
					handleVerticalDirection(startY);
					Thread.sleep(1);
				}
			}
			// Releases every key so the player stops once the target is reached.
			resetKeys();
		} catch (InterruptedException e) {
		}
	}
	
	private JsonObject currentCoordinates() {
		JsonObject json = new JsonObject();
		// Positions are formatted to two decimals, so 123.456 becomes "123.46"; the message reuses
		// the same strings.
		json.addString("worldX", String.format("%.2f", gp.container.player.worldX));
		json.addString("worldY", String.format("%.2f", gp.container.player.worldY));
		String message = String.format(
				"Player's world positions (%s, %s)",
				json.getString("worldX"), 
				json.getString("worldY")
				);
		json.addString("message", message);
		
		return json;
	}
	
	/**
	 * Holds left while worldX is above startX and right while it is below, which pulls the player
	 * back to startX; at startX neither key is held.
	 */
	private void handleHorizontalDirection(float startX) {
		gp.mg.keys.leftPressed = false;
		if (gp.container.player.worldX > startX) {
			gp.mg.keys.leftPressed = true;
		}
		gp.mg.keys.rightPressed = false;
		if (gp.container.player.worldX < startX) {
			gp.mg.keys.rightPressed = true;
		}
	}
	
	/**
	 * Does the same on the vertical axis: up while worldY is above startY and down while it is
	 * below.
	 */
	private void handleVerticalDirection(float startY) {
		gp.mg.keys.upPressed = false;
		if (gp.container.player.worldY > startY) {
			gp.mg.keys.upPressed = true;
		}
		gp.mg.keys.downPressed = false;
		if (gp.container.player.worldY < startY) {
			gp.mg.keys.downPressed = true;
		}
	}
	
	private void resetKeys() {
		gp.mg.keys.leftPressed = false;
		gp.mg.keys.rightPressed = false;
		gp.mg.keys.upPressed = false;
		gp.mg.keys.downPressed = false;
	}

}
