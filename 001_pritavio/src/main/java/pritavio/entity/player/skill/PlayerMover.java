package pritavio.entity.player.skill;

import pritavio.entity.player.Player;
import pritavio.game.component.GameKeys;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

/**
 * Moves the player with the keyboard and undoes any move that collides.
 */
public class PlayerMover extends PlayerGameComponent {
    
    public PlayerMover(GamePanel gp, Player player) {
        super(gp, player);
    }
    
    /**
     * <p>
     * Checks for keyboard direction presses and executes the 
     * movement. 
     * </p><p>
     * If the player has a collision the movement is undone, which is accomplished
     * by letting the player move and then restoring the old position.
     * </p>
     */
    public void handleKeyboardMovement() {
        // >MOVEMENT
        // ======================================
        //
        // check if the player is moving or not
        if (!keyboard().upPressed && !keyboard().downPressed && !keyboard().leftPressed && !keyboard().rightPressed) {
            return; // only break when no keys are pressed!
        }

        float speed = player.getSpeed();
        float oldWorldX = player.worldX;
        float oldWorldY = player.worldY;

        // The else-if chain moves in one direction per update, in the order up, down, left, right,
        // so there is no diagonal movement.
        if (keyboard().upPressed) {
            player.worldY -= speed;
            player.direction = Direction.UP;
        } else if (keyboard().downPressed) {
            player.worldY += speed;
            player.direction = Direction.DOWN;
        } else if (keyboard().leftPressed) {
            player.worldX -= speed;
            player.direction = Direction.LEFT;
        } else if (keyboard().rightPressed) {
            player.worldX += speed;
            player.direction = Direction.RIGHT;
        }

        // >Prevent Movement: collision check!
        // ======================================
        gp.collision.checkPlayerCollision(player);

        // Only the position is restored. The new direction stays, so the player turns toward the
        // obstacle.
        if (player.collision) {
            player.worldX = oldWorldX;
            player.worldY = oldWorldY;
        }
        
        // the view changes on moving so all entities need to be redrawn
        allEntitiesUpdateRequired();
    } 
    
    /**
     * Flag all entity for update before next call to paint.component
     */
    protected void allEntitiesUpdateRequired() {
    	for (int idx = gp.container.entities.size() - 1; idx >= 0; idx--) {
    		gp.container.entities.get(idx).drawHelper.reset();
    	}
    }
    
    /**
     * The keys come from gp.mg, not from the player.
     */
    protected GameKeys keyboard() {
        return gp.mg.keys;
    }
    
    
}
