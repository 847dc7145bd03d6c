/*
 * Places ready-made entities into the game world at given coordinates and registers them with the
 * panel's shared container. Each factory builds its entity directly, through EntityCreator, or
 * through an EntityGenerator by item id or JSON. It then passes the entity to addEntity, which
 * writes worldX and worldY and adds it to gp.container. weasle skips addEntity and reads its
 * result back from the end of the container's monster list after the generator call.
 * fetchAllEntities builds one unplaced instance per listed type without touching the container.
 */
package pritavio.entity;

import java.util.ArrayList;
import java.util.List;

import pritavio.entity._id.ItemId;
import pritavio.entity.animal.Animal;
import pritavio.entity.animal.pet.Monkey;
import pritavio.entity.animal.pet.Pet;
import pritavio.entity.building.Building;
import pritavio.entity.building.HomeBuilding;
import pritavio.entity.create.EntityBuildContainer;
import pritavio.entity.create.EntityCreator;
import pritavio.entity.environment.Environment;
import pritavio.entity.environment.Tree;
import pritavio.entity.environment.plant.CactusPlant;
import pritavio.entity.environment.plant.PlantModel;
import pritavio.entity.environment.plant.RaspberryPlantEntity;
import pritavio.entity.environment.tree.DenTreeEntity;
import pritavio.entity.item.Item;
import pritavio.entity.item.bodyplate.WoodenBodyplate;
import pritavio.entity.item.money.Coin;
import pritavio.entity.item.shield.WoodenShield;
import pritavio.entity.item.weapon.WoodenSword;
import pritavio.entity.monster.Monster;
import pritavio.entity.monster.variants.Slime;
import pritavio.entity.monster.variants.Weasle;
import pritavio.entity.npc.GrayNon;
import pritavio.entity.npc.NPC;
import pritavio.entity.player.Player;
import pritavio.entity.projectile.variants.Fireball;
import pritavio.entity.projectile.variants.Projectile;
import pritavio.game.component.tiles.EntityGenerator;
import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonObject;

public class EntityAssetHelper {
	private GamePanel gp;
	/**
	 * Generator for the item factories, built once against the same panel in the constructor.
	 */
	private EntityGenerator entityGenerator;

	public EntityAssetHelper(GamePanel gp) {
		this.gp = gp;
		this.entityGenerator = new EntityGenerator(gp);
	}

	public NPC grayNon(int x, int y) {
		var non = new GrayNon(gp);
		this.addEntity(non, x, y);
		return non;
	}

	public Monster slime(int x, int y) {
		// The position goes into the build container with z fixed at 0. addEntity then writes x
		// and y onto the created slime again before registering it.
		var container = new EntityBuildContainer().setName("Slime").setX(x).setY(y).setZ(0);
		var slime = new EntityCreator(container).createSlime(gp);
		this.addEntity(slime, x, y);
		return slime;
	}

	public Monster weasle(int x, int y) {
		JsonObject monsterJson = new JsonObject();
		// Coordinates are passed as decimal strings, e.g. x=120 becomes "120", and world-z is
		// always "0".
		monsterJson.addString("world-x", String.format("%d", x));
		monsterJson.addString("world-y", String.format("%d", y));
		monsterJson.addString("world-z", String.format("%d", 0));
		monsterJson.addString("name", "Weasle");
		monsterJson.addString("class", "weasle");

		new EntityGenerator(gp).initializeMonsterFromJsonObject(monsterJson);
		// Takes the last entry of gp.container.monsters and casts it to Monster. This is the new
		// weasle only if the generator call appended it there, and with an empty list the index is
		// -1.
		return (Monster) this.gp.container.monsters.get(this.gp.container.monsters.size() - 1);
	}

	public Item basicSword(int x, int y) {
		var sword = this.entityGenerator.createItemById(ItemId.BASIC_WOODEN_SWORD);
		addEntity(sword, x, y);
		return sword;
	}

	public Item basicShield(int x, int y) {
		var shield = this.entityGenerator.createItemById(ItemId.BASIC_WOODEN_SHIELD);
		addEntity(shield, x, y);
		return shield;
	}

	public Item basicShirt(int x, int y) {
		var shirt = this.entityGenerator.createItemById(ItemId.BASIC_WOODEN_BODYPLATE);
		// Current and default values are both set to 1, so current equals default for dexterity
		// and strength.
		shirt.curDexterity = 1;
		shirt.defaultDexterity = 1;
		shirt.curStrength = 1;
		shirt.defaultStrength = 1;
		addEntity(shirt, x, y);
		return shirt;
	}

	public Item coin(int x, int y) {
		// Single coin: delegates with amount 1.
		return coin(x, y, 1);
	}

	public Item coin(int x, int y, int amount) {
		var coin = this.entityGenerator.createItemById(ItemId.MONEY);
		// The amount is stored on the item's money field as given, with no range check here, so 0
		// or negative values pass through.
		coin.money = amount;
		addEntity(coin, x, y);
		return coin;
	}

	public Building homeBuilding(int x, int y) {
		Building building = new HomeBuilding(gp);
		addEntity(building, x, y);
		// Doors are initialized only after the building has its world position and is in the
		// container.
		building.initializeDoors();
		return building;
	}

	public Environment tree(int x, int y) {
		var tree = new Tree(gp);
		this.addEntity(tree, x, y);
		return tree;
	}

	public Environment den(int x, int y) {
		var tree = new DenTreeEntity(gp);
		this.addEntity(tree, x, y);
		return tree;
	}

	/**
	 * Shorthand that always registers the entity in the container.
	 */
	protected void addEntity(Entity entity, float x, float y) {
		this.addEntity(entity, x, y, true);
	}

	/**
	 * With toContainer false, only the position is written and the entity stays out of
	 * gp.container.
	 */
	protected void addEntity(Entity entity, float x, float y, boolean toContainer) {
		entity.worldX = x;
		entity.worldY = y;
		if (toContainer)
			this.gp.container.addEntity(entity);
	}
	
	/**
	 * Creates one fresh instance of each listed entity type in a fixed order, none positioned or
	 * added to the container. The projectile types get null as their second constructor argument.
	 */
	public List<Entity> fetchAllEntities() {
		List<Entity> entities = new ArrayList<>();
		entities.add(new Entity(this.gp));
		entities.add(new Player(this.gp));
		entities.add(new Monster(this.gp));
		entities.add(new Slime(this.gp));
		entities.add(new Weasle(this.gp));
		entities.add(new NPC(this.gp));
		entities.add(new GrayNon(this.gp));
		entities.add(new Item(this.gp));
		entities.add(new Coin(this.gp));
		entities.add(new WoodenBodyplate(this.gp));
		entities.add(new WoodenSword(this.gp));
		entities.add(new WoodenShield(this.gp));
		entities.add(new Environment(this.gp));
		entities.add(new Tree(this.gp));
		entities.add(new PlantModel(this.gp));
		entities.add(new CactusPlant(this.gp));
		entities.add(new RaspberryPlantEntity(this.gp));
		entities.add(new DenTreeEntity(this.gp));
		entities.add(new Building(this.gp));
		entities.add(new HomeBuilding(this.gp));
		entities.add(new Animal(this.gp));
		entities.add(new Pet(this.gp));
		entities.add(new Monkey(this.gp));
		entities.add(new Projectile(this.gp, null));
		entities.add(new Fireball(this.gp, null));
		return entities;
	}
}
