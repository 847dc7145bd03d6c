/*
 * Orders entities by worldZ, largest first; entities with equal worldZ values compare as 0.
 */
package pritavio.logic.comparator;

import java.util.Comparator;

import pritavio.entity.Entity;

public class EntityWorldZcomparator implements Comparator<Entity> {

	@Override
	public int compare(Entity e1, Entity e2) {
		return (e1.worldZ < e2.worldZ ? 1 :  e1.worldZ > e2.worldZ ? -1 : 0);
	}

}
