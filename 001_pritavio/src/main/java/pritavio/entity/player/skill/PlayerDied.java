package pritavio.entity.player.skill;

import java.awt.geom.Point2D;
import java.util.Random;

import pritavio.entity.building.HomeBuilding;
import pritavio.entity.inventory.Inventory;
import pritavio.entity.inventory.Page;
import pritavio.entity.inventory.Slot;
import pritavio.entity.player.Player;
import pritavio.game.ui.window.inventory.InventoryAction;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

/**
 * Plays the dying sequence, with one sprite step every 61 updates. At step 2 it drops items and
 * loses experience, and at step 3 it opens the died window. Respawning runs on a separate thread.
 */
public class PlayerDied extends PlayerGameComponent {
	private boolean respawning = false;
	private int counter;

	public PlayerDied(GamePanel gp, Player player) {
		super(gp, player);
	}

	/**
	 * Executes player.died. If the player is alive nothing is done. When
	 * {@link #isDead} a timer advances the dying sprite, at the second step the
	 * died actions are executed and at the third step the "died" window is opened.
	 */
	@Override
	public void update() {
		if (!isDead())
			return;

		// when the animation is finished the sprite number is 3.
		if (player().sprite.number >= 3) {
			return;
		}

		// The first step happens at once, also on a later death. Each later step follows after
		// 61 updates, counting from 60 down to -1.
		if (player().sprite.number == 0 || --counter < 0) {
			counter = 60;
			player().sprite.number++;

			if (player().sprite.number == 2)
				onDiedAction();

			// show window
			if (player().sprite.number == 3)
				gp.ui.playerDied.openWindow();
		}
	}

	/**
	 * Action to do once the player died.
	 * <ul>
	 * <li>Lose inventory</li>
	 * <li>Lose experience</li>
	 * </ul>
	 */
	private void onDiedAction() {
		dropInventoryInTheWorld();
		loseExp();
	}
	
	private void dropInventoryInTheWorld() {
		gp.ui.inventory.entity = player();
		Inventory inventory = player().inventory;
		InventoryAction action = new InventoryAction(gp);
		
		Random random = new Random();
		// Drops at most 5 to 7 items.
		int max = random.nextInt(3) + 5;
		int count = 0;
		
		boolean done = false;
		for (int p = 0; !done && p < inventory.pages.length; p++) {
			Page page = inventory.pages[p];
			
			for (int y = 0; !done && y < page.slots.length; y++) {
				for (int x = 0; !done && x < page.slots[y].length; x++) {
					Slot slot = page.slots[y][x];
					
					if (slot.item == null)
						continue;
					
					// Each filled slot is skipped with a one-in-two chance. Fewer than max items
					// can drop, and the scan stops as soon as max is reached.
					if (random.nextBoolean())
						continue;
					
					action.dropSlotItemInTheWorld(slot);
					count++;
					done = count >= max;
				}	
			}
		}
		
		//
		// show user error
		String text = String.format("You lost '%d' items!", count);
		gp.messages.addMessage(text,  player().worldX, player().worldY);
	}

	/**
	 * Let the player lose 10% of the experience needed for the next level.
	 */
	private void loseExp() {
		// 10% of nextLevelExp, rounded up. For example, 250 gives 25 and 255 gives 26.
		int decXp = (int) Math.ceil((player().nextLevelExp / 100f) * 10f);
		player().decreaseExperience(decXp);
	}

	/**
	 * 1. Executes snake close and open animation.
	 * 2. Execute {@link PlayerDied#executeDieActions} when screen is closed.
	 * 3. Enable input when animation is finished.  
	 */
	public void respawnPlayer() {
		// The respawning flag stops repeated calls during the animation from starting a second
		// thread.
		if (respawning || !isDead())
			return;

		L.info(getClass(), "Respawn player...");
		respawning = true;
		gp.ui.playerDied.closeWindow();

		// handle animation in another thread!
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// execute die actions in the middle of animation
				try {
					gp.animator.disableInput();
					
					gp.ui.anim.playSnakeCloseAnimation();
					gp.ui.anim.waitForCloseAnimationToFinish();
					
					// Runs while the screen is fully closed, so the map change and the jump to the
					// respawn point are not seen.
					executeDieActions();
					
					gp.ui.anim.playSnakeOpenAnimaion();
					gp.ui.anim.waitForOpenAnimationToFinish();
					
					gp.animator.enableInput();
					respawning = false;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	/**
	 * Brings the player back to life by executing following actions.
	 * <ul>
	 * <li>Navigate to home town</li>
	 * <li>Set player to the respawn position</li>
	 * <li>Revive player with full health</li>
	 * <li>Reset dying state and sprite</li>
	 * </ul>
	 */
	private void executeDieActions() {
		// when player died we navigate him back to home town
		gp.nav.navigateToHomeTown();
		
		//
		// place player at the respawn position
		Point2D.Float respawnPosition = getRespawnPosition();
		player().worldX = respawnPosition.x;
		player().worldY = respawnPosition.y;
		
		// reset hp to full
		player().hp = player().maxHP;
		
		// reset player died counter & state
		player().dying = false;
		// Setting hp to maxHP above makes isDead() false. Resetting the sprite lets update() play
		// the dying sequence again on the next death.
		player().sprite.number = 0;
		player().sprite.counter = 0;
		gp.ui.character.setup = false;
	}
	
	public Point2D.Float getRespawnPosition() {
		HomeBuilding home = null;
		for (int i = 0; i < gp.container.buildings.size(); i++) {
			// Matches the exact class, so subclasses of HomeBuilding are ignored. The first match
			// wins.
			if (gp.container.buildings.get(i).getClass() == HomeBuilding.class) {
				home = (HomeBuilding)gp.container.buildings.get(i);
				break;
			}
		}

		// default spawn point is the middle of the map.
		float worldX = (gp.maxWorldCol()/2f) * gp.tileSize();
		float worldY = (gp.maxWorldRow()/2f) * gp.tileSize();
		
		// home found set spawn position right
		// beneath the home
		if (home != null) {
			// One tile in from the right edge of the home area, and 4 px below the bottom of that
			// area.
			worldX = home.worldX + home.area.width - gp.tileSize();
			worldY = home.worldY + home.area.y + home.area.height + 4f;
		}
		
		return new Point2D.Float(worldX, worldY);
	}

	public boolean isDead() {
		// Zero and negative hp both count as dead.
		if (player().hp <= 0) return true;
		return false;
	}

}
