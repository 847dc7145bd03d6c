/*
 * Lays out and draws a centred window where the player spreads unspent skill points over strength,
 * dexterity and speed before saving them. setup computes every position and text from the player's
 * stats plus the pending extra counters, and innerDraw only paints what setup stored, so the
 * window shows changes only after setup runs again. The public counters and cursor fields are
 * shared with SkillPointsAction, which moves the cursor and changes the counters. cursorIndex
 * picks a row and cursorDepth picks the row itself (0), its plus button (1) or its minus button
 * (2); calculateSelectorFocus turns that pair into either an orange focus rectangle or a flagged
 * button.
 */
package pritavio.game.ui.window.skillpoint;

import java.awt.Color;

import pritavio.entity.player.Player;
import pritavio.game.ui.UIButton;
import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.manager.font.Fonts;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

public class SkillPointWindow extends AbstractGameUIWindow {

	private String skillPointText;
	private int skillPointTextX;
	private int skillPointTextY;

	private String strengthText;
	private int strengthX;
	private int strengthY;
	private UIButton strengthPlus;
	private UIButton strengthMin;

	private String dexterityText;
	private int dexterityX;
	private int dexterityY;
	private UIButton dexerityPlus;
	private UIButton dexerityMin;

	private String speedText;
	private int speedX;
	private int speedY;
	private UIButton speedPlus;
	private UIButton speedMin;

	/**
	 * Pending allocation not yet applied to the player; spentSkillPoints stays equal to the sum of
	 * the three extra counters because SkillPointsAction changes it together with each of them.
	 */
	public int spentSkillPoints = 0;
	public int extraStrength;
	public int extraDexterity;
	public int extraSpeed;

	private UIButton saveButton;

	private int cursorFocusX;
	private int cursorFocusY;
	private int cursorFocusWidth;
	private int cursorFocusHeight;

	/**
	 * Row under the cursor, one of the ISkillPointsConst values; cursorDepth is 0 for the row, 1
	 * for its plus button and 2 for its minus button.
	 */
	public int cursorIndex = 0;
	public int cursorDepth = 0;

	/**
	 * True while a plus or minus button carries the selection, so the orange rectangle is not
	 * drawn.
	 */
	private boolean hideCursorFocus;

	public SkillPointWindow(GamePanel gp) {
		super(gp);
		// Starts hidden; setup must run before innerDraw, since drawing uses the buttons and texts
		// that setup creates.
		this.visible = false;
	}

	@Override
	protected void innerUpdate() {
		// Nothing
	}

	@Override
	protected void innerDraw() {
		g2.setColor(textColor);
		g2.setFont(Fonts.SmallB);

		g2.drawString(skillPointText, skillPointTextX, skillPointTextY);

		g2.setFont(Fonts.Small);
		g2.drawString(strengthText, strengthX, strengthY);
		g2.drawString(dexterityText, dexterityX, dexterityY);
		g2.drawString(speedText, speedX, speedY);

		strengthPlus.draw(g2);
		strengthMin.draw(g2);

		dexerityPlus.draw(g2);
		dexerityMin.draw(g2);

		speedPlus.draw(g2);
		speedMin.draw(g2);

		saveButton.draw(g2);

		if (!hideCursorFocus) {
			g2.setColor(Color.orange);
			g2.drawRoundRect(cursorFocusX, cursorFocusY, cursorFocusWidth, cursorFocusHeight, 5, 5);
		}
	}

	@Override
	public void setup() {
		super.setup();

		// The window is 10 by 6 tiles, centred on screen; for example, a 48 pixel tile gives 480
		// by 288.
		width = gp.tileSize() * 10;
		height = gp.tileSize() * 6;

		posX = gp.screenWidth() / 2 - width / 2;
		posY = gp.screenHeight() / 2 - height / 2;

		// Title
		g2.setFont(Fonts.SmallB);
		title = "Skill points centre";
		// Centring subtracts the helper's offset for the text in the current font, so the font has
		// to be set before each group of texts is measured.
		titleX = posX + width / 2 - UI.getXoffsetCenterText(g2, title);
		titleY = posY + 30;

		Player player = player();

		// Shows the points still free, for example 5 owned with 2 pending prints Skill points: 3.
		skillPointText = String.format("Skill points: %d", player.skillPoints - spentSkillPoints);
		skillPointTextX = posX + width / 2 - UI.getXoffsetCenterText(g2, skillPointText);
		skillPointTextY = titleY + 60;

		g2.setFont(Fonts.Small);

		// Strength, Dexterity, speed
		strengthText = String.format("Strength: %d", player.defaultStrength + extraStrength);
		strengthX = posX + width / 2 - UI.getXoffsetCenterText(g2, strengthText);
		strengthY = skillPointTextY + 30;

		dexterityText = String.format("Dexterity: %d", player.defaultDexterity + extraDexterity);
		dexterityX = posX + width / 2 - UI.getXoffsetCenterText(g2, dexterityText);
		dexterityY = strengthY + 30;

		// Each extra speed point adds 0.1, for example a default of 3.0 with 2 extra prints Speed:
		// 3.20.
		speedText = String.format("Speed: %.2f", player.defaultSpeed + (extraSpeed * .1f));
		speedX = posX + width / 2 - UI.getXoffsetCenterText(g2, speedText);
		speedY = dexterityY + 30;

		// Plus and min buttons
		if (strengthPlus == null) {
			strengthPlus = createButton("+", strengthX + 100, strengthY - 10);
			strengthMin = createButton("-", strengthPlus.posX + 30, strengthPlus.posY);

			dexerityPlus = createButton("+", dexterityX + 100, dexterityY - 10);
			dexerityMin = createButton("-", dexerityPlus.posX + 30, dexerityPlus.posY);

			speedPlus = createButton("+", speedX + 100, speedY - 10);
			speedMin = createButton("-", speedPlus.posX + 30, speedPlus.posY);
		}

		// Set background
		boolean skillPointsLeft = player().skillPoints != spentSkillPoints;
		speedPlus.background = dexerityPlus.background = strengthPlus.background = skillPointsLeft ? null : Color.gray;
		strengthMin.background = extraStrength > 0 ? null : Color.gray;
		dexerityMin.background = extraDexterity > 0 ? null : Color.gray;
		speedMin.background = extraSpeed > 0 ? null : Color.gray;

		// Only a gray background is drawn; a null background leaves the button without one.
		for (UIButton button : getUpAndDowngradeButtons()) {
			button.drawBackground = button.background != null;
		}

		// Save button
		saveButton = new UIButton(gp);
		saveButton.enabled = true;
		saveButton.width = gp.tileSize() * 2;
		saveButton.height = gp.tileSize();
		saveButton.font = Fonts.SmallB;
		saveButton.text = "Save";
		saveButton.posX = posX + width / 2 - saveButton.width / 2 - UI.getXoffsetCenterText(g2, saveButton.text);
		saveButton.posY = speedY + 40;
		saveButton.textX = saveButton.posX + 16;
		saveButton.textY = saveButton.posY + saveButton.height - 16;

		// Selector
		calculateSelectorFocus();
	}

	/**
	 * Builds an enabled 16 by 16 button at the given position, with its text 3 pixels in and its
	 * baseline 3 pixels below the box; onSelected starts true, but calculateSelectorFocus clears
	 * it at the end of setup.
	 */
	private UIButton createButton(String text, int posX, int posY) {
		UIButton button = new UIButton(gp);
		button.enabled = true;
		button.font = Fonts.Medium;
		button.width = 16;
		button.height = 16;
		button.posX = posX;
		button.posY = posY;
		button.text = text;
		button.textX = button.posX + 3;
		button.textY = button.posY + button.height + 3;
		button.strokeThickness = 0;
		button.onSelected = true;
		return button;
	}

	/**
	 * Maps the cursor pair to what is shown as selected. At depth 1 or 2 on a stat row it hides
	 * the rectangle and flags the matching button, for example index DEXERTITY at depth 2 flags
	 * dexerityMin. At depth 0, or on Save at any depth, it places a 100 by 30 rectangle around the
	 * row.
	 */
	private void calculateSelectorFocus() {
		// All six flags are cleared first so at most one button is flagged after a move.
		resetOnSelectState();
		hideCursorFocus = false;

		if (cursorDepth > 0 && cursorIndex != ISkillPointsConst.SAVE) {
			hideCursorFocus = true;
			if (cursorIndex == ISkillPointsConst.STRENGTH && cursorDepth == 1) {
				strengthPlus.onSelected = true;
			} else if (cursorIndex == ISkillPointsConst.STRENGTH && cursorDepth == 2) {
				strengthMin.onSelected = true;
			} else if (cursorIndex == ISkillPointsConst.DEXERTITY && cursorDepth == 1) {
				dexerityPlus.onSelected = true;
			} else if (cursorIndex == ISkillPointsConst.DEXERTITY && cursorDepth == 2) {
				dexerityMin.onSelected = true;
			} else if (cursorIndex == ISkillPointsConst.SPEED && cursorDepth == 1) {
				speedPlus.onSelected = true;
			} else if (cursorIndex == ISkillPointsConst.SPEED && cursorDepth == 2) {
				speedMin.onSelected = true;
			}
			// Returns before the rectangle is moved, so it keeps its last coordinates, which are
			// not drawn while hidden.
			return;
		}

		cursorFocusWidth = 100;
		cursorFocusHeight = 30;

		int offsetX = 5;
		// drawString places text by its baseline, so the rectangle starts 20 pixels above it and 5
		// pixels left of the text.
		int offsetY = 20;

		// No upgrade/downgrade focus...
		if (cursorIndex == ISkillPointsConst.STRENGTH) {
			cursorFocusX = strengthX - offsetX;
			cursorFocusY = strengthY - offsetY;
		} else if (cursorIndex == ISkillPointsConst.DEXERTITY) {
			cursorFocusX = dexterityX - offsetX;
			cursorFocusY = dexterityY - offsetY;
		} else if (cursorIndex == ISkillPointsConst.SPEED) {
			cursorFocusX = speedX - offsetX;
			cursorFocusY = speedY - offsetY;
		} else if (cursorIndex == ISkillPointsConst.SAVE) {
			cursorFocusX = saveButton.posX - 2;
			cursorFocusY = saveButton.posY + 10;
		}
	}

	private void resetOnSelectState() {
		for (UIButton button : getUpAndDowngradeButtons()) {
			button.onSelected = false;
		}
	}

	/**
	 * Returns a new array on each call; its entries are null until the first setup.
	 */
	private UIButton[] getUpAndDowngradeButtons() {
		return new UIButton[] { strengthPlus, strengthMin, dexerityPlus, dexerityMin, speedPlus, speedMin };
	}
}
