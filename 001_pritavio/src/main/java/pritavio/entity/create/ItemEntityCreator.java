/*
 * Maps numeric item ids from ItemId to new item instances. A self-test walks every known id to
 * find ids that map to nothing.
 */
package pritavio.entity.create;

import pritavio.entity._id.ItemId;
import pritavio.entity.item.Item;
import pritavio.entity.item.bodyplate.WoodenBodyplate;
import pritavio.entity.item.helmet.WoodenHelmet;
import pritavio.entity.item.money.Coin;
import pritavio.entity.item.shield.WoodenShield;
import pritavio.entity.item.weapon.WoodenSword;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class ItemEntityCreator extends AbstractEntityCreator implements ItemId {

	public ItemEntityCreator(GamePanel gp) {
		super(gp);
	}

	/**
	 * Behaves exactly like getItemById: it may throw for unimplemented ids or return null for
	 * unmatched ones.
	 */
	public Item createItemById(int id) {
		return getItemById(id);
	}

	protected Item getItemById(int id) {
		switch (id) {
		case BASIC_WOODEN_HELMET:
			return new WoodenHelmet(gp);
		case BASIC_WOODEN_BODYPLATE:
			return new WoodenBodyplate(gp);
		case BASIC_WOODEN_SLEVES:
			return new WoodenSleves(gp);
		case BASIC_WOODEN_GLOVES:
			return new WoodenGloves(gp);
		case BASIC_WOODEN_PANTS:
			return new WoodenPants(gp);
		case BASIC_WOODEN_BOOTS:
			return new WoodenBoots(gp);
		case BASIC_WOODEN_SWORD:
			return new WoodenSword(gp);
		case BASIC_WOODEN_SHIELD:
			return new WoodenShield(gp);
		case BASIC_WOODEN_EARRINGS:
		case BASIC_WOODEN_NECKLESS:
		case BASIC_WOODEN_RING:
		case BASIC_DIAMOND_RING:
			// These ids exist but deliberately throw instead of returning an item.
			throw new RuntimeException("No implementation found!");

		// All four money ids yield the same Coin type.
		case MONEY:
		case SOME_MONEY:
		case BIG_MONEY:
		case HUGE_MONEY:
			return new Coin(gp);
		}
		// Any id without a case, including unknown numbers, gives null rather than an exception.
		return null;
	}

	/**
	 * A thrown exception is only logged and skipped, but a null result stops the test, so every id
	 * from ItemId.all() needs a case.
	 */
	public void test() {
		for (int id : ItemId.all()) {
			Item item;
			try {
				item = getItemById(id);
			} catch (Exception e) {
				L.warning(getClass(), String.format("No implementation found for id: %d", id));
				continue;
			}

			if (item == null) {
				throw new RuntimeException("Could not find Item by id: " + id);
			}
		}
	}

}
