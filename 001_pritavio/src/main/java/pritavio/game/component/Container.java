/*
 * Holds every entity of the current world in two places. The master entities list is updated,
 * sorted and drawn. One per-type list, chosen by EntityType, is what collision and interaction
 * code searches. addEntity and removeEntity keep both lists in step and call onConstruct and
 * onDestruct. setPlayer puts the player only in the master list. Effects live in a separate list
 * that is updated and drawn from back to front and pruned once done.
 */
package pritavio.game.component;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pritavio.effect.IEffect;
import pritavio.entity.Entity;
import pritavio.entity.player.Player;
import pritavio.logic.comparator.EffectWorldZcomparator;
import pritavio.logic.comparator.EntityWorldYcomparator;
import pritavio.logic.comparator.EntityWorldZcomparator;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class Container extends GameComponent {

    public int saveGameIndex = 1;
    public Player player;

    // The world setup thread adds entities while the game thread walks, sorts and changes them;
    // copy-on-write lists let both go on without a ConcurrentModificationException.
    public List<Entity> players = new CopyOnWriteArrayList<>();
    public List<Entity> animals = new CopyOnWriteArrayList<>();
    public List<Entity> monsters = new CopyOnWriteArrayList<>();
    public List<Entity> npcs = new CopyOnWriteArrayList<>();
    public List<Entity> items = new CopyOnWriteArrayList<>();
    public List<Entity> buildings = new CopyOnWriteArrayList<>();
    public List<Entity> environment = new CopyOnWriteArrayList<>();
    public List<Entity> projectiles = new CopyOnWriteArrayList<>();
    public List<Entity> entities = new CopyOnWriteArrayList<>();
    /**
     * Unlike the entity lists, this is a plain ArrayList. updateEffects removes from it by index
     * while walking backwards.
     */
    public List<IEffect> effects = new ArrayList<>();

    private Comparator<IEffect> effectWorldZcomparator;
    private Comparator<Entity> entityWorldYcomparator;
    private Comparator<Entity> entityWorldZcomparator;

    public Container(GamePanel gp) {
        super(gp);
    }

    @Override
    public void setup() {
        // The comparators used by sortEntities and addEffect are created here, not in the
        // constructor.
        effectWorldZcomparator = new EffectWorldZcomparator();
        entityWorldYcomparator = new EntityWorldYcomparator();
        entityWorldZcomparator = new EntityWorldZcomparator();
    }

    public void updateEntities(Graphics2D g2) {
        // The loop runs backwards, so removing an entry does not shift entries not yet visited. A
        // dying entity counts dyingCounter down each call. With a counter of 3, it is updated on
        // the next two calls and removed on the third.
        for (int i = entities.size() -1; i >= 0; i--) {
            // The player is excluded, so it is never removed here even while dying.
            if (entities.get(i).dying && player() != entities.get(i)) {
                --entities.get(i).dyingCounter;
                if (entities.get(i).dyingCounter <= 0) {
                    removeEntity(entities.get(i));
                }
                else {
                    entities.get(i).update();
                }
            }
            else {
                entities.get(i).update();
            }
        }

        // Sorting follows the updates because positions may have changed.
        sortEntities();
    }

    public void updateEffects(Graphics2D g2) {
        for (int i = effects.size() -1; i >= 0; i--) {
            // A finished effect is removed without a final update.
            if (effects.get(i).isDone()) {
                effects.remove(i);
            }
            else {
                effects.get(i).update();
            }
        }
    }

    public void drawEntities(Graphics2D g2) {
        // Drawing starts at the last index, so the entity at index 0 is painted last, on top.
        for (int i = entities.size() -1; i >= 0; i--) {
            entities.get(i).draw(g2);
        }

    }

        public void drawEffects(Graphics2D g2) {
        for (int i = effects.size() -1; i >= 0; i--) {
            effects.get(i).draw(g2);
        }

    }


    public void addEffect(IEffect effect) {
        // The list is sorted before the new effect is appended. The newest effect therefore stays
        // at the end, drawn first by drawEffects, until the next addEffect sorts it in.
        Collections.sort(effects, effectWorldZcomparator);
        effects.add(effect);
    }


    /**
     * Fügt der jeweiligen Entitylist der Figur hinzu.
     * @param entity
     */
    public void addEntity(Entity entity) {
        entity.onConstruct();
        entities.add(entity);
        sortEntities();

        // BUILDING and DOOR share the buildings list. Every type not listed, not just items, goes
        // to items.
        switch (entity.type) {
            case BUILDING, DOOR: buildings.add(entity); break;
            case ENVIRONMENT: environment.add(entity); break;
            case ANIMAL: animals.add(entity); break;
            case MONSTER: monsters.add(entity); break;
            case NPC: npcs.add(entity); break;
            case PLAYER: players.add(entity); break;
            case PROJECTILE: projectiles.add(entity); break;
            default: items.add(entity); break;
        }
    }

    public void sortEntities() {
        try {
            // Collections.sort is stable, so the second sort by worldY decides the order, and
            // worldZ only orders entities with equal worldY.
            Collections.sort(entities, entityWorldZcomparator);
            Collections.sort(entities, entityWorldYcomparator);
        }
        catch (ConcurrentModificationException e) {
            L.error(getClass(), "Concurrent Modification Exception!");
            L.critical(getClass(), e.getMessage());
        }
    }

    public void removeEntity(Entity entity) {
        switch (entity.type) {
            case BUILDING, DOOR: buildings.remove(entity); break;
            case ENVIRONMENT: environment.remove(entity); break;
            case ANIMAL: animals.remove(entity); break;
            case MONSTER: monsters.remove(entity); break;
            case NPC: npcs.remove(entity); break;
            case PLAYER: players.remove(entity); break;
            case PROJECTILE: projectiles.remove(entity); break;
            default: items.remove(entity); break;
        }

        // onDestruct runs after the entity has left its type list but before it leaves the master
        // list.
        entity.onDestruct();
        entities.remove(entity);
    }


    /**
     * Effects and the player field are not cleared. A later setPlayer call adds the same Player
     * object again, since entities no longer contains it.
     */
    public void clear() {
        L.debug(getClass(), "Clear all entities");
        buildings.clear();
        environment.clear();
        animals.clear();
        monsters.clear();
        npcs.clear();
        players.clear();
        items.clear();
        projectiles.clear();
        entities.clear();
    }

    /**
     * Erzeugt den Player, falls noch keiner existiert, zentriert ihn auf dem
     * Bildschirm und fügt ihn einmalig der Entity-Liste hinzu.
     */
    public void setPlayer() {
        if (player == null) {
            player = new Player(gp);
        }

        // The player is recentred on every call, even when it is already in the list.
        player.screenX = gp.screenWidth() / 2;
        player.screenY = gp.screenHeight() / 2;

        // The contains check keeps the player in the master list only once.
        if (entities.contains(player)) {
            return;
        }

        player.onConstruct();
        entities.add(player);
    }

}
