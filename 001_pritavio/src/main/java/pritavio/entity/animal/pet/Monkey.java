/*
 * Pet subtype that adds nothing and behaves exactly like Pet.
 */
package pritavio.entity.animal.pet;

import pritavio.window.game.GamePanel;

public class Monkey extends Pet {
    public Monkey(GamePanel gp) {
        super(gp);

    }
}
