/*
 * Orders effects by worldZ, largest first, so an effect at worldZ 5 sorts before one at 2.
 */
package pritavio.logic.comparator;

import java.util.Comparator;

import pritavio.effect.IEffect;

public class EffectWorldZcomparator implements Comparator<IEffect> {
	
	@Override
	public int compare(IEffect e1, IEffect e2) {
		return (e1.worldZ() < e2.worldZ() ? 1 :  e1.worldZ() > e2.worldZ() ? -1 : 0);
	}
	
}
