/*
 * Shows three labeled switches for background music, mini map and auto attack in stacked rows,
 * selected with Up and Down and toggled with Enter. selector is 0 until the first key press and
 * then holds 1 to 3, matching the constants. selectComponentOnSelector moves the hover flag to the
 * matching switch. executeSelected flips the switch before running its action, so each action
 * reads the new state. setup positions the first row from the screen center, and each later row
 * copies the geometry of the row above.
 */
package pritavio.game.ui.main_menu;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.util.Map;

import pritavio.game.ui.UIComponent;
import pritavio.game.ui.UILabel;
import pritavio.game.ui.UISwitch;
import pritavio.logic.action.Action;
import pritavio.manager.font.Fonts;
import pritavio.manager.sound.Sounds;
import pritavio.window.game.GamePanel;

public class SettingsMenu extends AbstractMenuWindow {
	/**
	 * Values of selector for each row from top to bottom; 0 means no row is chosen yet.
	 */
	public static final int BACKGROUND_MUSIC = 1;
	public static final int MINI_MAP = 2;
	public static final int AUTO_ATTACK = 3;

	public UILabel backgroundMusicLabel;
	public UISwitch backgroundMusicSwitch;
	
	public UILabel miniMapLabel;
	public UISwitch miniMapSwitch;
	
	public UILabel autoAttackLabel;
	public UISwitch autoAttackSwitch;
	
	protected int selector;
	/**
	 * The switch currently hovered, or null while selector is 0; executeSelected acts on it.
	 */
	protected UIComponent selectedComponent;
	
	public SettingsMenu(MainMenu mm, GamePanel gp) {
		super(mm, gp);
		
		selector = 0;
		
		backgroundMusicLabel = new UILabel(gp);
		backgroundMusicSwitch = new UISwitch(gp);
		
		miniMapLabel = new UILabel(gp);
		miniMapSwitch = new UISwitch(gp);
		
		autoAttackLabel = new UILabel(gp);
		autoAttackSwitch = new UISwitch(gp);
	}

	/**
	 * Only Up, Down and Enter are consumed; any other key returns false for the caller.
	 */
	@Override
	public boolean handledKeyInput(KeyEvent e) {
		switch(e.getKeyCode()) {
		case KeyEvent.VK_UP:
			moveUp();
			return true;
		case KeyEvent.VK_DOWN:
			moveDown();
			return true;
		case KeyEvent.VK_ENTER:
			executeSelected();
			return true;
		default: return false;
		}
	}
	
	public void moveUp() {
		// With nothing selected, Up starts at the top row, while Down starts at the bottom row.
		if (selector == 0) {
			selector = 1;
			selectComponentOnSelector();
			return;
		}
		int s = selector - 1;
		// Stops at row 1 instead of wrapping.
		if (s > 0) selector = s;
		selectComponentOnSelector();
	}
	
	public void moveDown() {
		if (selector == 0) {
			selector = 3;
			selectComponentOnSelector();
			return;
		}
		int s = selector + 1;
		if (s <= 3) selector = s;
		selectComponentOnSelector();
	}
	
	protected void selectComponentOnSelector() {
		// Clears the old hover before reassigning, so only one switch is highlighted at a time.
		if (selectedComponent != null) {
			selectedComponent.onHover = false;
		}
		// Any selector outside 1 to 3 leaves no component selected.
		switch (selector) {
		case BACKGROUND_MUSIC:
			selectedComponent = backgroundMusicSwitch;
			break;
		case MINI_MAP:
			selectedComponent = miniMapSwitch;
			break;
		case AUTO_ATTACK:
			selectedComponent = autoAttackSwitch;
			break;
		default: selectedComponent = null;
			break;
		}
		
		if (selectedComponent != null) {
			selectedComponent.onHover = true;
		}
	}
	
	public void executeSelected() {
		if (selectedComponent != null && selectedComponent.getAction() != null) {
			// The switch is flipped before its action runs. An enabled music switch becomes
			// disabled, so the action then sees isDisabled() and stops the sound.
			if (selectedComponent instanceof UISwitch) {
				UISwitch sw = (UISwitch)selectedComponent;
				
				if (sw.isDisabled()) {
					sw.enable();
				} else if (sw.isEnabled()) {
					sw.disable();
				}
			}
			
			selectedComponent.getAction().execute();
		}
	}
	
	@Override
	public void update() {
		// All six components are updated on every frame, whichever row is selected.
		super.update();
		
		backgroundMusicLabel.update();
		backgroundMusicSwitch.update();
		
		miniMapLabel.update();
		miniMapSwitch.update();
		
		autoAttackLabel.update();
		autoAttackSwitch.update();
	}
	
	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		
		drawTitle();
		
		// Sets the font before the components draw.
		g2.setFont(Fonts.Medium);
		
		backgroundMusicLabel.draw(g2);
		backgroundMusicSwitch.draw(g2);
		
		miniMapLabel.draw(g2);
		miniMapSwitch.draw(g2);
		
		autoAttackLabel.draw(g2);
		autoAttackSwitch.draw(g2);
	}
	
	@Override
	public void setup() {
		super.setup();
		
		title = "Settings";
		calculateTitlePosition();
		
		// Vertical gap between rows; each later row sits this many pixels below the one above.
		final int spacing = 40;
		
		setupBackgroundMusic(spacing);
		setupMiniMap(spacing);
		setupAutoAttack(spacing);
	}
	
	
	private void setupBackgroundMusic(final int spacing) {
		// The rows span an 800-px area centered on the screen. The first row's y is center - 60 +
		// 40 + 20 = center, and its label starts 25 px in from the left edge.
		int posX = gp.screenWidth() / 2 - 400;
		int posY = gp.screenHeight() / 2 - 60;
		int width = 800;
		
		backgroundMusicLabel.text = "Background music";
		backgroundMusicLabel.posX = posX + 20 + 5;
		backgroundMusicLabel.posY = posY + spacing + (spacing / 2);
		backgroundMusicLabel.font = Fonts.Medium;
		backgroundMusicLabel.visible = true;
		
		backgroundMusicSwitch.width = 80;
		backgroundMusicSwitch.height = 30;
		// Right-aligns the 80-px switch 20 px inside the area: x = center - 400 + 800 - 100 =
		// center + 300.
		backgroundMusicSwitch.posX = posX + width - (backgroundMusicSwitch.width + 20);
		backgroundMusicSwitch.posY = backgroundMusicLabel.posY;
		backgroundMusicSwitch.visible = true;
		
		backgroundMusicSwitch.setAction(new Action("On background setting change") {
			@Override
			public void execute(Map<String, String> data) {
				// onSelected follows the switch state in both branches.
				if (backgroundMusicSwitch.isEnabled()) {
					Sounds.playMusic(9);
					backgroundMusicSwitch.onSelected = true;
				} else if (backgroundMusicSwitch.isDisabled()) {
					Sounds.stop();
					backgroundMusicSwitch.onSelected = false;
				}
			}
		});
		
		// Every setup turns this switch back on, whatever was chosen before.
		backgroundMusicSwitch.enable();
	}
	
	private void setupMiniMap(final int spacing) {
		miniMapLabel.text = "Mini map";
		// Copies the first row's x, font and switch geometry so the rows stay aligned; only y
		// moves down by spacing.
		miniMapLabel.posX = backgroundMusicLabel.posX;
		miniMapLabel.posY = backgroundMusicLabel.posY + spacing;
		miniMapLabel.font = backgroundMusicLabel.font;
		miniMapLabel.visible = true;
		
		miniMapSwitch.width = backgroundMusicSwitch.width;
		miniMapSwitch.height = backgroundMusicSwitch.height;
		miniMapSwitch.posX = backgroundMusicSwitch.posX;
		miniMapSwitch.posY = miniMapLabel.posY;
		miniMapSwitch.visible = true;
		
		miniMapSwitch.setAction(new Action("On mini map setting change") {
			@Override
			public void execute(Map<String, String> data) {
				if (miniMapSwitch.isEnabled()) {
					gp.ui.miniMap.visible = true;
				} else if (miniMapSwitch.isDisabled()) {
					gp.ui.miniMap.visible = false;
				}
			}
		});
		
		// The starting switch state comes from the mini map's current visibility, so the switch
		// matches what is shown.
		if (gp.ui.miniMap.visible) {
			miniMapSwitch.enable();
		} else {
			miniMapSwitch.disable();
		}
	}
	
	private void setupAutoAttack(final int spacing) {
		autoAttackLabel.text = "Auto attack";
		autoAttackLabel.posX = miniMapLabel.posX;
		autoAttackLabel.posY = miniMapLabel.posY + spacing;
		autoAttackLabel.font = miniMapLabel.font;
		autoAttackLabel.visible = true;
		
		autoAttackSwitch.width = miniMapSwitch.width;
		autoAttackSwitch.height = miniMapSwitch.height;
		autoAttackSwitch.posX = miniMapSwitch.posX;
		autoAttackSwitch.posY = autoAttackLabel.posY;
		autoAttackSwitch.visible = true;
		
		// This action changes nothing else, and setup sets no starting state here, so Enter only
		// flips this switch.
		autoAttackSwitch.setAction(new Action("On auto attack setting change") {
			@Override
			public void execute(Map<String, String> data) {
			}
		});
	}
}
