/*
 * Lists the kinds of entity, from buildings to projectiles.
 */
package pritavio.entity;

public enum EntityType {
    BUILDING, DOOR, ENVIRONMENT, ANIMAL, MONSTER, NPC, ITEM, PLAYER, PROJECTILE
}
