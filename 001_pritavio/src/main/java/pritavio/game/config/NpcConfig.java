/*
 * Builds one NPC's stats in the constructor. Its xp comes from randInt(20, 25), so it is between
 * 20 and 24 and fixed for the instance, while attack and move range keep the builder default of 0.
 */
package pritavio.game.config;

import pritavio.entity.EntityRareness;

public class NpcConfig extends AbstractConfig {

    public final EntityConfig GRAY_NON;

    public NpcConfig() {
        GRAY_NON = new EntityConfigBuilder()
                .name("Gray non")
                .defence(20)
                .level(20)
                .hp(999)
                .speed(1)
                .rareness(EntityRareness.NORMAL)
                .xp(randInt(20, 25))
                .build();
    }
}
