/*
 * Orders entities by worldY, largest first, so an entity at worldY 300 sorts before one at 120.
 */
package pritavio.logic.comparator;

import java.util.Comparator;

import pritavio.entity.Entity;

public class EntityWorldYcomparator implements Comparator<Entity> {
	
	@Override
	public int compare(Entity e1, Entity e2) {
		return (e1.worldY < e2.worldY ? 1 :  e1.worldY > e2.worldY ? -1 : 0);
	}
	
}
