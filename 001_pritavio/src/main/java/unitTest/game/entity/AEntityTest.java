/*
 * Supplies entity tests with a player that is built on first use and a single shared monster slot.
 * Both are created on the panel returned by gamePanel(). Asking for a slime, a weasle or a basic
 * slime rebuilds the monster only when the slot is empty or holds another type. As a result, a
 * later call for a different type replaces the monster an earlier call returned.
 */
package unitTest.game.entity;

import pritavio.entity.EntityUpdateHelper;
import pritavio.entity.monster.Monster;
import pritavio.entity.monster.skill.MonsterAttacker;
import pritavio.entity.monster.skill.MonsterMover;
import pritavio.entity.monster.variants.Slime;
import pritavio.entity.monster.variants.Weasle;
import pritavio.entity.player.Player;

public abstract class AEntityTest extends AGameTest {

    private Player   player;
    /**
     * Holds one monster at a time; createSlime and createWeasle both overwrite it.
     */
    private Monster  monster;

    public AEntityTest(String name) {
        super(name);
    }

    protected Player createPlayer() {
        return player = new Player(gamePanel());
    }

    protected Player player() {
        if (player == null)
            createPlayer();
        return player;
    }

    protected Monster createSlime() {
        return monster = new Slime(gamePanel());
    }

    protected Monster createWeasle() {
        return monster = new Weasle(gamePanel());
    }

    protected Monster slime() {
        if (monster == null || !(monster instanceof Slime))
            createSlime();
        return monster();
    }

    /**
     * Gives the slime a direction helper, mover and attacker whose methods do nothing. If a slime
     * is already held, even a plain one from slime(), it is returned as is, without these stubs.
     */
    protected Monster basicSlime() {
        if (monster == null || !(monster instanceof Slime)) {
            createSlime();
            monster.updateHelper = new EntityUpdateHelper(gamePanel(), monster) {
                @Override
                public void moveDirection() {
                }
            };
            monster.move = new MonsterMover(gamePanel(), monster) {
                @Override
                public void update() {
                }
            };
            monster.attacker = new MonsterAttacker(gamePanel(), monster) {
                @Override
                public void update() {
                }
            };
        }
        return monster();
    }

    protected Monster weasle() {
        if (monster == null || !(monster instanceof Weasle))
            createWeasle();
        return monster();
    }

    protected Monster monster() {
        return monster;
    }

}
