/*
 * Character selection screen offering three preset characters: Wizard, Villager and Warrior.
 * setup() creates the three Player objects once, checks that each spends exactly six stat points,
 * lays out three cards and highlights the selected one by color and font. The Left and Right
 * arrows move the selection and clear the setup flag, Enter hands the chosen Player to the game
 * container and leaves the screen, and Escape returns to the main menu. Each update advances the
 * card animations and three Smoothers, whose current values fill the stat bars drawn under the
 * cards.
 */
package pritavio.game.ui.character_creator;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import pritavio.debug.game.AssetAndActionSpawner;
import pritavio.entity.player.Player;
import pritavio.game.component.GameState;
import pritavio.game.ui.AbstractGameUI;
import pritavio.logic.smooth.Smoother;
import pritavio.manager.font.Fonts;
import pritavio.manager.log.L;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;

public class CharacterCreator extends AbstractGameUI {

    /**
     * Selected card, 1 to 3; it stays 0 until the first setup, where initializeCharacters sets it
     * to 1.
     */
    public int selectedIndex;
    /**
     * Stat budget each preset must spend exactly; it is also the divisor that turns a stat into a
     * bar length.
     */
    private int totalPointsGiven;

    private Player c1;
    private Player c2;
    private Player c3;

    private CharacterCard c1Card;
    private CharacterCard c2Card;
    private CharacterCard c3Card;

    private Smoother sStrength;
    private Smoother sDexterity;
    private Smoother sSpeed;

    private String strengthText;
    private String dexterityText;
    private String speedText;

    private int strengthX;
    private int strengthY;

    private int dexterityX;
    private int dexterityY;

    private int speedX;
    private int speedY;

    // Constructors

    public CharacterCreator(GamePanel gp) {
        super(gp);
        this.selectedIndex = 0;
        this.totalPointsGiven = 6;

        // Counters start one below each offset so the first update shows frame 1; the offsets 30,
        // 25 and 20 give each card its own animation speed.
        this.c1Card = new CharacterCard(gp, "/player/down_", 30, 29);
        this.c2Card = new CharacterCard(gp, "/player/left_", 25, 24);
        this.c3Card = new CharacterCard(gp, "/player/right_", 20, 19);

        this.c1Card.text = "Wizard";
        this.c2Card.text = "Villager";
        this.c3Card.text = "Warrior";

        // Default card size

        this.c1Card.width = 250;
        this.c1Card.height = 350;
        this.c1Card.drawName = true;

        this.c2Card.width = this.c1Card.width;
        this.c2Card.height = this.c1Card.height;
        this.c2Card.drawName = this.c1Card.drawName;

        this.c3Card.width = this.c2Card.width;
        this.c3Card.height = this.c2Card.height;
        this.c3Card.drawName = this.c2Card.drawName;

        this.sStrength = new Smoother();
        this.sDexterity = new Smoother();
        this.sSpeed = new Smoother();
    }

    private void initializeCharacters() {
        // Runs only while a character is missing, so later setups keep the existing players and
        // the current selection.
        if (this.c1 != null && this.c2 != null && this.c3 != null) {
            return;
        }

        this.c1 = new Player(this.gp);
        this.c2 = new Player(this.gp);
        this.c3 = new Player(this.gp);

        // Default texts
        this.c1.name = "Wizard";
        this.c2.name = "Villager";
        this.c3.name = "Warrior";

        // A character can distribute total of 6 points on it's stats!
        // Stats: Strength, Dexterity, Speed

        // Player 1

        this.c1.defaultStrength = 1;
        this.c1.defaultDexterity = 1;
        this.c1.defaultSpeed = 4f;

        // Player 2

        this.c2.defaultStrength = 2;
        this.c2.defaultDexterity = 2;
        this.c2.defaultSpeed = 2f;

        // Player 3

        this.c3.defaultStrength = 4;
        this.c3.defaultDexterity = 1;
        this.c3.defaultSpeed = 1f;

        // Validate characters

        this.validateCharacterStats(this.c1);
        this.validateCharacterStats(this.c2);
        this.validateCharacterStats(this.c3);

        // Choose wizard as default character!

        this.selectedIndex = 1;
        this.selectedCharacterToStats();
    }

    @Override
    public void keyInput(KeyEvent event) {
        super.keyInput(event);

        switch (event.getKeyCode()) {
        case KeyEvent.VK_LEFT:
            // Wraps around: Left from 1 goes to 3, and Right from 3 goes to 1.
            this.selectedIndex = (this.selectedIndex - 1) >= 1 ? this.selectedIndex - 1 : 3;
            // Clears the inherited setup flag; setup() is where card colors, fonts and the stat
            // bar targets follow selectedIndex.
            this.setup = false;
        break;
        case KeyEvent.VK_RIGHT:
            this.selectedIndex = (this.selectedIndex + 1) <= 3 ? this.selectedIndex + 1 : 1;
            this.setup = false;
        break;
        case KeyEvent.VK_ENTER:
            this.useSelectedCharacter();
        break;
        case KeyEvent.VK_ESCAPE:
            this.gp.gameState = GameState.MainMenuState;
        break;
        default:
        break;
        }
    }

    public void useSelectedCharacter() {
        L.debug(getClass(), "Use Selected Character");
        // Update some entities based of the character choosed!

        this.gp.container.player = null;

        if (selectedIndex == 1) this.gp.container.player = this.c1; // Wizard
        else if (selectedIndex == 2) this.gp.container.player = this.c2; // Villager
        else if (selectedIndex == 3) this.gp.container.player = this.c3; // Warrior

        // Null here means selectedIndex is outside 1 to 3, or the chosen character field is still
        // null because initializeCharacters has not run.
        if (this.gp.container.player == null) {
            throw new RuntimeException("Could not find selected character!");
        }

        // Places the chosen player at tile (11, 11) with worldZ 10 before the game is saved, e.g.
        // 528, 528 with 48 px tiles.
        this.gp.container.player.worldX = this.gp.tileSize() * 11;
        this.gp.container.player.worldY = this.gp.tileSize() * 11;
        this.gp.container.player.worldZ = 10;

        this.gp.mg.saveGame();

        // Then navigate to next state...

        this.gp.nav.navigateToHomeTown();
        this.runDebugWorldSetupThread();
    }

    protected void runDebugWorldSetupThread() {
        AssetAndActionSpawner spawner = new AssetAndActionSpawner(this.gp);
        spawner.run();
    }

    @Override
    public void update() {
        this.updateStats();
        this.updateImageSprites();
    }

    private void updateStats() {
        this.sStrength.update();
        this.sDexterity.update();
        this.sSpeed.update();
    }

    private void updateImageSprites() {
        this.c1Card.update();
        this.c2Card.update();
        this.c3Card.update();
    }

    @Override
    public void setup() {
        super.setup();

        // Initialize main characters
        this.initializeCharacters();

        // Load character image sprites

        this.c1Card.setup = this.c3Card.setup = this.c2Card.setup = false;
        // On the first setup, this single update moves each card counter from offset - 1 to
        // offset, so the first sprite is loaded before anything is drawn.
        this.updateImageSprites();

        // Stat smoothers values

        this.selectedCharacterToStats(); // Default stat values of selected character

        // Calculate card colors and update section fonts

        this.calculateCardColors();
        this.calculateCardFonts();

        // Calculate card positions

        this.calculateCardPositions();

        // Stat labels left of the stat bars

        this.g2.setFont(Fonts.SmallB); // For better text xy calculations

        int offsetX = 20;

        this.strengthText = "Strength";

        // Labels end left of the bars, which start at x 700: each x is 700 minus twice the
        // centering offset minus 20 px. SmallB is set first because drawStatsBars draws the labels
        // with that font.
        this.strengthX = 700 - UI.getXoffsetCenterText(this.g2, this.strengthText) * 2 - offsetX;
        // Label baselines at 640, 690 and 740 sit 20 px below the tops of the bars at 620, 670 and
        // 720, matching the 50 px step in drawStatsBars.
        this.strengthY = 640;

        this.dexterityText = "Dexterity";

        this.dexterityX = 700 - UI.getXoffsetCenterText(this.g2, this.dexterityText) * 2 - offsetX;
        this.dexterityY = this.strengthY + 50;

        this.speedText = "Speed";

        this.speedX = 700 - UI.getXoffsetCenterText(this.g2, this.speedText) * 2 - offsetX;
        this.speedY = this.dexterityY + 50;
    }

    private void selectedCharacterToStats() {
        if (selectedIndex == 1) {
            this.setSmootherForCharacter(this.c1);
        } else if (selectedIndex == 2) {
            this.setSmootherForCharacter(this.c2);
        } else if (selectedIndex == 3) {
            this.setSmootherForCharacter(this.c3);
        }
    }

    private void setSmootherForCharacter(Player character) {
        // The float divisor keeps the share fractional: Warrior strength 4 gives 4 / 6 * 600 = 400
        // px, Villager dexterity 2 gives 200 px and Wizard speed 4.0 gives 400 px. The maxValue
        // read here is the smoother's value before setSmootherToTarget sets it to 600.
        float div = this.totalPointsGiven;
        this.setSmootherToTarget(this.sStrength, (int) ((character.defaultStrength / div) * this.sStrength.maxValue));
        this.setSmootherToTarget(this.sDexterity, (int) ((character.defaultDexterity / div) * this.sDexterity.maxValue));
        this.setSmootherToTarget(this.sSpeed, (int) ((character.defaultSpeed / div) * this.sSpeed.maxValue));
    }

    private void setSmootherToTarget(Smoother smoother, int targetValue) {
        smoother.minValue = 0;
        smoother.maxValue = 600;
        smoother.stepPercentage = 1.5f;
        // Starting from currentIntValue lets a bar move on from wherever it is now when the
        // selection changes mid-animation.
        smoother.startValue = smoother.currentIntValue;
        smoother.targetValue = targetValue;
        // Exactly one flag is true when the target differs from the start; both are false when
        // they are equal, e.g. when switching between two characters with the same stat.
        smoother.increaseValue = smoother.targetValue > smoother.startValue ? true : false;
        smoother.decreaseValue = smoother.targetValue < smoother.startValue ? true : false;
        smoother.done = false;
    }

    @Override
    public void draw(Graphics2D g2) {
        // Cards and bars are drawn with the g2 field, while the prompt below uses the g2 argument.
        super.draw(g2);

        this.drawCards();
        this.drawStatsBars();

        // Draw select text

        g2.setFont(Fonts.BigB);
        g2.drawString("Press 'Enter' to select!", (this.gp.screenWidth() / 2) - 150, this.gp.screenHeight() - 30);
    }

    private void drawStatsBars() {
        int posX = 700;
        int posY = 620;
        int height = 30;

        this.g2.setColor(Color.gray);
        // Gray panel behind the three bars and labels: it starts at x 550, y 600, is maxValue +
        // 200 wide (800 when maxValue is 600) and 250 high.
        this.g2.fillRoundRect(posX - 150, posY - 20, this.sStrength.maxValue + 200, 250, 10, 10);
        this.g2.setFont(Fonts.SmallB);

        // Strengh

        this.drawProgressBar(posX, posY, this.sStrength.maxValue, height, this.sStrength.maxValue - this.sStrength.currentIntValue,
                Color.black, Color.red);
        this.g2.drawString(this.strengthText, this.strengthX, this.strengthY);

        // Dexterity

        posY = posY + height + 20;
        // Passing maxValue - currentIntValue as the unfilled width makes the colored bar exactly
        // currentIntValue px long; each bar sits height + 20 = 50 px below the previous one.
        this.drawProgressBar(posX, posY, this.sDexterity.maxValue, height, this.sDexterity.maxValue - this.sDexterity.currentIntValue,
                Color.black, Color.yellow);
        this.g2.drawString(this.dexterityText, this.dexterityX, this.dexterityY);

        // Speed

        posY = posY + height + 20;
        this.drawProgressBar(posX, posY, this.sSpeed.maxValue, height, this.sSpeed.maxValue - this.sSpeed.currentIntValue,
                Color.black, Color.green);
        this.g2.drawString(this.speedText, this.speedX, this.speedY);
    }

    /**
     * unfilledWidth is the unfilled part, so the front bar is width - unfilledWidth long. Callers pass
     * maxValue - current, which fills current px, e.g. 400 of 600.
     */
    private void drawProgressBar(int posX, int posY, int width, int height, int unfilledWidth, Color backColor, Color frontColor) {
        this.g2.setColor(backColor);
        this.g2.fillRoundRect(posX, posY, width, height, 5, 5);
        this.g2.setColor(frontColor);
        this.g2.fillRoundRect(posX, posY, width - unfilledWidth, height, 5, 5);
    }

    private void drawCards() {
        this.c1Card.draw(g2);
        this.c2Card.draw(g2);
        this.c3Card.draw(g2);
    }

    protected void calculateCardColors() {
        // The selected card is orange and the others are white; calculateCardFonts makes the same
        // split with MediumB and Small.
        this.c1Card.color = selectedIndex == 1 ? Color.orange : Color.white;
        this.c2Card.color = selectedIndex == 2 ? Color.orange : Color.white;
        this.c3Card.color = selectedIndex == 3 ? Color.orange : Color.white;
    }

    private void calculateCardFonts() {
        // Fonts.loadFonts runs on every setup, before the static fonts below are read.
        Fonts.loadFonts();
        this.c1Card.font = selectedIndex == 1 ? Fonts.MediumB : Fonts.Small;
        this.c2Card.font = selectedIndex == 2 ? Fonts.MediumB : Fonts.Small;
        this.c3Card.font = selectedIndex == 3 ? Fonts.MediumB : Fonts.Small;
    }

    protected void calculateCardPositions() {
        // Cards are 250 px apart. With width 250 on a 1920 px screen, the middle card starts at
        // 835, the left at 835 - 250 - 250 = 335 and the right at 960 + 125 + 250 = 1335. All
        // offsets use c2Card's width, so the spacing holds only while the three widths match.
        int padding = 250;

        // Very first character
        this.c1Card.posX = (this.gp.screenWidth() / 2) - (this.c2Card.width / 2) - padding - this.c1Card.width;
        this.c1Card.posY = 150;

        // Second must be on center
        this.c2Card.posX = (this.gp.screenWidth() / 2) - (this.c2Card.width / 2);
        this.c2Card.posY = this.c1Card.posY;

        // Third character
        this.c3Card.posX = (this.gp.screenWidth() / 2) + (this.c2Card.width / 2) + padding;
        this.c3Card.posY = this.c2Card.posY;
    }

    private void validateCharacterStats(Player player) {
        int total = 0;
        total += player.defaultStrength;
        total += player.defaultDexterity;
        // Speed is a float, so total += defaultSpeed narrows back to int: speed 1.5 with 2 and 2
        // gives a total of 5, not 5.5. Wizard 1 + 1 + 4, Villager 2 + 2 + 2 and Warrior 4 + 1 + 1
        // each make 6 and pass.
        total += player.defaultSpeed;

        // Checks run in order and report at most one problem: non-positive speed first, then
        // overspending, then underspending.
        if (player.defaultSpeed <= 0) {
            this.invalidCharacterStats(player, String.format("Player (%s) speed can't be zero! (%.1f)", player.name, player.defaultSpeed));

        } else if (total > this.totalPointsGiven) {
            this.invalidCharacterStats(player, String.format("Total points given: %d (%d)", total, this.totalPointsGiven));

        } else if (total != this.totalPointsGiven) {
            this.invalidCharacterStats(player, String.format("Not all points are given: %d (%d)", total, this.totalPointsGiven));
        }
    }

    /**
     * Only logs and shows a modal message with no parent window. It does not change the player or
     * stop character creation, so setup continues once the dialog is closed.
     */
    private void invalidCharacterStats(Player player, String message) {
        L.debug(this.getClass(), String.format("Character Creator - Player '%s' validation!", player.name));
        L.debug(this.getClass(), message);

        JOptionPane.showMessageDialog(null, "Invalid character stats!");
    }
}
