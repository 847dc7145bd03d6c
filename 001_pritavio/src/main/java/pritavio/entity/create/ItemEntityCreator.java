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

/**
 * Maps numeric item ids to new Item instances.
 */
public class ItemEntityCreator extends AbstractEntityCreator implements ItemId {

	public ItemEntityCreator(GamePanel gp) {
		super(gp);
	}

	public Item createItemById(int id) {
		Item item = getItemById(id);
		return item;
	}

	/**
	 * Unknown ids return null. Ids 5000, 5500, 6000 and 6050 throw instead.
	 */
	protected Item getItemById(int id) {
		switch (id) {
		case 1000:
			return new WoodenHelmet(gp);
		case 1500:
			return new WoodenBodyplate(gp);
		case 2000:
			return new WoodenSleves(gp);
		case 2500:
			return new WoodenGloves(gp);
		case 3000:
			return new WoodenPants(gp);
		case 3500:
			return new WoodenBoots(gp);
		case 4000:
			return new WoodenSword(gp);
		case 4500:
			return new WoodenShield(gp);
		case 5000:
		case 5500:
		case 6000:
		case 6050:
			throw new RuntimeException("No implementation found!");

		// All four ids give a plain Coin.
		case 9990:
		case 9991:
		case 9992:
		case 9993:
			return new Coin(gp);
		}
		return null;
	}

	/**
	 * Checks every id in ItemId.all(). Ids that throw are only logged, but a null result throws.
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
