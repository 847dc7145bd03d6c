/*
 * Computes the layout, texts and colours for CharacterWindow by writing directly into its
 * protected fields, and runs the Smoother animations behind its HP and XP bars. The calculate
 * methods must run in the order the window uses: basics before skill points, image before level,
 * XP before HP. While an animation runs, it overrides the player's values on screen and advances
 * one step per call. The smoother callbacks write the animated value back into the Player. For XP,
 * reaching 0 or the level maximum rolls the player down or up a level through checkLevelUp, and
 * the smoother is rebased to continue toward the remaining target.
 */
package pritavio.game.ui.window.character;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Map;

import pritavio.entity.player.Player;
import pritavio.logic.action.Action;
import pritavio.logic.smooth.Smoother;
import pritavio.manager.font.Fonts;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

public class CharacterWindowAction {
	
	/*
	* Init
	* 
	* */
	
	private GamePanel gp;
	/**
	 * Window whose layout fields and smoothers this helper reads and writes.
	 */
	private CharacterWindow cw;
	
	public CharacterWindowAction(GamePanel gp, CharacterWindow cw)
	{
		this.gp = gp;
		this.cw = cw;
	}
	
	/*
	* Setup
	* 
	* */

	public void calculateBasics() {
		
		// Skill window positions
		cw.sPosX = cw.posX + 200; 
		cw.sPosY = cw.posY + 20;
		
		// Skill dialog positions
		cw.skillDialogX = cw.posX + 520;
		cw.skillDialogY = cw.posY + 20;
	}
	
	public void calculateImage() {
		
		// Image
		cw.imageWidth = 50;
		cw.imageHeight = 50;
		cw.imageX = cw.posX + 30;
		// Vertically centred in the window, then lifted 10 px so the level bar fits underneath;
		// with height 96 this is posY + 48 - 25 - 10 = posY + 13.
		cw.imageY = cw.posY + cw.height/2-cw.imageHeight/2-10;
		cw.image = player().sprite.getSprite();
	}
	
	public void calculateLevel() {
		// Level bar
		cw.lvlBarWidth = 90;
		cw.lvlBarHeight = 20;
		// Centres the 90 px bar under the 50 px image: imageX + 25 - 45, i.e. 20 px left of the
		// image.
		cw.lvlBarX = cw.imageX + cw.imageWidth/2 - cw.lvlBarWidth/2;
		cw.lvlBarY = cw.imageY + cw.imageHeight + 5;
		cw.lvlText = String.format("Level: %d", player().level);
		cw.lvlX = cw.lvlBarX + 5;
		cw.lvlY =  cw.lvlBarY + cw.lvlBarHeight - 2;
	}
	
	public void calculateSkillPoints() {
		// Skill points
		cw.skillPointsText = String.format("%d", player().skillPoints);
		cw.skillPointsX = cw.skillDialogX + 5;
		cw.skillPointsY = cw.skillDialogY + 5;
	}

	public void calculateXp(Graphics2D g2) {
		// Xp
		cw.xpWidth = 400;
		cw.xpHeight = 20;
		// Centred on the screen rather than on the window, with its bottom 20 px above the
		// window's bottom edge.
		cw.xpX = gp.screenWidth()/2-cw.xpWidth/2;
		cw.xpY = cw.posY + cw.height - cw.xpHeight - 20;
		// Float division keeps the fraction; for example, 30 of 120 exp gives 0.25 * 400 = 100 px
		// of fill.
		cw.xpFillWidth = (int) ((float) player().exp / player().nextLevelExp * cw.xpWidth);
		cw.xpText = String.format("%d / %d", player().exp, player().nextLevelExp);
		cw.xpColor = calculateXpColor(player().exp, player().nextLevelExp);

		// While animating, the smoother's current and maximum values replace the player's values
		// for fill, text and colour; update advances one step, and clearing setup keeps the window
		// recomputing.
		if(cw.xpSmoother.done == false) {
			cw.xpSmoother.update();
			cw.setup = false;
			cw.xpFillWidth = (int) ((float) cw.xpSmoother.currentDoubleValue / cw.xpSmoother.maxValue * cw.xpWidth);
			cw.xpText = String.format(
					"%d / %d", 
					cw.xpSmoother.currentIntValue,
					cw.xpSmoother.maxValue);
			cw.xpColor = calculateXpColor(cw.xpSmoother.currentIntValue, cw.xpSmoother.maxValue);
		}
		
		// Xp text
		g2.setFont(Fonts.Small);
		int textOffset = UI.getXoffsetCenterText(g2, cw.xpText);
		// The text bar is twice the returned offset wide plus 20 px of padding, and the text
		// starts one offset left of the bar's centre.
		cw.xpTextBarWidth = textOffset*2 + 20;
		cw.xpTextBarHeight = 15;
		cw.xpTextBarX = cw.xpX + cw.xpWidth/2 - cw.xpTextBarWidth/2;
		cw.xpTextBarY = cw.xpY + 3;
		cw.xpTextX = cw.xpTextBarX + cw.xpTextBarWidth/2 - textOffset;
		cw.xpTextY =  cw.xpTextBarY + cw.xpTextBarHeight - 2;
	}
	
	public void calculateHp(Graphics2D g2) {
		// Hp
		cw.hpWidth = 400;
		cw.hpHeight = 40;
		// The HP bar sits directly on top of the XP bar and reuses xpX and xpY, so calculateXp
		// must already have run.
		cw.hpX = cw.xpX;
		cw.hpY = cw.xpY - cw.hpHeight;
		cw.hpFillWidth = (int) ((float) player().hp / player().maxHP * cw.hpWidth);
		cw.hpText = String.format("%d / %d", player().hp, player().maxHP);
		cw.hpColor = calculateHpColor(player().hp, player().maxHP);
		if(cw.hpSmoother.done == false) {
			cw.hpSmoother.update();
			cw.setup = false;
			cw.hpFillWidth = (int) ((float) cw.hpSmoother.currentDoubleValue / cw.hpSmoother.maxValue * cw.hpWidth);
			cw.hpText = String.format(
					"%d / %d", 
					cw.hpSmoother.currentIntValue,
					cw.hpSmoother.maxValue);
			cw.hpColor = calculateHpColor(cw.hpSmoother.currentIntValue, cw.hpSmoother.maxValue);
		}
		
		// HP text
		g2.setFont(Fonts.Small);
		int textOffset = UI.getXoffsetCenterText(g2, cw.hpText);
		cw.hpTextBarWidth = textOffset*2+20;
		cw.hpTextBarHeight = 20;
		cw.hpTextBarX = cw.hpX + cw.hpWidth/2 - cw.hpTextBarWidth/2;
		cw.hpTextBarY = cw.hpY + 10;
		cw.hpTextX = cw.hpTextBarX + cw.hpTextBarWidth/2 - textOffset;
		cw.hpTextY =  cw.hpTextBarY + cw.hpTextBarHeight - 5;
	}
	
	public Color calculateHpColor(int curVal, int maxVal) {
		if(curVal < 0) { curVal = 0;}
		else if(curVal > maxVal) { curVal = maxVal; }
		// The ratio is clamped to 0..1 and doubled onto 0..510 for both channels, then each
		// channel is capped at 255. Full HP gives (0,255,0) green, half gives (255,255,0) yellow,
		// empty gives (255,0,0) red, and a quarter gives r 382→255, g 127.
		int r = 510-(int) ((float) curVal / maxVal * 510); // Minus 100%
		int g = (int) ((float) curVal / maxVal * 510); // 200% gessamt
		int b = 0;
		if(r < 0) { r = 0; }
		else if(r > 255) { r = 255; }
		if(g < 0) { g = 0; }
		else if(g > 255) { g = 255; }
		return new Color(r, g, b);
	}
	
	public Color calculateXpColor(int curVal, int maxVal) {
		if(curVal < 0) { curVal = 0;}
		else if(curVal > maxVal) { curVal = maxVal; }
		int r = 255;
		// Only green varies, from 200 at 0 exp to 255 at the maximum; for example, half way gives
		// 27 + 200 = 227, so the bar moves from orange towards yellow.
		int g = (int) ((float) curVal / maxVal * 55) + 200;
		int b = 0;
		return new Color(r, g, b);
	}
	
	/*
	* Values
	* 
	* */
	
	public void updateHpSmoother(int amount) {
		// An idle smoother is restarted from the player's current HP; a running one only has its
		// target moved, and its direction flags are flipped if the new target now lies on the
		// other side of the current value.
		if(cw.hpSmoother.done == true) {
			setupHpSmoother(amount);
			return;
		}
		
		cw.hpSmoother.targetValue += amount;		
		
		if(cw.hpSmoother.targetValue > cw.hpSmoother.currentIntValue) {
			cw.hpSmoother.increaseValue = true;
			cw.hpSmoother.decreaseValue = false;
			return;
		}
		// A target equal to the current value leaves both direction flags as they were.
		if(cw.hpSmoother.targetValue < cw.hpSmoother.currentIntValue) {
			cw.hpSmoother.decreaseValue = true;
			cw.hpSmoother.increaseValue = false;
			return;
		}
	}
	
	public void updateXpSmoother(int amount) {
		// Same scheme as for HP: restart when idle, otherwise shift the pending target and re-pick
		// the direction.
		if(cw.xpSmoother.done == true) {
			setupXpSmoother(amount);
			return;
		}
		
		cw.xpSmoother.targetValue += amount;		
		
		if(cw.xpSmoother.targetValue > cw.xpSmoother.currentIntValue) {
			cw.xpSmoother.increaseValue = true;
			cw.xpSmoother.decreaseValue = false;
			return;
		}
		if(cw.xpSmoother.targetValue < cw.xpSmoother.currentIntValue) {
			cw.xpSmoother.decreaseValue = true;
			cw.xpSmoother.increaseValue = false;
			return;
		}
	}
	
	/*
	* Smoother
	* 
	* */
	
	protected void setupHpSmoother(int amount) {
		// The callbacks are attached only once, when the smoother is created; later calls only
		// reset its numbers.
		if(cw.hpSmoother == null) {
			cw.hpSmoother = new Smoother();
			
			// On value action
			cw.hpSmoother.onChangedAction = new Action("On Changed Action") {							
				// Each step writes the animated value into the player, so the player's HP follows
				// the animation rather than jumping.
				@Override
				public void execute(Map<String, String> data) {							
					// CW values
					cw.setup = false;
					
					// Player values
					player().hp = cw.hpSmoother.currentIntValue;
				}
			};
			
			// On target value action
			cw.hpSmoother.onTargetValueAction = new Action("On Target Value Action") {							
				@Override
				public void execute(Map<String, String> data) {							
					// Config
					cw.hpSmoother.done = true;
					
					// CW values
					cw.setup = false;
					
					// Player values
					player().hp = cw.hpSmoother.targetValue;
				}
			};
			
			// On 0 value action
			cw.hpSmoother.onMinValueAction = new Action("On Min Value Action") {							
				// Hitting 0 ends the animation, pins HP at 0 and lets the player run its health
				// check.
				@Override
				public void execute(Map<String, String> data) {							
					// Config
					cw.hpSmoother.done = true;
					
					// CW values
					cw.setup = false;

					// Player values	
					player().hp = 0;
					player().checkHealth();
				}
			};
			
			// On Max Value Action
			cw.hpSmoother.onMaxValueAction = new Action("On Max Value Action") {							
				@Override
				public void execute(Map<String, String> data) {							
					// Config
					cw.hpSmoother.done = true;

					// CW values
					cw.setup = false;
					
					// Player values
					player().hp = player().maxHP;
					player().checkHealth();
				}
			};
		}
		
		// Basic values
		cw.hpSmoother.startValue = player().hp;
		cw.hpSmoother.targetValue = player().hp+amount;
		
		if(cw.hpSmoother.targetValue<cw.hpSmoother.minValue) {
			cw.hpSmoother.targetValue=cw.hpSmoother.minValue;
		}
		
		cw.hpSmoother.minValue = 0;
		// The target is not clamped to maxHP here; overshooting is handled by onMaxValueAction,
		// which pins HP at maxHP.
		cw.hpSmoother.maxValue = player().maxHP;
				
		cw.hpSmoother.stepPercentage = 0.5f;
		
		// Direction comes from the target versus current HP; an amount of 0 leaves both false.
		cw.hpSmoother.increaseValue = cw.hpSmoother.targetValue > player().hp;
		cw.hpSmoother.decreaseValue = cw.hpSmoother.targetValue < player().hp;
		
		cw.hpSmoother.continueAtZero = false;
		
		// Reset
		cw.hpSmoother.reset();
	}
	
	protected void setupXpSmoother(int amount) {
		if(cw.xpSmoother == null) {
			cw.xpSmoother = new Smoother();
			
			// On Value Changed
			cw.xpSmoother.onChangedAction = new Action("On Changed Action") {						
				@Override
				public void execute(Map<String, String> data) {							
					// Player values
					player().exp = cw.xpSmoother.currentIntValue;
				}
			};
			
			// On Value reached
			cw.xpSmoother.onTargetValueAction = new Action("On Target Value Reached Action") {							
				@Override
				public void execute(Map<String, String> data) {		
					
					// Window values
					cw.setup = false;
					
					// XpValues
					cw.xpSmoother.done = true;
					
					// Player values
					player().exp = cw.xpSmoother.targetValue;
				}
			};
			
			// Min value action
			cw.xpSmoother.onMinValueAction = new Action("On Min Value Reached Action") {							
				@Override
				public void execute(Map<String, String> data) {		
					
					/**
					 * Target should be <= 0 but player level 1
					 * Level down, if contiues
					 * Exp max at currentLvl-1 exp
					 * Set exp to 0
					 * Set Target to currentLvl-1 exp
					 * Reset smoother
					 */	
										
					if(cw.xpSmoother.decreaseValue) {
						
						// Continue adding to smoother
						
						// On change execution
						cw.xpSmoother.onChangedAction.execute();
						
						// Boolean states
						boolean requiresLevelDown = cw.xpSmoother.targetValue != 0;
						requiresLevelDown &= player().level > 1 ;
						
						/*
						 * Level down calculation
						 */
						
						// set new values
						if(requiresLevelDown) {
							
							/* 
							 * Remove one exp before leveling down
							 */
							
							player().exp--;
						}
						
						/*
						 * Player level down
						 */
						
						// Level down player to setup
						player().checkLevelUp();
						
						/*
						 * Smoother setup at new level
						 */
						
						// Level down smoother to setup
						cw.xpSmoother.startValue = player().exp;
						cw.xpSmoother.maxValue = player().nextLevelExp;
						// The negative remainder is added to the new level's maximum: a target of
						// -30 with a new nextLevelExp of 100 becomes 70.
						cw.xpSmoother.targetValue += cw.xpSmoother.maxValue;

						// Reset
						cw.xpSmoother.reset();
						
						// If already lvl 1
						if(player().level == 1) {
							// At level 1 there is nothing to drop to, so the animation stops with
							// exp and target both at 0.
							cw.xpSmoother.startValue = 0;
							cw.xpSmoother.targetValue = 0;
							cw.xpSmoother.reset();
							cw.xpSmoother.done = true;
							return;
						}
						
						// Start smoother at new values
						cw.xpSmoother.started = true;
						cw.xpSmoother.done = false;
						cw.setup = false;
					}
				}
			};
			
			// Max value action
			cw.xpSmoother.onMaxValueAction = new Action("On Max Value Reached Actoin") {							
				@Override
				public void execute(Map<String, String> data) {							
					
					/**
					 * Target should be >= Nextlevel but player at top lvl
					 * Level up, if contiues
					 * Exp max at currentLvl+1 exp
					 * Set Target to rest exp
					 * Reset smoother
					 */	
										
					if(cw.xpSmoother.increaseValue) {
						
						// Continue adding to smoother
						
						// On changed execution
						cw.xpSmoother.onChangedAction.execute();
						
						/*
						 * Level up calculation
						 */
						
						// subtract max value
						cw.xpSmoother.targetValue -= cw.xpSmoother.maxValue;
						
						/*
						 * Player level up
						 */
						
						// Level up player to setup
						player().checkLevelUp();
						
						/*
						 * Smoother setup at new level
						 */
						
						// Level up smoother to setup
						cw.xpSmoother.startValue = player().exp;
						cw.xpSmoother.maxValue = player().nextLevelExp;

						// Reset
						cw.xpSmoother.reset();
						
						// Start smoother at new values
						cw.xpSmoother.started = true;
						cw.xpSmoother.done = false;
						cw.setup = false;
					}
				}
			};
		}
		
		// Basic values
		cw.xpSmoother.startValue = player().exp;
		// The target may exceed maxValue or fall below 0; the max and min callbacks above carry
		// the rest into the next or previous level.
		cw.xpSmoother.targetValue = player().exp+amount;		
		
		cw.xpSmoother.stepPercentage = 0.5f;
		cw.xpSmoother.minValue = 0;
		cw.xpSmoother.maxValue = player().nextLevelExp;

		cw.xpSmoother.increaseValue = cw.xpSmoother.targetValue > player().exp;
		cw.xpSmoother.decreaseValue = cw.xpSmoother.targetValue < player().exp;
		
		cw.xpSmoother.continueAtZero = false;
		
		// Reset
		cw.xpSmoother.reset();
	}
	
	/*
	* Player
	* 
	* */
	
	protected Player player() {
		// Looked up on every call, so the helper always works on the container's current player.
		return gp.container.player;
	}
	
}
