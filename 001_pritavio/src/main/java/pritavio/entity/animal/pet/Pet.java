/*
 * Animal subtype whose image loading and update only delegate to Animal, so a Pet acts as a plain
 * Animal.
 */
package pritavio.entity.animal.pet;

import pritavio.entity.animal.Animal;
import pritavio.window.game.GamePanel;

public class Pet extends Animal {
    public Pet(GamePanel gp) {
        super(gp);
    }

    @Override
    protected void loadImages() {
        super.loadImages();

    }

    @Override
    public void update() {
        super.update();

    }
}
