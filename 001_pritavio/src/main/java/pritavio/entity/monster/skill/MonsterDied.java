/*
 * Death handling for a monster. isDead reports hp at or below zero, update decrements a counter
 * while dead, and onDiedAction empties the monster's inventory into the world.
 */
package pritavio.entity.monster.skill;

import pritavio.entity.inventory.Inventory;
import pritavio.entity.inventory.Page;
import pritavio.entity.monster.Monster;
import pritavio.game.ui.window.inventory.InventoryAction;
import pritavio.window.game.GamePanel;

public class MonsterDied extends MonsterGameComponent{

	protected int counter;

	public MonsterDied(GamePanel gp, Monster monster) {
		super(gp, monster);
	}

	@Override
	public void update() {

		if(!isDead())
			return;

		counter--;
	}

	protected void onDiedAction() {
		dropInventoryInTheWorld();
	}

	private void dropInventoryInTheWorld() {

		// The UI inventory is pointed at this monster before InventoryAction drops its slots.
		gp.ui.inventory.entity = monster();

		Inventory inventory = monster().inventory;

		InventoryAction action = new InventoryAction(gp);

		Page page;

		// Walks every page, row and column, and drops only the slots that hold an item.
		for(int p = 0; p < inventory.pages.length; p++) {

			page = inventory.pages[p];

			for(int y = 0; y < page.slots.length; y++) {
				for(int x = 0; x < page.slots[y].length; x++) {
					if(page.slots[y][x].item != null)
						action.dropSlotItemInTheWorld(page.slots[y][x]);
				}
			}

		}
	}

	public boolean isDead() {
		if(monster().hp <= 0)
			return true;

		return false;
	}

}
