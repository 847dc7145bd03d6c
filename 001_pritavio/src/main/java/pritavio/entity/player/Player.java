/*
 * Defines the player entity, which hands its work to five helper objects: a mover, an attacker, a
 * grabber, an interactor and a death handler. Each update first runs the shared update helper and
 * counts down the shoot counter, then either runs only the death handler or, while alive, moves by
 * keyboard, checks nearby interactables and grabables, attacks and animates. When health reaches
 * zero checkHealth marks the player as dying and restarts the sprite. Grab and interact callbacks
 * are passed straight to their helpers.
 */
package pritavio.entity.player;

import java.awt.geom.Rectangle2D;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.entity.inventory.Inventory;
import pritavio.entity.player.skill.PlayerAttacker;
import pritavio.entity.player.skill.PlayerDied;
import pritavio.entity.player.skill.PlayerGrabber;
import pritavio.entity.player.skill.PlayerInteractor;
import pritavio.entity.player.skill.PlayerMover;
import pritavio.logic.direction.Direction;
import pritavio.window.game.GamePanel;

public class Player extends Entity {
	
	private PlayerAttacker attacker;
	private PlayerDied died;
	private PlayerGrabber grab;
	private PlayerInteractor interact;
	private PlayerMover move;
	
	public Player(GamePanel gp) {
		super(gp);
		
		type = EntityType.PLAYER;
		name = "Player";
		inventory = new Inventory(gp, 1);
		
		area = new Rectangle2D.Float(8f, 32f, 32f, 16f);
		maxHP = 10;
		defaultSpeed = 4f;
		defaultStrength = 1;
		defaultDexterity = 1;
		dyingCounter = 40;
		
		// Helpers are built last, after stats and inventory are set, each holding gp and this
		// player.
		attacker = new PlayerAttacker (gp, this);
		died = new PlayerDied (gp, this);
		grab = new PlayerGrabber (gp, this);
		interact = new PlayerInteractor(gp, this);
		move = new PlayerMover (gp, this);
		
		// Hides the draw helper's path-finder overlay, since the player is moved by keyboard
		// input.
		drawHelper.pathFinder.visible = false;
	}
	
	@Override 
	protected void loadImages() {
		sprite.clear();
		
		String prefix = "/player/";
		sprite.addSprite(prefix + "up_1", Direction.UP);
		sprite.addSprite(prefix + "up_2", Direction.UP);
		sprite.addSprite(prefix + "up_3", Direction.UP);
		
		sprite.addSprite(prefix + "down_1", Direction.DOWN);
		sprite.addSprite(prefix + "down_2", Direction.DOWN);
		sprite.addSprite(prefix + "down_3", Direction.DOWN);
		
		sprite.addSprite(prefix + "left_1", Direction.LEFT);
		sprite.addSprite(prefix + "left_2", Direction.LEFT);
		sprite.addSprite(prefix + "left_3", Direction.LEFT);
		
		sprite.addSprite(prefix + "right_1", Direction.RIGHT);
		sprite.addSprite(prefix + "right_2", Direction.RIGHT);
		sprite.addSprite(prefix + "right_3", Direction.RIGHT);
		
		
		// Up and down attacks reuse the walking frames; only left and right use dedicated attack_
		// images.
		sprite.addAttackSprite(prefix + "up_1", Direction.UP);
		sprite.addAttackSprite(prefix + "up_2", Direction.UP);
		sprite.addAttackSprite(prefix + "up_3", Direction.UP);
		
		sprite.addAttackSprite(prefix + "down_1", Direction.DOWN);
		sprite.addAttackSprite(prefix + "down_2", Direction.DOWN);
		sprite.addAttackSprite(prefix + "down_3", Direction.DOWN);
		
		
		prefix = "/player/attack_";
		
		sprite.addAttackSprite(prefix + "left_1", Direction.LEFT);
		sprite.addAttackSprite(prefix + "left_2", Direction.LEFT);
		sprite.addAttackSprite(prefix + "left_3", Direction.LEFT);
		
		sprite.addAttackSprite(prefix + "right_1", Direction.RIGHT);
		sprite.addAttackSprite(prefix + "right_2", Direction.RIGHT);
		sprite.addAttackSprite(prefix + "right_3", Direction.RIGHT);
		
		
		prefix = "/player/die_";
		// Four death frames are registered once and shared by every facing.
		sprite.addDieSpriteAllDirectionsSame(prefix + "left_1");
		sprite.addDieSpriteAllDirectionsSame(prefix + "left_2");
		sprite.addDieSpriteAllDirectionsSame(prefix + "left_3");
		sprite.addDieSpriteAllDirectionsSame(prefix + "left_4");
	}
	
	@Override
	public void update() {
		updateHelper.update();
		// Drops by one per update and stops at 0; a value of 3 reaches 0 after three updates.
		if (shootCounter > 0) shootCounter--;
		// If player is dead
		if (died.isDead()) {
			// While dead only the death handler runs; movement, collision checks, attacks and
			// sprite animation all stop.
			died.update();
		} else {
			move.handleKeyboardMovement();
			gp.collision.checkInteractables(this);
			gp.collision.checkGrabables(this);
			attacker.update();
			sprite.update();
		}
	}
	
	@Override
	public void checkHealth() {
		// Clamps negative hp to 0 and sets the sprite to frame 0 with counter 60, so the animation
		// restarts from its first frame.
		if (hp <= 0) {
			hp = 0;
			dying = true;
			sprite.number = 0;
			sprite.counter = 60;
		}
	}
	
	@Override
	public void onGrab() {
		grab.onGrab();
	}
	
	@Override
	public void onInteract() {
		interact.onInteract();
	}
}
