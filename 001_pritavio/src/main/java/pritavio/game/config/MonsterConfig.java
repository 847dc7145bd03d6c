package pritavio.game.config;

import pritavio.entity.EntityRareness;

public class MonsterConfig extends AbstractConfig {

    public final EntityConfig SLIME;
    public final EntityConfig WEASLE;

    public MonsterConfig() {
        // Level and speed are drawn once, when this MonsterConfig is constructed, so every use of
        // the same instance sees the same slime. randInt(1, 3) gives level 1 or 2, and
        // randFloat(0.2f, 0.5f) gives 0.20 to 0.49 in steps of 0.01.
        SLIME = new EntityConfigBuilder()
                .name("Slime")
                .rareness(EntityRareness.NORMAL)
                .level(randInt(1, 3))
                .hp(5)
                .xp(1)
                .attack(1)
                .defence(0)
                .speed(randFloat(0.2f, 0.5f))
                .moveRange(200)
                .build();

        // By the same rules, level is 3 or 4 and speed falls between 0.50 and 0.99.
        WEASLE = new EntityConfigBuilder()
                .name("Weasle")
                .rareness(EntityRareness.NORMAL)
                .level(randInt(3, 5))
                .hp(8)
                .xp(2)
                .attack(3)
                .defence(2)
                .speed(randFloat(0.5f, 1f))
                .moveRange(250)
                .build();

    }
}
