/*
 * Collects entity stats through chained setters, each storing one value and returning this
 * builder. build then passes them all to the EntityConfig constructor. Any setter left out of a
 * chain leaves its constructor default in the result.
 */
package pritavio.game.config;

import pritavio.entity.EntityRareness;

public class EntityConfigBuilder extends AbstractConfig {

    private String name;
    private EntityRareness rareness;
    private int level;
    private int hp;
    private int xp;
    private int attack;
    private int defence;
    private float speed;
    private int moveRange;

    /**
     * Defaults are the name "Unknown", NORMAL rareness and zero for every number; ItemConfig never
     * sets hp or moveRange, so both stay 0 there.
     */
    public EntityConfigBuilder() {
        name = "Unknown";
        rareness = EntityRareness.NORMAL;
        level = 0;
        hp = 0;
        xp = 0;
        attack = 0;
        defence = 0;
        speed = 0;
        moveRange = 0;
    }

    public EntityConfigBuilder name(String name) {
        this.name = name;
        return this;
    }
    
    public EntityConfigBuilder rareness(EntityRareness rareness) {
        this.rareness = rareness;
        return this;
    }
    
    public EntityConfigBuilder level(int level) {
        this.level = level;
        return this;
    }
    
    public EntityConfigBuilder hp(int hp) {
        this.hp = hp;
        return this;
    }
    
    public EntityConfigBuilder xp(int xp) {
        this.xp = xp;
        return this;
    }
    
    public EntityConfigBuilder attack(int attack) {
        this.attack = attack;
        return this;
    }
    
    public EntityConfigBuilder defence(int defence) {
        this.defence = defence;
        return this;
    }
    
    public EntityConfigBuilder speed(float speed) {
        this.speed = speed;
        return this;
    }

    public EntityConfigBuilder moveRange(int range) {
        moveRange = range;
        return this;
    }

    public EntityConfig build() {
        // Each call creates a new EntityConfig from the current values. The arguments must follow
        // the EntityConfig parameter order, because most are ints and a swap would still compile.
        return new EntityConfig(name, rareness, level, hp, xp, attack, defence, speed, moveRange);
    }
}
