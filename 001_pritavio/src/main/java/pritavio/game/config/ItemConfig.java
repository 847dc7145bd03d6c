/*
 * Builds the stats of two starting items once, in the constructor. Both are level 1 NORMAL items
 * with zero speed and xp; the sword gives attack 1 and the shield gives defence 1.
 */
package pritavio.game.config;

import pritavio.entity.EntityRareness;

public class ItemConfig extends AbstractConfig {

    public final EntityConfig BASIC_SWORD;
    public final EntityConfig BASIC_SHIELD;

    public ItemConfig() {
        BASIC_SWORD = new EntityConfigBuilder()
                .name("Basic Sword")
                .rareness(EntityRareness.NORMAL)
                .level(1)
                .xp(0)
                .attack(1)
                .defence(0)
                .speed(0)
                .build();

        BASIC_SHIELD = new EntityConfigBuilder()
                .name("Basic Shield")
                .rareness(EntityRareness.NORMAL)
                .level(1)
                .xp(0)
                .attack(0)
                .defence(1)
                .speed(0)
                .build();
    }
}
