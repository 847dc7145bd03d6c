/*
 * Draws a panel at the bottom of the screen showing the player's sprite, level, skill points and
 * stacked HP and XP bars. On setup, the CharacterWindowAction helper computes every position, text
 * and colour and writes them straight into the protected fields here; innerDraw only reads them
 * back. The two Smoother fields animate HP and XP changes. While either is running, innerDraw asks
 * the helper to recompute that bar each frame. Changes come in through updateHpSmoother and
 * updateXpSmoother, and every 31 updates the setup flag is cleared so the values are refreshed.
 */
package pritavio.game.ui.window.character;

import java.awt.Color;
import java.awt.image.BufferedImage;

import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.logic.smooth.Smoother;
import pritavio.manager.font.Fonts;
import pritavio.window.game.GamePanel;

public class CharacterWindow extends AbstractGameUIWindow {
	
	/*
	* Vars
	*/
	
	// Helper
	private CharacterWindowAction helper;
	
	// Values
	protected int hpWidth, hpHeight, hpX, hpY, hpFillWidth;
	protected Color hpColor;
	protected int hpTextBarX, hpTextBarY, hpTextBarWidth, hpTextBarHeight;
	protected int hpTextX, hpTextY;
	protected String hpText = "";
	/**
	 * Created by the helper on the first setup and then kept, so an animation that is still
	 * running survives every later re-setup.
	 */
	protected Smoother hpSmoother;
	
	protected int xpWidth, xpHeight, xpX, xpY, xpFillWidth;
	protected Color xpColor;
	protected int xpTextBarX, xpTextBarY, xpTextBarWidth, xpTextBarHeight;
	protected int xpTextX, xpTextY;
	protected String xpText = "";
	protected Smoother xpSmoother;
	
	// Image
	protected int imageX, imageY, imageWidth, imageHeight;
	protected BufferedImage image;
	
	// Level bar
	protected int lvlBarX, lvlBarY, lvlBarWidth, lvlBarHeight;
	protected int lvlX, lvlY;
	protected String lvlText = "";
	
	// Skill points
	protected int skillDialogX, skillDialogY;
	protected int skillPointsX, skillPointsY;
	protected String skillPointsText = "";
	
	// Skill window
	protected int sPosX, sPosY;
	protected String sPosText = "";
	
	// Refresh
	private int refreshCounter;

	/*
	 * Contructor
	 */
	
	public CharacterWindow(GamePanel gp) {
		super(gp);
		this.helper = new CharacterWindowAction(gp, this);
	}
	
	/*
	* Inherited
	* 
	* */
	
	@Override
	protected void innerUpdate() {
		// Auto refresh
		refreshCounter++;
		// The counter counts 1 to 31; on the 31st update it goes back to 0 and setup is cleared,
		// so level, skill points and bars are re-read from the player.
		if(refreshCounter>30) {
			refreshCounter = 0;
			setup = false;
		}
	}
	
	@Override
	public void setup() {
		super.setup();
		title = "";
		// Thirteen tiles wide and two tall, centred horizontally and flush with the bottom edge;
		// with a tile size of 48 this gives 624 by 96 at y = screenHeight - 96.
		width = gp.tileSize()*13;
		height = gp.tileSize()*2;
		posX = gp.screenWidth()/2-width/2;
		posY = gp.screenHeight()-height;
		
		// Init smoothers
		if(hpSmoother == null) {
			// The smoothers are null only before the first setup; an amount of 0 makes the target
			// equal the player's current value, so no animation starts.
			helper.setupHpSmoother(0);
		}
		if(xpSmoother == null) {
			helper.setupXpSmoother(0);
		}
		
		// Calculate basics
		helper.calculateBasics();
		
		// Setup values
		helper.calculateImage();
		// Order matters: the level bar is placed relative to the image, and the skill points
		// relative to skillDialogX/Y, which are set by calculateBasics.
		helper.calculateLevel();
		helper.calculateSkillPoints();
		// The HP bar sits on the XP bar, so the XP bar is placed first
		helper.calculateXp(g2);
		helper.calculateHp(g2);
	}

	@Override
	protected void innerDraw() {
		
		// Update smoothers
		if(!hpSmoother.done) {
			helper.calculateHp(g2);
		}
		if(!xpSmoother.done) {
			helper.calculateXp(g2);
		}
		
		// Draw sections
		g2.setColor(textColor);
		g2.setFont(Fonts.Small);
		
		// Image
		drawImage();
		
		// Level
		drawLevel();
		
		// Skill points
		drawSkillPoints();
		
		// Hp
		drawHpBar();
		
		// Xp
		drawXpBar();
	}
	
	protected void drawImage() {
		if(image == null) return;
		// Filled in textColor, which innerDraw sets just before, as a rounded backdrop behind the
		// sprite.
		g2.fillRoundRect(imageX, imageY, imageWidth, imageHeight, 5, 5);
		g2.drawImage(image, imageX, imageY, imageWidth, imageHeight, null);
	}
	
	protected void drawLevel() {
		g2.setColor(Color.gray);
		g2.fillRoundRect(lvlBarX, lvlBarY, lvlBarWidth, lvlBarHeight, 5, 5);
		g2.setFont(Fonts.SmallB);
		g2.setColor(Color.orange);
		g2.drawString(lvlText, lvlX, lvlY);
	}
	
	protected void drawSkillPoints() {
		// Skill points
		g2.setFont(Fonts.SmallB);
		g2.setColor(Color.orange);
		g2.drawString(skillPointsText, skillPointsX, skillPointsY);		
	}
	
	protected void drawHpBar() {
		drawStatusBar(hpX, hpY, hpWidth, hpHeight, hpFillWidth, hpColor);
		drawStatusText(hpTextBarX, hpTextBarY, hpTextBarWidth, hpTextBarHeight, hpTextX, hpTextY, hpText);
	}
	
	protected void drawXpBar() {
		drawStatusBar(xpX, xpY, xpWidth, xpHeight, xpFillWidth, xpColor);
		drawStatusText(xpTextBarX, xpTextBarY, xpTextBarWidth, xpTextBarHeight, xpTextX, xpTextY, xpText);		
	}
	
	private void drawStatusBar(
			int barX, int barY, 
			int barWidth, int barHeight, 
			int barFillWidth, Color barColor) {

		g2.setColor(Color.black);
		g2.fillRoundRect(barX, barY, barWidth, barHeight, 5, 5);	
		
		// Draw fill
		g2.setColor(barColor);
		// The full-width black track is drawn first, so the coloured fill only covers the left
		// barFillWidth pixels and the rest shows as empty.
		g2.fillRoundRect(barX, barY, barFillWidth, barHeight, 5, 5);
	}
	
	private void drawStatusText(
			int barX, int barY, 
			int barWidth, int barHeight, 
			int textX, int textY, String text) {

		g2.setFont(Fonts.Small);
		
		g2.setColor(Color.black);
		g2.fillRoundRect(barX, barY, barWidth, barHeight, 5, 5);	
		g2.setColor(Color.white);
		g2.drawString(text, textX, textY);
	}
	
	/*
	* Getter / Setter
	* 
	* */
	
	public void updateXpSmoother(int amount) {
		// Clearing setup before handing the delta to the helper makes the panel re-lay itself with
		// the new animation state.
		setup = false;
		helper.updateXpSmoother(amount);
	}
	
	public void updateHpSmoother(int amount) {
		setup = false;
		helper.updateHpSmoother(amount);
	}
}
