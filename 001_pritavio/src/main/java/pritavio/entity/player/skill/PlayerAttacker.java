/*
 * Runs the player's attack while player.attacking is set, using the sprite counter as the attack's
 * timeline. Below 10 the attack shows frame 0. From 10 up to maxCounter - 5 it shows frame 1 and
 * shifts the collision area toward the facing direction. After that it clears the attack state.
 * The strike itself goes through executeAttackStrike, which either fires a projectile or checks
 * for a hit on a monster and damages it.
 */
package pritavio.entity.player.skill;

import pritavio.entity.Entity;
import pritavio.entity.monster.Monster;
import pritavio.entity.player.Player;
import pritavio.logic.direction.Direction;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class PlayerAttacker extends PlayerGameComponent {

    public PlayerAttacker(GamePanel gp, Player player) {
        super(gp, player);
    }

    @Override
    public void update() {
        if (!player.attacking) return;
        
        attacking();
    }

    protected void attacking() {
        // >SIMPLE ATTACK
        // ======================================
        if (player.sprite.counter < 10) {
            player.sprite.number = 0;
        } else if (player.sprite.counter >= 10 && player.sprite.counter <= player.sprite.maxCounter - 5) {
            player.sprite.number = 1;
            // attack area become visible
            switch (player.direction) {
            case UP:
                // Only the axis of the facing direction moves, by half a tile; the other axis
                // keeps its default until the reset branch restores both.
                player.area.y = player.defaultAreaY - gp.tileSize() / 2;
                break;
            case DOWN:
                player.area.y = player.defaultAreaY + gp.tileSize() / 2;
                break;
            case LEFT:
                player.area.x = player.defaultAreaX - gp.tileSize() / 2;
                break;
            case RIGHT:
                player.area.x = player.defaultAreaX + gp.tileSize() / 2;
                break;
            }

            // This branch runs on every update inside the window, so the equality limits the
            // strike to the single update where the counter is exactly 10.
            if (player.sprite.counter == 10) {
                // strike once per attack
                executeAttackStrike();
            }
        } else if (player.sprite.counter > player.sprite.maxCounter - 5) {
            // reset
            player.attacking = false;
            // Zeroing the counter makes the next attack begin again with frame 0.
            player.sprite.counter = 0;
            player.area.x = player.defaultAreaX;
            player.area.y = player.defaultAreaY;
        }

        // set to false to allow update in next draw
        player.drawHelper.collisionRect.setup = false;
    }

    // Execute Single Attack Strike
    // --------------------------------------
    protected void executeAttackStrike() {
        boolean fireProjectile = true;

        if (fireProjectile)
            player().fireProjectile();
        else
            handleHit();
    }

    protected void handleHit() {
        // check monster collision with player weapon
        int monsterIndex = gp.collision.checkEntity(player, gp.container.monsters);
        damageMonster(monsterIndex);
    }

    public void damageMonster(int monsterIndex) {
        // A result of -1 means no monster was hit; returning here avoids calling get(-1).
        if (-1 == monsterIndex)
            return;

        L.debug(getClass(), "Damage monster!");
        Entity monster = gp.container.monsters.get(monsterIndex);
        Monster.onReceiveDamage(monster, player, true);
    }

}
