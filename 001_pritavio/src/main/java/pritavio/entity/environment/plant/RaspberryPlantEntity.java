/*
 * Harvestable plant that gives the harvesting entity 10 money and 2 experience each time
 * PlantModel.harvest succeeds with a non-null entity.
 */
package pritavio.entity.environment.plant;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class RaspberryPlantEntity extends PlantModel {

    public RaspberryPlantEntity(GamePanel gp) {
        super(gp);
        this.name = "Raspberry plant";
    }

    @Override
    protected void onHarvestItemToEntity(Entity another) {
        another.receiveMoney(10);
        another.receiveExperience(2);
    }

}
