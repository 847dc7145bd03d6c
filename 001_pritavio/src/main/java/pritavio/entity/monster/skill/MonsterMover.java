/*
 * Idle wandering for a monster that is not following a path. Outside range 500 of its start
 * position, it moves back there. Otherwise it picks a random direction every 300 updates and is
 * then turned back toward the start whenever it strays past moveRange on either axis.
 */
package pritavio.entity.monster.skill;

import pritavio.entity.monster.Monster;
import pritavio.logic.direction.Direction;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class MonsterMover extends MonsterGameComponent{

	public MonsterMover(GamePanel gp, Monster monster) {
		super(gp, monster);
	}

	@Override
	public void update() {

		if(monster.onPath)
			return;

		if(!monster().withinRange(monster.startPosition, 500)) {
			monster.moveToLocation(monster.startPosition.x, monster.startPosition.y);
			return;
		}

		// Because of the pre-increment, the direction changes on the 301st call, and the counter
		// then restarts at 0.
		if(++monster.actionCounter > 300) {

			monster.actionCounter = 0;

			monster.updateHelper.chooseRandomDirection();
		}

		correctDirectionBasedOnStartPosition();
	}

	protected void correctDirectionBasedOnStartPosition() {
		// No correction is made while the monster has an attack target.
		if(monster.startPosition != null
				&& monster.attackTarget == null) {

			// One axis is corrected per call, x before y, and a monster already facing back is
			// left alone. Example: start x 100, moveRange 50 and worldX 40 turn it RIGHT.
			if(monster.worldX < monster.startPosition.x - monster.moveRange
					&& monster.direction != Direction.RIGHT) {
				print("Correct direction to right!");
				monster.direction = Direction.RIGHT;
			}else if(monster.worldX > monster.startPosition.x + monster.moveRange
					&& monster.direction != Direction.LEFT) {
				print("Correct direction to left!");
				monster.direction = Direction.LEFT;
			}else if(monster.worldY > monster.startPosition.y + monster.moveRange
					&& monster.direction != Direction.UP) {
				print("Correct direction to up!");
				monster.direction = Direction.UP;
			}else if(monster.worldY < monster.startPosition.y - monster.moveRange
					&& monster.direction != Direction.DOWN) {
				print("Correct direction to down!");
				monster.direction = Direction.DOWN;
			}
		}
	}

	private void print(String message) {
		L.debug(getClass(), message);
	}

}
