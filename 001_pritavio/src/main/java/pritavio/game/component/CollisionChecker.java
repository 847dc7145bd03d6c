/*
 * Decides whether an entity may move and what it touches. checkTiles looks one speed step ahead on
 * the tile map in the entity's direction. The list checks test the entity's hit area against the
 * container's NPC, monster, environment, building and item lists. Results go into the shared
 * entity.collision flag, which these checks only set; checkPlayerCollision clears it first, and
 * checkPlayer overwrites it. Hits are also passed to the entity's on...Hit callbacks with the
 * index in that list. The interactable and grabable scans instead switch prompt flags on entities
 * for which entity.withinRange(other, 100) holds.
 */
package pritavio.game.component;

import java.util.List;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.entity.player.Player;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

/**
 * Bestimmt ob Entities miteinander und/oder der Umgebung kollidieren, bzw.
 * sich schneiden.
 */
public class CollisionChecker extends GameComponent {

    /**
     * Konstruktor
     * 
     * @param gp Spiel
     */
    public CollisionChecker(GamePanel gp) {
        super(gp);
    }

    /**
     * Prüft alle Ebenen auf mögliche Kollisionen mit der übergebenen Figur.
     * 
     * @param entity
     */
    public void checkAllCollision(Entity entity) {
        // Tiles are checked first, then environment, NPCs, monsters and buildings. checkObjects is
        // not part of this sweep, so items do not block here.
        checkTiles(entity);
        checkEnvironment(entity);
        checkNPCs(entity);
        checkMonsters(entity);
        checkBuildings(entity);
    }

    /**
     * Prüft ob eine Kollision des Spielers vorliegt.
     *  
     * @param player
     */
    public void checkPlayerCollision(Player player) {
        // The flag is reset first because every check in checkAllCollision only sets it. Without
        // the reset, a collision found on an earlier call would carry over.
        player.collision = false;
        checkAllCollision(player);
    }


    /**
     * Bestimmt, ob das Koordinatensystem, und damit die Gebietsmap, entsprechend
     * der Blickrichtung der übergebenen Figur, eine Kollision aufweist.
     * (Blickrichtung - direction. Prüft mit den Codes den Tiletype)
     */
    public void checkTiles(Entity entity) {

        // Hit-area edges in world pixels, with worldX/worldY taken as the centre of a tile-sized
        // box. For example, with tileSize 48, worldY 100, area.y 16 and height 32, the top is 100
        // - 24 + 16 = 92 and the bottom is 124.
        float entityTopWorldY = entity.worldY - gp.tileSize() / 2 + entity.area.y;
        float entityUnderWorldY = entityTopWorldY + entity.area.height;

        float entityLeftWorldX = entity.worldX - gp.tileSize() / 2 + entity.area.x;
        float entityRightWorldX = entityLeftWorldX + entity.area.width;

        float entitySpeed = entity.getSpeed();

        int entityTopRow = -1;
        int entityLeftCol = -1;
        int entityRightCol = -1;
        int entityUnderRow = -1;

        // Top-left corner of that tile-sized box. Adding area.x or area.y gives back the edges
        // above, and these are used for the cross-axis rows and columns.
        float entityWorldX = entity.worldX - gp.tileSize() / 2;
        float entityWorldY = entity.worldY - gp.tileSize() / 2;

        int tileNum1 = -1;
        int tileNum2 = -1;

        switch (entity.direction) {
            case UP:
                // A move past the top map edge collides outright and skips the tile lookup, which
                // also keeps the row index from going negative.
                if (entityTopWorldY - entitySpeed < 0) {
                    entity.collision = true;
                    return;
                }

                // Continuing the example with speed 4: (92 - 4) / 48 = 1, so row 1 is checked.
                // Both columns the area spans are tested, so either corner can block.
                entityTopRow = (int) ((entityTopWorldY - entitySpeed) / gp.tileSize());
                entityLeftCol = (int) ((entityWorldX + entity.area.x) / gp.tileSize());
                entityRightCol = (int) ((entityWorldX + entity.area.x + entity.area.width) / gp.tileSize());

                tileNum1 = gp.tiles.mapTileNum[entityTopRow][entityLeftCol];
                tileNum2 = gp.tiles.mapTileNum[entityTopRow][entityRightCol];

                break;

            case DOWN:
                // The test uses >= because a bottom edge at exactly maxWorldRow * tileSize would
                // index one row past the map. For example, 50 rows of 48 pixels end at 2400, and a
                // bottom edge at 2400 would index row 50.
                if (entityUnderWorldY + entitySpeed >= gp.maxWorldRow() * gp.tileSize()) {
                    entity.collision = true;
                    return;
                }

                entityUnderRow = (int) ((entityUnderWorldY + entitySpeed) / gp.tileSize());
                entityLeftCol = (int) ((entityWorldX + entity.area.x) / gp.tileSize());
                entityRightCol = (int) ((entityWorldX + entity.area.x + entity.area.width) / gp.tileSize());

                tileNum1 = gp.tiles.mapTileNum[entityUnderRow][entityLeftCol];
                tileNum2 = gp.tiles.mapTileNum[entityUnderRow][entityRightCol];

                break;

            case LEFT:
                if (entityLeftWorldX - entitySpeed < 0) {
                    entity.collision = true;
                    return;
                }

                entityLeftCol = (int) ((entityLeftWorldX - entitySpeed) / gp.tileSize());
                entityTopRow = (int) ((entityWorldY + entity.area.y) / gp.tileSize());
                entityUnderRow = (int) ((entityWorldY + entity.area.y + entity.area.height) / gp.tileSize());

                tileNum1 = gp.tiles.mapTileNum[entityTopRow][entityLeftCol];
                tileNum2 = gp.tiles.mapTileNum[entityUnderRow][entityLeftCol];

                break;

            case RIGHT:
                if (entityRightWorldX + entitySpeed >= gp.maxWorldCol() * gp.tileSize()) {
                    entity.collision = true;
                    return;
                }

                entityRightCol = (int) ((entityRightWorldX + entitySpeed) / gp.tileSize());
                entityTopRow = (int) ((entityWorldY + entity.area.y) / gp.tileSize());
                entityUnderRow = (int) ((entityWorldY + entity.area.y + entity.area.height) / gp.tileSize());

                tileNum1 = gp.tiles.mapTileNum[entityTopRow][entityRightCol];
                tileNum2 = gp.tiles.mapTileNum[entityUnderRow][entityRightCol];

        }

        // OR keeps a collision set by earlier checks. Either looked-ahead tile being solid blocks
        // the move.
        entity.collision |= gp.tiles.tiles[tileNum1].collision;
        entity.collision |= gp.tiles.tiles[tileNum2].collision;

    }

    /**
     * An NPC hit both blocks movement and reports the NPC's index to the entity.
     */
    public void checkNPCs(Entity entity) {
        int index = checkEntity(entity, gp.container.npcs);

        if (-1 != index) {
            entity.collision = true;
            entity.onNpcHit(index);
        }
    }

    public void checkMonsters(Entity entity) {
        // Monsters do not test against other monsters. For other entities a monster hit only calls
        // onMonsterHit and does not set collision, so monsters do not block movement here.
        if (entity.type == EntityType.MONSTER) {
            return;
        }

        int index = checkEntity(entity, gp.container.monsters);

        if (-1 != index) {
            entity.onMonsterHit(index);
        }
    }

    public void checkEnvironment(Entity entity) {
        int index = checkEntity(entity, gp.container.environment);

        if (-1 != index) {
            entity.collision = true;
            entity.onEnvironmentHit(index);
        }
    }

    public void checkBuildings(Entity entity) {
        int index = checkEntity(entity, gp.container.buildings);

        if (-1 != index) {
            entity.collision = true;
            entity.onBuildingHit(index);
        }
    }

    public void checkObjects(Entity entity) {
        int index = checkEntity(entity, gp.container.items);

        if (-1 != index) {
            entity.collision = true;
            entity.onObjectHit(index);
        }
    }

    /**
     * Returns the index of an overlapping entity in the given list, or -1 if none overlaps or the
     * entity has no hit area. Both hit areas are shifted into world coordinates for the test and
     * reset to defaultAreaX/Y afterwards. This relies on area.x and area.y holding the defaults on
     * entry, or the offsets would add up.
     */
    public int checkEntity(Entity entity, List<Entity> entities) {
        if (entity.area == null) {
            return -1;
        }

        boolean collision = false;
        int entityIndex = -1;
        entity.area.x = entity.worldX + entity.area.x;
        entity.area.y = entity.worldY + entity.area.y;

        // The list is walked from the end, so when several entities overlap, the one with the
        // highest index is returned and the loop stops there.
        for (int index = entities.size() - 1; index >= 0; index--) {
            collision = false;

            Entity other = entities.get(index);

            // The self-check matters when the entity is itself in the list, for example an NPC
            // tested against the NPC list.
            if (other.dying || !other.isInScreen() || entity == other ||
                other.area == null) {
                continue;
            }

            other.area.x = other.worldX + other.area.x;
            other.area.y = other.worldY + other.area.y;
            collision = entity.area.intersects(other.area);
            // The other area is restored straight after the test, so a break on a hit leaves no
            // entity but the caller shifted.
            other.area.x = other.defaultAreaX;
            other.area.y = other.defaultAreaY;

            if (collision) {
                entityIndex = index;
                break;
            }
        }

        // Reached on every path that shifted the area, so the caller's area always ends at its
        // defaults.
        entity.area.x = entity.defaultAreaX;
        entity.area.y = entity.defaultAreaY;

        return entityIndex;
    }



    public void checkPlayer(Entity entity) {
        Entity other = gp.container.player;

        if (other.dying || !other.isInScreen() || entity == other) {
            return;
        }

        entity.area.x = entity.worldX + entity.area.x;
        entity.area.y = entity.worldY + entity.area.y;
        other.area.x = other.worldX + other.area.x;
        other.area.y = other.worldY + other.area.y;
        // The flag is assigned outright, not OR-ed, so calling this after other checks replaces
        // their result with this one.
        entity.collision = entity.area.intersects(other.area);
        other.area.x = other.defaultAreaX;
        other.area.y = other.defaultAreaY;
        entity.area.x = entity.defaultAreaX;
        entity.area.y = entity.defaultAreaY;
    }

    /**
     * Scans six lists. Each entity in them has showInteractKey switched on or off on every call,
     * so prompts disappear once the player moves out of range.
     */
    public void checkInteractables(Player player) {
        checkInteractableForList(player, gp.container.npcs);
        checkInteractableForList(player, gp.container.monsters);
        checkInteractableForList(player, gp.container.buildings);
        checkInteractableForList(player, gp.container.items);
        checkInteractableForList(player, gp.container.environment);
        checkInteractableForList(player, gp.container.players);
    }

    public void checkGrabables(Entity entity) {
        checkGrabableForList(entity, gp.container.items);
    }


    protected void checkInteractableForList(Entity entity, List<Entity> list) {
        Entity other;

        for (int i = list.size() - 1; i >= 0; i--) {
            other = list.get(i);

            if (other.isInteractable() && other.isInScreen() && entity.withinRange(other, 100)) {
                other.showInteractKey = true;
                // interactCounter is reset to 0 on each call while the entity stays in range.
                other.interactCounter = 0;
            } else {
                other.showInteractKey = false;
            }
        }
    }

    protected void checkGrabableForList(Entity entity, List<Entity> list) {
        // A for-each loop walks a snapshot of the container's list, so items added meanwhile are
        // checked next time.
        for (Entity other : list) {
            if (other.isGrabable() && other.isInScreen() &&
                entity.withinRange(other, 100)) {
                other.showGrabKey = true;
                // grabCounter is likewise reset on each call while the item stays in range.
                other.grabCounter = 0;
            } else {
                other.showGrabKey = false;
            }
        }
    }

}
