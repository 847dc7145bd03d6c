/*
 * Builds game entities from map JSON records and adds them to the panel's container. Each
 * initialize method parses world-x, world-y and world-z from strings and picks a concrete type by
 * the class field. It then fills in stats and starting inventory through the item creator and
 * hands the result to addEntityWithJsonDefaults. A class value that matches no branch leaves the
 * entity null, and nothing is added.
 */
package pritavio.game.component.tiles;

import java.awt.geom.Point2D;
import java.util.Random;

import pritavio.entity.Entity;
import pritavio.entity.create.ItemEntityCreator;
import pritavio.entity.item.Item;
import pritavio.entity.item.money.Coin;
import pritavio.entity.monster.Monster;
import pritavio.entity.monster.variants.Slime;
import pritavio.entity.monster.variants.Weasle;
import pritavio.entity.npc.GrayNon;
import pritavio.entity.npc.NPC;
import pritavio.game.component.GameComponent;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonObject;

public class EntityGenerator extends GameComponent {
	
	public final ItemEntityCreator itemCreator;
	
	public EntityGenerator(GamePanel gp) {
		super(gp);
		itemCreator = new ItemEntityCreator(gp);
	}
	
	public Item createItemById(int id) { 
		return itemCreator.createItemById(id);
	}
	
	public void initializeNpcFromJsonObject(JsonObject npcJson) {
		print(npcJson.toString());
		// Each coordinate is stored as a string in the JSON; a missing or non-numeric value makes
		// parseInt throw.
		int worldX = Integer.parseInt(npcJson.getString("world-x"));
		int worldY = Integer.parseInt(npcJson.getString("world-y"));
		int worldZ = Integer.parseInt(npcJson.getString("world-z"));
		String name = npcJson.getString("name");
		String className = npcJson.getString("class");
		
		NPC npc = null;
		
		if("grayNon".contentEquals(className)) {
			npc = new GrayNon(gp);
			npc.worldX = worldX;
			npc.worldY = worldY;
			// Placed one layer above the JSON z; the monster and item paths apply the same +1.
			npc.worldZ = worldZ + 1;
			npc.name = name;
			npc.moveRange = 80;
			npc.startPosition = new Point2D.Float(npc.worldX, npc.worldY);
			npc.inventory.addItem(createItemById(4000));
		}
		
		addEntityWithJsonDefaults(npc, npcJson);
	}
	
	public void initializeMonsterFromJsonObject(JsonObject monsterJson) {
		print(monsterJson.toString());
		
		int worldX = Integer.parseInt(monsterJson.getString("world-x"));
		int worldY = Integer.parseInt(monsterJson.getString("world-y"));
		int worldZ = Integer.parseInt(monsterJson.getString("world-z"));
		String name = monsterJson.getString("name");
		String className = monsterJson.getString("class");
		
		Monster monster = null;
		
		if("slime".contentEquals(className)) {
			monster = new Slime(gp);
			monster.exp = 5;
			monster.moveRange = 300;
			// The start comes from the parsed values because the monster's worldX and worldY are
			// only assigned after this branch.
			monster.startPosition = new Point2D.Float(worldX, worldY);
			monster.inventory.addItem(createItemById(4000));
		} else if("weasle".contentEquals(className)) {
			monster = new Weasle(gp);
			monster.exp = 10;
			monster.moveRange = 50;
			monster.startPosition = new Point2D.Float(worldX, worldY);
			final Random random = new Random();
			final int amountOfItems = random.nextInt(3) + 1; // 1 to 3
			for(int i = 0; i < amountOfItems; i++) {
				// Each roll is 0 to 5: 1 adds item 4000 and 3 adds item 4500. 2, 4 and 5 add a
				// coin worth twice the roll (4, 8 or 10), and 0 adds nothing.
				final int value = random.nextInt(6);
				
				if(1 == value) {
					monster.inventory.addItem(createItemById(4000));
				} else if(3 == value) {
					monster.inventory.addItem(createItemById(4500));
				} else if(value > 0) {
					// The cast requires the creator to return a Coin for id 9990.
					final Coin coin = (Coin) createItemById(9990);
					coin.money = value * 2;
					monster.inventory.addItem(coin);
				}
			}
			// Only rolls 86 to 99 pass, so 14 of the 100 possible rolls add item 1500.
			final int dropRoll = random.nextInt(100);
			if(dropRoll > 85) {
				monster.inventory.addItem(createItemById(1500));
			}					
		}
		
		// Unrecognised class names stop here, before position and name are applied.
		if(monster == null) {
			return;
		}
		
		monster.worldX = worldX;
		monster.worldY = worldY;
		monster.worldZ = worldZ + 1;
		monster.name = name;
		
		addEntityWithJsonDefaults(monster, monsterJson);
	}
	
	public void initializeItemFromJsonObject(JsonObject itemJson) {
		print(itemJson.toString());
		int worldX = Integer.parseInt(itemJson.getString("world-x"));
		int worldY = Integer.parseInt(itemJson.getString("world-y"));
		int worldZ = Integer.parseInt(itemJson.getString("world-z"));
		String name = itemJson.getString("name");
		String className = itemJson.getString("class");
		
		Item item = null;
		
		if("basicShirt".contentEquals(className)) {
			item = createItemById(1500);
			item.worldX = worldX;
			item.worldY = worldY;
			item.worldZ = worldZ + 1;
			item.name = name;
		}
		
		addEntityWithJsonDefaults(item, itemJson);
	}
	
	/**
	 * A null entity is ignored, which is how unknown classes are skipped; the debug lines bracket
	 * the container add.
	 */
	private void addEntityWithJsonDefaults(Entity entity, JsonObject json) {
		if(entity == null) {
			return;
		}
		
		print("ADD ENTITY: " + entity.getClass());	
		print("NAME: " + entity.name);	
		gp.container.addEntity(entity);
		print("POS: " + entity.worldX + ", " + entity.worldY + ", " + entity.worldZ);	
	}
	
	private void print(String msg) {
		L.debug(getClass(), msg);
	}
}
