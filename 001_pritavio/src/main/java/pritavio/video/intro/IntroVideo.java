package pritavio.video.intro;

import java.awt.Graphics2D;

import pritavio.entity.player.Player;
import pritavio.logic.direction.Direction;
import pritavio.video.VideoFramework;
import pritavio.video.task.MoveEntityToX;
import pritavio.video.task.MoveEntityToY;
import pritavio.window.game.GamePanel;

/**
 * Scripted intro sequence that walks the player across the screen
 *
 */
public class IntroVideo extends VideoFramework {
	
	private Player player;
	
	public IntroVideo(GamePanel gp) {
		super(gp);
	}

	@Override
	public void update() {
		super.update();
		// Consistent redraw
		gp.repaint();
	}
	
	@Override
	public void setup() {
		super.setup();
	}
	
	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		
        // Nothing is drawn until initialize has set the player and a sprite is available.
        if (player == null || player.sprite.getSprite() == null) return;
		
		drawPlayer();
	}
	
	private void drawPlayer() {
		g2.drawImage(
				player.sprite.getSprite(),
				player.screenX,
				player.screenY,
				gp.tileSize() * 3, // render at 3x tile size
				gp.tileSize() * 3,
				null);
	}

	@Override
	protected void initialize() {
		super.initialize();
		
		gp.container.setPlayer();
		
		player = gp.container.player;
		
		// Right of the window and at the bottom (y) tile
		int bottomY = gp.screenHeight() - (gp.tileSize() * 4);
		// One tile beyond the right edge, so the player walks in from off screen.
		player.screenX = gp.screenWidth() + gp.tileSize();
		player.screenY = bottomY;
		// Move in a speed of 5
		player.defaultSpeed = 5;
		player.curSpeed = 5;
		player.lastStatsUpdateTime = 0;
		
		// Cleared so that a repeated initialize does not queue the sequence twice.
		tasks.clear();
		tasks.add(new MoveEntityToY(gp, player, bottomY));
		
		int screenCenterX = gp.screenWidth() / 2;
		int spriteCenterX = (gp.tileSize() * 3) / 2; // 3 x width
		// Left edge for a centred 3-tile sprite. Example: width 768 and tile 48 give 384 - 72 =
		// 312.
		int posX = screenCenterX - spriteCenterX;
		tasks.add(new MoveEntityToX(gp, player, posX));
		// Drive player to screen center
		tasks.add(new MoveEntityToY(gp, player, gp.screenHeight() / 2));
		
		// Face the viewer
		tasks.add(new ChangeDirectionOfEntity(gp, player, Direction.DOWN));
		
		tasks.add(new WaitTask(gp, 1000)); // 1sec
		
		// Move player to the back
		tasks.add(new MoveEntityToY(gp, player, bottomY));
		// The sprite is 3 tiles wide, so this x puts its right edge at 0, fully off screen.
		tasks.add(new MoveEntityToX(gp, player, -(gp.tileSize() * 3)));
		
		// Character creation
		tasks.add(new NavigateToCharacterCreationTask(gp));
	}
}
