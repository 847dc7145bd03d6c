/*
 * Holds one map's entity snapshot. save copies the container's npc, monster, building and item
 * lists into four lists. load clears the container and re-adds the player, followed by those
 * entities. AbstractNavigator keeps one instance per map id in its maps table.
 */
package pritavio.manager.navigation;

import java.util.ArrayList;
import java.util.List;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

public class MapData {

  public List<Entity> npcs = new ArrayList<>();
  public List<Entity> monsters = new ArrayList<>();
  public List<Entity> objects = new ArrayList<>();
  public List<Entity> buildings = new ArrayList<>();

  public void load(GamePanel gp) {
    gp.container.clear();
    gp.container.addEntity(gp.container.player);
    for (Entity e : this.npcs) {
      gp.container.addEntity(e);
    }
    for (Entity e : this.monsters) {
      gp.container.addEntity(e);
    }
    for (Entity e : this.buildings) {
      gp.container.addEntity(e);
    }
    for (Entity e : this.objects) {
      gp.container.addEntity(e);
    }
  }

  public void save(GamePanel gp) {
    // Clearing first makes each save replace the snapshot rather than append to it. Entities are
    // stored by reference, not copied.
    this.clear();
    for (Entity e : gp.container.npcs) {
      this.npcs.add(e);
    }
    for (Entity e : gp.container.monsters) {
      this.monsters.add(e);
    }
    for (Entity e : gp.container.buildings) {
      this.buildings.add(e);
    }
    for (Entity e : gp.container.items) {
      this.objects.add(e);
    }
  }

  public void clear() {
    this.npcs.clear();
    this.monsters.clear();
    this.buildings.clear();
    this.objects.clear();
  }

}
