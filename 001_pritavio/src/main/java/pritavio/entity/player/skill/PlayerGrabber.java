package pritavio.entity.player.skill;

import pritavio.entity.Entity;
import pritavio.entity.item.Item;
import pritavio.entity.item.ItemType;
import pritavio.entity.item.money.Coin;
import pritavio.entity.player.Player;
import pritavio.window.game.GamePanel;

public class PlayerGrabber extends PlayerGameComponent {
	public PlayerGrabber(GamePanel gp, Player player) {
		super(gp, player);
	}
	
	/**
	 * Grabs a single item in reach of the player, money first.
	 * A grabbed item is removed from the world.
	 */
	public void onGrab() {
		// money has priority over other item types
		if (grabSpecificItemType(ItemType.MONEY))
			return;
		
		// 
		// otherwise grab the first item that can be grabbed,
		// starting at the end of the list
		for (int idx = gp.container.items.size() - 1; idx >= 0; idx--) {
			Entity item = gp.container.items.get(idx);
			
			// grab item if was successful
			if (grabbedItem(idx)) {
				gp.container.removeEntity(item); // remove from World
				break; // collect only one item-stack with single keypress
			}
		}	
	}
	
	/**
	 * Grabs the first item of a specific type that can be grabbed.
	 * 
	 * @param specificType only items of this type are considered.
	 * 
	 * @return true if an item was grabbed, otherwise false.
	 */
	public boolean grabSpecificItemType(ItemType specificType) {
	
		for (int idx = gp.container.items.size() - 1; idx >= 0; idx--) {
			// The cast expects every entry in items to be an Item.
			Item item = (Item)gp.container.items.get(idx);
			
			// Thanks to &&, grabbedItem runs only for items of the given type, so nothing of
			// another type is collected here.
			if (item.itemType == specificType && grabbedItem(idx)) {
				gp.container.removeEntity(item); // remove from world
				return true;
			}
		}
		
		return false;
	}

	
	/**
	 * Tries to grab the item of given world-index to the player inventory.
	 * Return true if grabbing was successfull.
	 * 
	 * @param index world-index of item array.
	 * @return true if item was successfully collected otherwise false
	 */
	public boolean grabbedItem(int index) {
		Item item = (Item)gp.container.items.get(index);
		
		// The item must be grabbable and also have its grab key shown.
		if (!item.isGrabable()) return false;

		if (!item.showGrabKey)
			return false;
		
		//
		// money is not put into the inventory
		// instead it is added to the player money
		if (item instanceof Coin) {
			player.receiveMoney(gp.container.items.get(index).money);
			return true;
		}
		
		//
		// add it to the inventory
		return player.inventory.addItem(item);
	}
}
