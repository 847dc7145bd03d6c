/*
 * Holds one set of entity stats in public final fields that the constructor assigns once each, in
 * the same order as its parameters. The configs shown here create these objects through
 * EntityConfigBuilder rather than calling the constructor directly.
 */
package pritavio.game.config;

import pritavio.entity.EntityRareness;

public class EntityConfig extends AbstractConfig {

    public final String NAME;
    public final EntityRareness RARENESS;
    public final int LEVEL;
    public final int HP;
    public final int XP;
    public final int ATT;
    public final int DEF;
    public final float SPEED;
    public final int MOVE_RANGE;

    public EntityConfig(String name, EntityRareness rareness, int level, int hp, int xp, int attack, int defence, float speed, int moveRange) {
        this.NAME = name;
        this.RARENESS = rareness;
        this.LEVEL = level;
        this.HP = hp;
        this.XP = xp;
        this.ATT = attack;
        this.DEF = defence;
        this.SPEED = speed;
        this.MOVE_RANGE = moveRange;
    }
}
