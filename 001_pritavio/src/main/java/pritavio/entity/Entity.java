/*
 * Represents one actor in the game world: its position, stats, equipment, inventory and the
 * strategy objects that drive its per-tick logic. Each update runs the behaviour objects in a
 * fixed order, then a refresh every maxRefreshCounter ticks, then path search, the helpers, and
 * finally the movement step. Attack, defence and speed are derived from the current strength,
 * dexterity and speed plus every equipped item, and the result is cached for 500 ms. Experience
 * changes all end in checkLevelUp, which loops levelUp or levelDown until exp is back inside [0,
 * nextLevelExp). For players, hp and xp changes go through the character UI smoothers instead of
 * being written here, and onConstruct must run after position, area, type and base stats are set.
 */
package pritavio.entity;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import pritavio.effect.Effect;
import pritavio.effect.fireworks.FireWorks3;
import pritavio.entity.behaviour.check.EntityCheckBehaviour;
import pritavio.entity.behaviour.check.ICheckBehaviour;
import pritavio.entity.behaviour.combat.EntityAttackBehaviour;
import pritavio.entity.behaviour.combat.EntityDefendBehaviour;
import pritavio.entity.behaviour.combat.EntityIdleBehaviour;
import pritavio.entity.behaviour.combat.IAttackBehaviour;
import pritavio.entity.behaviour.combat.IDefendBehaviour;
import pritavio.entity.behaviour.combat.IIdleBehaviour;
import pritavio.entity.behaviour.die.EntityDieBehaviour;
import pritavio.entity.behaviour.die.IDieBehaviour;
import pritavio.entity.behaviour.draw.EntityDrawBehaviour;
import pritavio.entity.behaviour.draw.IDrawBehaviour;
import pritavio.entity.behaviour.grab.EntityGrabBehaviour;
import pritavio.entity.behaviour.grab.IGrabBehaviour;
import pritavio.entity.behaviour.move.EntityMoveBehaviour;
import pritavio.entity.behaviour.move.IMoveBehaviour;
import pritavio.entity.behaviour.update.EntityUpdateBehaviour;
import pritavio.entity.behaviour.update.IUpdateBehaviour;
import pritavio.entity.inventory.Inventory;
import pritavio.entity.inventory.Slot;
import pritavio.entity.item.Item;
import pritavio.entity.monster.Monster;
import pritavio.entity.projectile.ProjectileThrower;
import pritavio.game.component.GameComponent;
import pritavio.game.component.GameKeys;
import pritavio.game.config.EntityConfig;
import pritavio.game.ui.ValueDisplayer;
import pritavio.game.ui.window.DialogueWindow;
import pritavio.game.ui.window.inventory.InventoryAction;
import pritavio.logic.direction.Direction;
import pritavio.logic.path.Node;
import pritavio.logic.path.PathFinder;
import pritavio.manager.log.L;
import pritavio.manager.sound.Sounds;
import pritavio.manager.xp.XpManager;
import pritavio.window.IDrawable;
import pritavio.window.IUpdateable;
import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonObject;

public class Entity extends GameComponent implements IDrawable, IUpdateable {

	public static final int GRAB_RANGE = 100;
	public static final int INTERACT_RANGE = 100;

	//Auto Level Up Default Properties
	public static final int STRENGTH_EARN_AMOUNT = 1;
	public static final int DEXTERITY_EARN_AMOUNT = 1;
	public static final float SPEED_EARN_AMOUNT = 0.1f;
	public static final int SKILL_POINTS_EARN_AMOUNT = 3;
	/**
	 * levelUp adds 1 to maxHP and then multiplies by this factor, e.g. 10 becomes 11 * 1.2 = 13.2,
	 * truncated to 13. levelDown subtracts (int)(maxHP / 100 * factor), e.g. 200 loses 2.
	 */
	public static final float HEALTH_EARN_FACTOR = 1.2f; // FACTOR 100% = 1 NORMAL VALUE 

	// Game Details
	public EntityStorageHelper storageHelper;
	public EntityUpdateHelper updateHelper;
	public EntityDrawHelper drawHelper;
	public float worldX; // X-POSITION IN WORLD
	public float worldY; // Y-POSITION IN WORLD
	public float worldZ;
	public int screenX; // X-POSITION IN GAME SCREEN
	public int screenY; // Y-POSITION IN GAME SCREEN
	public boolean collision;
	/**
	 * Offsets are relative to worldX/worldY: the solid box spans worldX+8 to worldX+40 and
	 * worldY+32 to worldY+48, and searchPath and isOnGoal use that box rather than the raw
	 * position.
	 */
	public Rectangle2D.Float area = new Rectangle2D.Float(8, 32, 32, 16); // ENTITY COLLISION AREA
	/**
	 * Snapshot of area.x/area.y taken in onConstruct.
	 */
	public float defaultAreaX;
	public float defaultAreaY;

	// Declarations
	public int id = 0;
	public Direction direction = Direction.DOWN;
	public EntityType type = null;
	public EntityRareness rareness = EntityRareness.NORMAL;
	public String name = "Entity";
	public int level = 1;
	public int hp = 1;
	public int maxHP = 1;
	public int exp = 0;
	public int nextLevelExp = 1;
	public int skillPoints = 0;
	public int killedMonsters = 0;
	/**
	 * The default values are base stats that levelUp raises. The cur values are what refreshStats
	 * reads; syncProperties copies default into cur.
	 */
	public float defaultSpeed;
	public float curSpeed;
	public int defaultStrength;
	public int curStrength;
	public int defaultDexterity;
	public int curDexterity;

	// (BEHAVIOURS) USED TO CHANGE UPDATE AND DRAW BEHAVIOUR
	public ICheckBehaviour checkBehaviour; // BEHAVIOUR WHEN COLLISION CHECKING IS DONE
	public IDrawBehaviour drawBehaviour;
	public IUpdateBehaviour updateBehaviour;
	public IDieBehaviour dieBehaviour;
	public IAttackBehaviour attackBehaviour;
	public IDefendBehaviour defendBehaviour;
	public IIdleBehaviour idleBehaviour;
	public IGrabBehaviour grabBehaviour;
	public IMoveBehaviour moveBehaviour;

	// ENTITY MOVEMENT
	public PathFinder pathFinder;
	/**
	 * Goal in world coordinates, set by moveToLocation. onPath is cleared when a search fails or
	 * the goal tile is reached.
	 */
	public float goalX;
	public float goalY;
	public boolean onPath = false;
	public List<Point2D.Float> moveTargets;
	public int moveTargetIndex = 0;
	/**
	 * Counts down once per update. When it reaches 0 it is reset to maxRefreshCounter and
	 * onRefresh fires; starting at 0 makes the first update fire at once.
	 */
	protected int refreshCounter;
	protected int maxRefreshCounter;
	/**
	 * Projectile cooldown in update ticks. The fire methods act only at 0, and basicUpdate lowers
	 * it by one per tick.
	 */
	protected int shootCounter;
	
	// COUNTERS
	public int dyingCounter = 0;
	public int actionCounter = 0;
	public int interactCounter = 0;
	public int grabCounter = 0;
	public int hpBarCounter = 0;
	/**
	 * Millisecond timestamp of the last real stats recalculation. 0 forces the next refreshStats
	 * call to recompute.
	 */
	public long lastStatsUpdateTime;

	// special Stats calculated over entity stats(str, dex, speed) and carried items stats
	public int attack;
	public int defence;
	public float speed;

	// ENTITY INVENTORY AND EQUIPEMENT
	public Inventory inventory; // Bag
	public Item helmet;
	public Item bodyplate;
	public Item sleves;
	public Item gloves;
	public Item pants;
	public Item boots;
	public Item weapon;
	public Item shield;
	public Item earrings;
	public Item neckless;
	public Item ring1;
	public Item ring2;
	public int money = 0;

	// ENTITY SPRITES
	public EntitySprite sprite;

	// ENTITY DIALOGS
	public List<DialogueWindow.DialogueText> dialogues = new ArrayList<>();

	// DISPLAY AND STATE FLAGS
	public boolean hpBarOn = false;
	public boolean showRangeCircle = false;
	public boolean showCollisionRect = false;
	public boolean showInteractKey = false;
	public boolean showGrabKey = false;
	public boolean showHealthBar = false;
	public boolean showPath = false;
	public boolean attacking = false;
	public boolean dying = false;
	public boolean selected = false;
	public boolean onHover = false;

	//AUTO MOVEMENT TO A STARTPOSITION
	public int moveRange = 100;
	public Point2D.Float startPosition = null;

	//EXTERN WORLD AI
	public Entity attackTarget;
	public boolean autoMoveEnabled = true;
	
	//DEFAULT SPRITE IMAGE
	public BufferedImage curImage;

	/**
	 * The helpers are created before initBehaviour, so behaviours built with this can reach them.
	 * dyingCounter is set to 20 here, overriding the field's 0.
	 */
	public Entity(GamePanel gp) {
		super(gp);

		storageHelper = new EntityStorageHelper(gp, this);
		updateHelper = new EntityUpdateHelper(gp, this);
		drawHelper = new EntityDrawHelper(gp, this);
		inventory = new Inventory(gp, 0);
		sprite = new EntitySprite(gp, this);
		pathFinder = new PathFinder(gp);
		moveTargets = new ArrayList<>();

		refreshCounter = 0;
		maxRefreshCounter = 60;

		dyingCounter = 20;

		drawHelper.spriteCenter.visible = false;
		drawHelper.pathFinder.visible = true;
		
		initBehaviour();
	}

	/**
	 * Installs the default strategy for each slot. It is called from the base constructor, so a
	 * subclass override runs before that subclass's own field initializers.
	 */
	protected void initBehaviour() {
		this.attackBehaviour = new EntityAttackBehaviour(gp, this);
		this.defendBehaviour = new EntityDefendBehaviour(gp, this);
		this.idleBehaviour = new EntityIdleBehaviour(gp, this);
		this.dieBehaviour = new EntityDieBehaviour(gp, this);
		this.grabBehaviour = new EntityGrabBehaviour(gp, this);
		this.checkBehaviour = new EntityCheckBehaviour(gp, this);
		this.updateBehaviour = new EntityUpdateBehaviour(gp, this);
		this.drawBehaviour = new EntityDrawBehaviour(gp, this);
		this.moveBehaviour = new EntityMoveBehaviour(gp, this);
	}

	/**
	 * Order matters here. syncProperties fills hp and the cur stats before refreshStats reads
	 * them, and enableRecalculateStats clears the 500 ms throttle so attack, defence and speed are
	 * actually computed.
	 */
	public void onConstruct() {
		this.collision = false;
		if (this.area != null) {
			this.defaultAreaX = area.x;
			this.defaultAreaY = area.y;
		}
		
		//PLAYER RECALCULATES THE EXP NEEDED FOR ITS NEXT LEVEL
		if (this.type == EntityType.PLAYER) {
			this.nextLevelExp = (int) XpManager.nextXp(this);
		}

		startPosition = new Point2D.Float(worldX, worldY);

		this.pathFinder.initialize();
		syncProperties();
		this.enableRecalculateStats();
		this.refreshStats();
		loadImages();
		
		for (Item item : this.getEquipement()) {
			if (item != null) item.onConstruct();
		}
	}

	/**
	 * ATT feeds strength and DEF feeds dexterity, and only default values are set. They reach the
	 * cur fields and hp when syncProperties runs in onConstruct.
	 */
	protected void setupByConfig(EntityConfig config) {
		this.name = config.NAME;
		this.rareness = config.RARENESS;
		this.maxHP = config.HP;
		this.exp = config.XP;
		this.defaultStrength = config.ATT; 
		this.defaultDexterity = config.DEF;
		this.defaultSpeed = config.SPEED;
		this.moveRange = config.MOVE_RANGE;
	}

	/**
	 * Overwrites hp with maxHP and discards any cur value that differs from its default.
	 */
	protected void syncProperties() {
		this.hp = maxHP;
		this.curStrength = this.defaultStrength;
		this.curDexterity = this.defaultDexterity;
		this.curSpeed = this.defaultSpeed;
	}

	public void onDestruct() {
		for (Item item : this.getEquipement()) {
			if (item != null) item.onDestruct();
		}
	}

	/**
	 * The behaviours run first. Then searchPath may pick a new direction, and moveDirection runs
	 * last, so a direction chosen this tick is applied in the same tick.
	 */
	@Override
	public void update() {
		// CALL BEHAVIOUR METHODS
		checkBehaviour.update();
		moveBehaviour.update();
		dieBehaviour.update();
		grabBehaviour.update();
		attackBehaviour.update();
		defendBehaviour.update();
		idleBehaviour.update();
		updateBehaviour.update();
		drawBehaviour.update();

		if (--refreshCounter <= 0) {
			refreshCounter = maxRefreshCounter;
			onRefresh(); 
		}

		//DO ON PATH MOVEMENT IF ENABLED
		this.onPath();
		
		basicUpdate();
		
		this.moveDirection();
	}

	protected void onPath() {
		// While following a path, the route is searched again every tick from the entity's current
		// tile.
		if (this.onPath) this.searchPath(this.goalX, this.goalY);
	}

	protected void basicUpdate() {
		updateHelper.update();

		//UPDATE ENTITY IMAGE RENDERING BEHAVIOUR
		sprite.update();

		//DECREMENT SHOOT-COUNTER
		if (shootCounter > 0 ) shootCounter--;
	}
	
	protected void moveDirection() {
		updateHelper.moveDirection();
	}

	public void onAfterMoveChecks() {
		// CHECK FOR COLLISION TILES
		gp.collision.checkTiles(this);
	}

	@Override
	public void setup(Graphics2D g2) {

	}

	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);

		//DO the short checks before whe do to much
		if (!isInScreen()) return;
		drawSprite(g2);
	}
	
	/**
	 * Painter's order: the path and shadow go under the sprite, and range, bars, keys and debug
	 * overlays go above it.
	 */
	protected void drawSprite(Graphics2D g2) {
		drawHelper.drawPathFinder(g2);
		drawHelper.drawShadow(g2);
		drawHelper.drawSelectCirle(g2);
		drawHelper.drawSprite(g2);
		drawHelper.drawRangeCircle(g2);
		drawHelper.drawHealthBar(g2);
		drawHelper.drawActionKeys(g2);
		drawHelper.drawCollisionRect(g2);
		drawHelper.drawSpriteCenter(g2);
	}

	// =======================
	// && POST CREATION METHODS

	protected void setDefaults() {
		this.level = 1;
		this.hp = maxHP;
		this.attack = 0;
		this.defence = 0;
		this.speed = 0;
	}

	protected void loadImages() {
		sprite.loadDefaultImages();
	}

	// =======================
	// && LEVEL-UP METHODS

	public void levelUp() {
		L.info(getClass(), String.format("%s LEVEL UP!! %d => %d", name, level, level+1));
		this.level++;

		//AUTO LEVEL EARN FOR STATS for strength dexterity and speed
		this.defaultStrength += STRENGTH_EARN_AMOUNT;
		this.defaultDexterity += DEXTERITY_EARN_AMOUNT;
		this.defaultSpeed += SPEED_EARN_AMOUNT;
		this.skillPoints += SKILL_POINTS_EARN_AMOUNT;

		//AUTO LEVEL EARN FOR HEALTH using HP, Level Up of the Character and a percentage over

		this.maxHP += 1;
		this.maxHP *= HEALTH_EARN_FACTOR;

		//retarget on the next level exp amount
		this.exp -= this.nextLevelExp;
		this.nextLevelExp = (int) XpManager.nextXp(this);

		//IF and Buffs are over sync with default if smaller
		if (curStrength < defaultStrength) this.curStrength = this.defaultStrength;
		if (curDexterity < defaultDexterity) this.curDexterity = this.defaultDexterity;
		if (curSpeed < defaultSpeed) this.curSpeed = this.defaultSpeed;

		//full health on level up
		this.hp = maxHP;

		this.enableRecalculateStats();
		this.refreshStats();

		// Clears the setup flags of the stats and skill-point panels.
		gp.ui.stats.setup = false;
		gp.ui.skillPoints.setup = false;
	}

	/**
	 * Non-player entities lose only a level, with exp untouched, unless level falls below 1; then
	 * level is set to 1 and exp to 0.
	 */
	private void levelDown() {
		this.level--;
		if (this.level < 1) {
			this.level = 1;
			this.exp = 0;
			Sounds.playSE(7);
		}
		else {
			if (type == EntityType.PLAYER) {
				this.maxHP -= (int) (this.maxHP/100.0f * HEALTH_EARN_FACTOR);
				this.defaultStrength -= STRENGTH_EARN_AMOUNT;
				this.defaultDexterity -= DEXTERITY_EARN_AMOUNT;
				this.defaultSpeed -= SPEED_EARN_AMOUNT;

				this.nextLevelExp = (int) XpManager.nextXp(this);
				// One below the threshold, so the next check does not level straight back up.
				this.exp = this.nextLevelExp - 1;

				// Subtracts the full amount whenever any points remain, e.g. 1 becomes -2.
				if (this.skillPoints > 0) this.skillPoints -= SKILL_POINTS_EARN_AMOUNT;
				gp.ui.skillPoints.setup = false;
				Sounds.playSE(7);
			}
		}
	}

	// =======================
	// && RECEIVE METHODS

	public void receiveMoney(int amount) {
		if (this.type == EntityType.PLAYER) {
			ValueDisplayer displayer = new ValueDisplayer();
			displayer.valueG(amount);
			gp.messages.addMessage(String.format("Earned %s money!", displayer.text()), (int)(this.worldX+gp.tileSize()/2), (int)this.worldY);
			money += amount;
			gp.ui.money.setup = false;
			Sounds.playSE(1);
		}
		else money += amount;
	}

	public void receiveHealth(int amount) {
		L.debug(getClass(), String.format("Receive health: %d", amount));

		// Clamps healing to what is missing, e.g. hp 8, maxHP 10, amount 5 heals 2. A negative
		// amount passes through unchanged.
		if (hp+amount > maxHP) amount = maxHP-hp;

		if (this.type == EntityType.PLAYER) {
			this.gp.ui.character.updateHpSmoother(amount);
		}
		else {
			this.hp+=amount;
			this.checkHealth();
		}
	}

	public void receiveDamage(int damage) {
		// A zero hit returns before any message, so no "0 Damage" text appears.
		if (damage == 0) return;
		gp.messages.addMessage(String.format("%d Damage", damage), this.worldX, this.worldY);
		if (type == EntityType.PLAYER) {
			this.gp.ui.character.updateHpSmoother(damage*-1);
		}
		else {
			this.hp-= damage;
			this.checkHealth();
		}
	}

	/**
	 * Only clamps hp to [0, maxHP] and sets dying at 0; nothing else happens here when an entity
	 * dies.
	 */
	public void checkHealth() {
		if (this.hp <= 0) {
			this.hp = 0;
			this.dying = true;
		}

		//CAP AT MAX LIFE POINTS
		if (this.hp >= this.maxHP) {
			this.hp = this.maxHP;
		}
	}

	/**
	 * checkLevelUp runs right after, on whatever exp holds at that moment. For players exp is not
	 * changed in this method.
	 */
	public void receiveExperience(int amount) {
		if (this.type == EntityType.PLAYER) {
			gp.messages.addMessage(String.format("Earned %d xp!", amount), this.worldX+gp.tileSize()/2, this.worldY);

			gp.ui.character.updateXpSmoother(amount);
		}
		else {
			this.exp+=amount;
		}
		this.checkLevelUp();
	}

	public void decreaseExperience(int amount) {
		if (this.type == EntityType.PLAYER) {
			gp.messages.addMessage(String.format("Lost %d xp!", amount), this.worldX+gp.tileSize()/2, this.worldY);
			gp.ui.character.updateXpSmoother(amount*-1);
		}
		else {
			this.exp-=amount;
		}
		this.checkLevelUp();
	}

	public void checkLevelUp() {
		// Nothing to do while exp lies in [0, nextLevelExp).
		if (exp >= 0 && exp < this.nextLevelExp) return;
		else if (exp < 0) {
			// Each pass must leave exp at 0 or above for the loop to end: a player gets exp =
			// nextLevelExp - 1, and at level 1 exp is reset to 0.
			while (this.exp < 0) {
				// A non-player at level 3 with exp -5 passes through levels 2 and 1, then 0 is
				// reset to level 1 with exp 0.
				this.levelDown();
			}
			return;
		}

		L.debug(getClass(), String.format("Check Level Up %d >= %d?", exp, this.nextLevelExp));
		// Each levelUp subtracts the old threshold, so a large gain can cross several levels in
		// one call.
		while (this.exp >= this.nextLevelExp) {
			this.levelUp();
		}

		// The fireworks and sound play once per call, however many levels were gained.
		if (this.type == EntityType.PLAYER) {
			Effect fireworks = new FireWorks3(gp, this.worldX+gp.tileSize()/2, this.worldY);
			fireworks.visible = true;
			gp.container.addEffect(fireworks);
			Sounds.playSE(8);
		}
	}

	// =======================
	// && MISC METHODS

	public void receiveItem(Item item) {
		inventory.addItem(item);
		if (this.type == EntityType.PLAYER) {
			gp.messages.addMessage(String.format("Received item %s!", item.name), this.worldX+gp.tileSize()/2, this.worldY);
		}
	}

	/**
	 * Points the inventory UI at this entity, then walks pages, rows and columns, dropping each
	 * occupied slot's item into the world.
	 */
	public void throwInventoryInTheWorld() {
		gp.ui.inventory.entity = this;
		InventoryAction action = new InventoryAction(gp);
		for (int p = 0; p < inventory.pages.length;p++) {
			for (int y = 0; y < inventory.pages[p].slots.length;y++) {
				for (int x = 0; x < inventory.pages[p].slots[y].length;x++) {
					Slot slot = inventory.pages[p].slots[y][x];
					if (slot.item != null) {
						action.dropSlotItemInTheWorld(slot);
					}
				}
			}
		}
	}

	/**
	 * The three fire methods share shootCounter, so any shot blocks all of them. The cooldowns are
	 * 30, 50 and 100 ticks.
	 */
	public void fireProjectile() {
		if (this.shootCounter != 0) return;
		this.shootCounter = 30;
		new ProjectileThrower(gp).throwFireBall(this);
	}

	public void fireProjectileRain() {
		if (this.shootCounter != 0) return;
		this.shootCounter = 50;
		new ProjectileThrower(gp).throwFireBallRain(this);
	}

	public void fireMeteor() {
		if (this.shootCounter != 0) return;
		this.shootCounter = 100;
		new ProjectileThrower(gp).throwMeteor(this);
	}

	public void showSelectedEntityInfo() {
		gp.ui.entityInfo.openWindow();
		gp.ui.entityInfo.setEntity(this);
	}
	
	/**
	 * Cycles UP, LEFT, DOWN, RIGHT, UP. A null direction stays null.
	 */
	protected void rotateEntityClockwise() {
		if (direction == Direction.UP) direction = Direction.LEFT;
		else if (direction == Direction.LEFT) direction = Direction.DOWN;
		else if (direction == Direction.DOWN) direction = Direction.RIGHT;
		else if (direction == Direction.RIGHT) direction = Direction.UP;
	}

	protected void rotateEntityCounterClockwise() {
		if (direction == Direction.UP) direction = Direction.RIGHT;
		else if (direction == Direction.RIGHT) direction = Direction.DOWN;
		else if (direction == Direction.DOWN) direction = Direction.LEFT;
		else if (direction == Direction.LEFT) direction = Direction.UP;
	}

	/**
	 * Tests against a box centred on the player's world position, with half-widths equal to the
	 * player's screenX/screenY, widened by one tile on each side. With a 48-pixel tile and screenX
	 * 360, x passes strictly between player.worldX - 408 and player.worldX + 408.
	 */
	public boolean isInScreen() {
		boolean visible = false;
		if (this.worldX + gp.tileSize() > player().worldX - player().screenX &&
				this.worldX - gp.tileSize() < player().worldX + player().screenX &&
				this.worldY + gp.tileSize() > player().worldY - player().screenY &&
				this.worldY - gp.tileSize() < player().worldY + player().screenY) {
			visible = true;
		}
		return visible;
	}

	public boolean withinRange(Entity other, int range)  {
		return withinRange(new Point2D.Float(other.worldX, other.worldY), range);
	}

	/**
	 * The range is a square, not a circle, and the bounds are strict: a point exactly range away
	 * on either axis is outside.
	 */
	public boolean withinRange(Point2D.Float position, int range) {
		if (worldX-range < position.x && worldX+range > position.x &&
				worldY-range < position.y && worldY+range > position.y) {
			return true;
		}
		return false;
	}

	public void enableRecalculateStats() {
		this.lastStatsUpdateTime = 0;
	}

	/**
	 * Throttled to one recalculation per 500 ms unless lastStatsUpdateTime was reset to 0.
	 * Example: curStrength 5 plus weapon strength 3 and ring strength 2 gives attack 10.
	 */
	protected void refreshStats() {
		if (this.lastStatsUpdateTime+500 > System.currentTimeMillis()) {
			return;
		}
		this.lastStatsUpdateTime = System.currentTimeMillis();

		this.attack = this.curStrength;
		this.defence = this.curDexterity;
		this.speed = this.curSpeed;

		for (Item item : this.getEquipement()) {
			if (item != null) {
				this.attack += item.curStrength;
				this.defence += item.curDexterity;
				this.speed += item.curSpeed;
			}
		}
	}

	private void checkCollision() {
		gp.collision.checkAllCollision(this);
	}

	/**
	 * Only records the goal and sets onPath; the search itself happens in update.
	 */
	public void moveToLocation(float goalX, float goalY) {
		pathFinder.initialize();
		this.goalX = goalX;
		this.goalY = goalY;
		this.onPath = true;
	}

	/**
	 * The start tile comes from the top-left corner of the solid area and the goal tile from the
	 * raw goal coordinates. Only the first path node steers the entity.
	 */
	public void searchPath(float goalX, float goalY) {
		int ts = gp.tileSize();
		int startCol = (int) ((worldX + area.x) / ts);
		int startRow = (int) ((worldY + area.y) / ts);
		int goalCol = (int) (goalX/ts);
		int goalRow = (int) (goalY/ts);

		pathFinder.reset();
		pathFinder.setNodes(startCol, startRow, goalCol, goalRow, this);
		boolean result = pathFinder.search();
		// If no path is found, direction becomes null and following stops.
		if (result == false) {
			this.direction = null;
			this.onPath = false;
			return;
		}

		//NEXT WORLD_X AND WORLD_Y
		Node node = pathFinder.pathList.get(0);
		// With a 48-pixel tile, column 3 gives 3*48 + 24 = 168.
		int nextX = node.col*ts+ts/2; //CENTER OF THE NODE
		int nextY = node.row*ts+ts/2; //CENTER OF THE NODE

		//ENTITY SOLID AREA POSITION
		int left = (int) (worldX + area.x);
		int right = (int) (worldX + area.x + area.getWidth());
		int top = (int) (worldY + area.y);
		int bottom = (int) (worldY + area.y + area.getHeight());

		if (top > nextY && left >= nextX && right < nextX+ts) {
			this.direction = Direction.UP;
		}
		else if (top < nextY && left >= nextX && right < nextX+ts) {
			this.direction = Direction.DOWN;
		}
		else if (top >= nextY && bottom < nextY+ts) {
			//LEFT OR RIGHT
			if (left > nextX) {
				this.direction = Direction.LEFT;
			}
			else if (left < nextX) {
				this.direction = Direction.RIGHT;
			}
		}
		else if (top > nextY && left > nextX) {
			//UP OR LEFT
			this.direction = Direction.UP;
			// For a diagonal step, vertical movement is tried first. If the collision check run on
			// this.collision flags a block, the horizontal direction is used instead.
			this.checkCollision();
			if (this.collision) {
				this.direction = Direction.LEFT;
			}
		}
		else if (top > nextY && left < nextX) {
			//UP OR RIGHT
			this.direction = Direction.UP;
			this.checkCollision();
			if (this.collision) {
				this.direction = Direction.RIGHT;
			}
		}
		else if (top < nextY && left > nextX) {
			//DOWN OR LEFT
			this.direction = Direction.DOWN;
			this.checkCollision();
			if (this.collision) {
				this.direction = Direction.LEFT;
			}
		}
		else if (top < nextY && left < nextX) {
			//DOWN OR RIGHT
			this.direction = Direction.DOWN;
			this.checkCollision();
			if (this.collision) {
				this.direction = Direction.RIGHT;
			}
		}

		//if reached the goal stop!
		if (this.isOnGoal(goalCol*ts, goalRow*ts)) {
			this.onPath = false;
			L.debug(getClass(), "GOAL REACHED!!!!");
		}
	}

	private boolean isOnGoal(int goalX, int goalY) {
		int ts = gp.tileSize();
		
		//ENTITY SOLID AREA POSITION
		int left = (int) (worldX + area.x);
		int right = (int) (worldX + area.x + area.getWidth());
		int top = (int) (worldY + area.y);
		int bottom = (int) (worldY + area.y + area.getHeight());

		int goalRange = ts*2;
		int goalX2 = goalX + (ts/2);
		int goalY2 = goalY + (ts/2);
		int entityX2 = (int) (worldX + area.x + (area.getWidth()/2));
		int entityY2 = (int) (worldY + area.y + (area.getHeight()/2));

		//EXPERIMENTAL
		if (entityX2 > goalX2+goalRange && entityX2 < goalX2-goalRange 
				&& entityY2 > goalY2+goalRange && entityY2 < goalY2-goalRange) {
			return true;
		}
		// True when the whole solid box lies strictly inside the goal tile. With a 48-pixel tile
		// at 96..144, a box spanning 104..136 on each axis passes.
		if (left > goalX && left < goalX+ts && 
				top > goalY && top < goalY+ts && 
				right > goalX && right < goalX+ts && 
				bottom > goalY && bottom < goalY+ts) {
			return true;
		}

		return false;
	}
	
	// ========
	//STORAGE
    public void fromJson(JsonObject json) {
    	storageHelper.fromJson(json);
    }

	public JsonObject toJson() {
		return storageHelper.toJson();
	}

	// =====================
	// && EVENT METHODS
	
	/**
	 * Called every maxRefreshCounter update ticks
	 */
	public void onRefresh() {
		drawHelper.reset();
	}
	public void onNpcHit(int index) {
	}
	
	/**
	 * index is into gp.container.monsters and is cast to Monster. The hit monster shows its health
	 * bar and opens the entity info window.
	 */
	public void onMonsterHit(int index) {
		L.debug(getClass(), "ON MONSTER HIT: "+index);
		Monster monster = (Monster) gp.container.monsters.get(index);
		monster.showHealthBar = true;
		monster.showSelectedEntityInfo();
	}
	public void onEnvironmentHit(int index) {
	}
	public void onBuildingHit(int index) {
	}
	public void onObjectHit(int index) {
	}

	public void onGrab() {
	}
	public void onInteract() {
	}

	// ===========
	// GETS
	public Item[] getEquipement() { return new Item[] { helmet, bodyplate, sleves, gloves, pants, boots, earrings, neckless, ring1, ring2, weapon, shield }; }
	/**
	 * Each getter first runs the throttled refreshStats, so values may lag up to 500 ms behind
	 * stat changes.
	 */
	public int getAttack() { this.refreshStats(); return this.attack; }
	public int getDefence() { this.refreshStats(); return this.defence; }
	public float getSpeed() { this.refreshStats(); return this.speed; }

	protected GameKeys keyboard() {
		return gp.mg.keys;
	}

	// ===========
	// CHECKS
	public boolean isInteractable() {
		return false;
	}

	public boolean isGrabable() {
		return false;
	}
}
