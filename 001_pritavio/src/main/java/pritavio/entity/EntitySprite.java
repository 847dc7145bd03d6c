/*
 * Holds an entity's animation frames as per-direction image lists for walking, attacking,
 * defending and dying, and picks the frame to show. update counts ticks and periodically advances
 * one frame index shared by all lists. nextSprite wraps that index at the size of the attack or
 * walk list for the current direction. getSprite reads from the die, attack or walk list, the add
 * methods load images through Images.get into a direction's list, and clear empties every list.
 */
package pritavio.entity;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import pritavio.game.component.GameComponent;
import pritavio.logic.direction.Direction;
import pritavio.manager.image.Images;
import pritavio.window.IUpdateable;
import pritavio.window.game.GamePanel;

public class EntitySprite extends GameComponent implements IUpdateable {
	protected Entity entity;
	/**
	 * Ticks since the last frame change; maxCounter sets how many ticks pass before the frame
	 * advances.
	 */
	public int counter;
	public int maxCounter;
	/**
	 * Frame index shared by the walk, attack and die lists.
	 */
	public int number = 0;
	public List<BufferedImage> up;
	public List<BufferedImage> down;
	public List<BufferedImage> left;
	public List<BufferedImage> right;

	public List<BufferedImage> attack_up;
	public List<BufferedImage> attack_down;
	public List<BufferedImage> attack_left;
	public List<BufferedImage> attack_right;

	public List<BufferedImage> defence_up;
	public List<BufferedImage> defence_down;
	public List<BufferedImage> defence_left;
	public List<BufferedImage> defence_right;

	public List<BufferedImage> die_up;
	public List<BufferedImage> die_down;
	public List<BufferedImage> die_left;
	public List<BufferedImage> die_right;

	public EntitySprite(GamePanel gp, Entity entity) {
		super(gp);
		this.entity = entity;
		this.counter = 0;
		this.maxCounter = 30;

		this.up = new ArrayList<>();
		this.down = new ArrayList<>();
		this.left = new ArrayList<>();
		this.right = new ArrayList<>();

		this.attack_up = new ArrayList<>();
		this.attack_down = new ArrayList<>();
		this.attack_left = new ArrayList<>();
		this.attack_right = new ArrayList<>();

		this.defence_up = new ArrayList<>();
		this.defence_down = new ArrayList<>();
		this.defence_left = new ArrayList<>();
		this.defence_right = new ArrayList<>();

		this.die_up = new ArrayList<>();
		this.die_down = new ArrayList<>();
		this.die_left = new ArrayList<>();
		this.die_right = new ArrayList<>();
	}
	
	@Override
	public void update() {
		// A pre-increment checked with > gives a frame change every maxCounter + 1 calls. With 30,
		// counter goes from 1 to 31 and the 31st call advances the frame.
		if(++counter > maxCounter) {
			counter = 0;
			nextSprite();
		}
	}
	
	public void nextSprite() {
		// Wraps at the current list's size, e.g. with three walk frames number runs 0, 1, 2, 0. An
		// empty list also gives 0, and the die list is not consulted here.
		if(++this.number >= maxInDirection())
			this.number = 0;
	}
	
	protected int maxInDirection() {
		// While attacking, the attack list sets the wrap size, matching the list getSprite reads
		// from.
		if(entity.attacking)
			return attackList().size();
		return list().size();
	}
	
	/**
	 * Die frames win only when dying and the die list is non-empty, then attack, then walk. number
	 * is shared by all lists, so the die and attack lists wrap it at their own size.
	 */
	public BufferedImage getSprite() {
		if(entity.dying && dieList().size() > 0)
			return dieList().get(number % dieList().size());
		if(entity.attacking)
			return attackList().get(number % attackList().size());
		// The walk list is indexed without a modulo, so number must be below its size for the
		// current direction.
		return list().get(number);
	}

	public void addSpriteAllDirections(String path) {
		// path is a format string whose %s is replaced by the direction name, e.g. "/arrow/%s_1"
		// becomes "/arrow/up_1" for UP.
		addSprite(String.format(path, "up"), Direction.UP);
		addSprite(String.format(path, "down"), Direction.DOWN);
		addSprite(String.format(path, "left"), Direction.LEFT);
		addSprite(String.format(path, "right"), Direction.RIGHT);
	}
	
	/**
	 * Adds the same path to all four lists, calling Images.get once per direction.
	 */
	public void addSpriteAllDirectionsSame(String path) {
		addSprite(path, Direction.UP);
		addSprite(path, Direction.DOWN);
		addSprite(path, Direction.LEFT);
		addSprite(path, Direction.RIGHT);
	}

	public void addSprite(String path, Direction direction) {
		this.list(direction).add(Images.get(path, gp));
	}
	
	protected List<BufferedImage> list() {
		return list(this.entity.direction);
	}
	
	protected List<BufferedImage> list(Direction direction) {
		// A null direction falls back to the DOWN list, so getSprite and the add methods then use
		// the DOWN frames.
		if(direction == null)
			direction = Direction.DOWN;
		switch(direction) {
			case UP: return up;
			case DOWN: return down;
			case LEFT: return left;
			case RIGHT: return right;
			default: return null;
		}
	}

	public void addAttackSpriteAllDirections(String path) {
		addAttackSprite(String.format(path, "up"), Direction.UP);
		addAttackSprite(String.format(path, "down"), Direction.DOWN);
		addAttackSprite(String.format(path, "left"), Direction.LEFT);
		addAttackSprite(String.format(path, "right"), Direction.RIGHT);
	}
	
	public void addAttackSpriteAllDirectionsSame(String path) {
		addAttackSprite(path, Direction.UP);
		addAttackSprite(path, Direction.DOWN);
		addAttackSprite(path, Direction.LEFT);
		addAttackSprite(path, Direction.RIGHT);
	}

	public void addAttackSprite(String path, Direction direction) {
		this.attackList(direction).add(Images.get(path, gp));
	}
	
	protected List<BufferedImage> attackList() {
		return attackList(this.entity.direction);
	}
	
	protected List<BufferedImage> attackList(Direction direction) {
		// Same null-to-DOWN fallback as list(Direction).
		if(direction == null)
			direction = Direction.DOWN;
		switch(direction) {
			case UP: return attack_up;
			case DOWN: return attack_down;
			case LEFT: return attack_left;
			case RIGHT: return attack_right;
			default: return null;
		}
	}

	public void addDieSpriteAllDirections(String path) {
		addDieSprite(String.format(path, "up"), Direction.UP);
		addDieSprite(String.format(path, "down"), Direction.DOWN);
		addDieSprite(String.format(path, "left"), Direction.LEFT);
		addDieSprite(String.format(path, "right"), Direction.RIGHT);
	}
	
	public void addDieSpriteAllDirectionsSame(String path) {
		addDieSprite(path, Direction.UP);
		addDieSprite(path, Direction.DOWN);
		addDieSprite(path, Direction.LEFT);
		addDieSprite(path, Direction.RIGHT);
	}

	public void addDieSprite(String path, Direction direction) {
		this.dieList(direction).add(Images.get(path, gp));
	}
	
	protected List<BufferedImage> dieList() {
		return dieList(this.entity.direction);
	}
	
	protected List<BufferedImage> dieList(Direction direction) {
		// Same null-to-DOWN fallback as list(Direction).
		if(direction == null)
			direction = Direction.DOWN;
		switch(direction) {
			case UP: return die_up;
			case DOWN: return die_down;
			case LEFT: return die_left;
			case RIGHT: return die_right;
			default: return null;
		}
	}

	public void loadDefaultImages() {
		// Clears first so the defaults replace earlier frames rather than extending them.
		// Afterwards only the walk lists hold images, three arrow frames per direction.
		this.clear();
		this.addSprite("/arrow/up_1",Direction.UP);
		this.addSprite("/arrow/up_2",Direction.UP);
		this.addSprite("/arrow/up_3",Direction.UP);
		this.addSprite("/arrow/down_1",Direction.DOWN);
		this.addSprite("/arrow/down_2",Direction.DOWN);
		this.addSprite("/arrow/down_3",Direction.DOWN);
		this.addSprite("/arrow/left_1",Direction.LEFT);
		this.addSprite("/arrow/left_2",Direction.LEFT);
		this.addSprite("/arrow/left_3",Direction.LEFT);
		this.addSprite("/arrow/right_1",Direction.RIGHT);
		this.addSprite("/arrow/right_2",Direction.RIGHT);
		this.addSprite("/arrow/right_3",Direction.RIGHT);
	}
	
	/**
	 * Empties all sixteen lists but leaves number and counter as they are.
	 */
	public void clear() {
		this.up.clear();
		this.down.clear();
		this.left.clear();
		this.right.clear();
		
		this.attack_up.clear();
		this.attack_down.clear();
		this.attack_left.clear();
		this.attack_right.clear();
		
		this.defence_up.clear();
		this.defence_down.clear();
		this.defence_left.clear();
		this.defence_right.clear();
		
		this.die_up.clear();
		this.die_down.clear();
		this.die_left.clear();
		this.die_right.clear();
	}
}
