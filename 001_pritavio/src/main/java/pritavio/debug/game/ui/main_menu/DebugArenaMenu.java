/*
 * Runs a two-step debug arena builder inside the main menu. Step one shows a column of monster
 * image buttons whose images follow each monster's animated sprite. The arrow keys move a cursor
 * down the column and past it onto an ENTER button. Enter on a monster adds one of it to a JSON
 * "monsters" array; Enter on ENTER switches subMenu to 2 and runs setup again. Step two's ENTER
 * hands that array to the debug navigator. Key input in step one relies on setup having filled the
 * monster and button lists.
 */
package pritavio.debug.game.ui.main_menu;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pritavio.entity.monster.Monster;
import pritavio.entity.monster.variants.Slime;
import pritavio.entity.monster.variants.Weasle;
import pritavio.game.ui.UIButton;
import pritavio.game.ui.UIComponent;
import pritavio.game.ui.UIImageButton;
import pritavio.game.ui.main_menu.AbstractMenuWindow;
import pritavio.game.ui.main_menu.MainMenu;
import pritavio.logic.action.Action;
import pritavio.manager.font.Fonts;
import pritavio.manager.log.L;
import pritavio.manager.navigation.DebugNavigator;
import pritavio.window.game.GamePanel;

import lansatec.structure.json.JsonArray;
import lansatec.structure.json.JsonObject;

public class DebugArenaMenu extends AbstractMenuWindow {

    /**
     * 1 is the monster selector and 2 the quantity step; it is public so DebugOptionMenu can reset
     * it to 1 on each visit.
     */
    public int subMenu = 1;
    /**
     * One-based position in monsterButtons; the value 999 marks the ENTER button instead of a
     * monster.
     */
    private int selectedIndex = 1;
    
    /**
     * Time in milliseconds of the last pass that updated the sprites; it throttles update.
     */
    private long lastUpdateTime = 0l;
    
    /**
     * Kept parallel to monsterButtons: button i shows monster i's current sprite frame, so both
     * lists must stay the same length.
     */
    private List<Monster> availableMonsters = new ArrayList<Monster>();
    private List<UIImageButton> monsterButtons = new ArrayList<UIImageButton>();
    
    /**
     * Holds the key "monsters", an array of objects with string fields "class" and "quantity".
     */
    private JsonObject monsterJson;
    private UIButton enterButton;

    public DebugArenaMenu(MainMenu mainMenu, GamePanel gp) {
        super(mainMenu, gp);
        this.subMenu = 1;
        this.monsterJson = new JsonObject();
        this.enterButton = new UIButton(gp);
        // Creates the "monsters" array at once, so the ENTER check can read it before the first
        // setup.
        clearJson();
    }
    
    @Override
    public void update() {
        super.update();
        long currentTime = System.currentTimeMillis();
        // Only the work below is throttled, since super.update has already run: with a last pass
        // at 1000, a call at 1003 returns because 1005 > 1003.
        if (this.lastUpdateTime + 5 > currentTime) return;
        this.lastUpdateTime = currentTime;
        
        if (this.subMenu == 1) {
            for (int i = 0 ; i < this.availableMonsters.size() ; i++) {
                this.availableMonsters.get(i).sprite.update();
                // Copies the sprite's current frame into its button on every pass, which animates
                // the selectors.
                this.monsterButtons.get(i).image = this.availableMonsters.get(i).sprite.getSprite();
            }
        }
        
        // The ENTER button is updated in both steps.
        this.enterButton.update();
    }

    @Override
    public void draw(Graphics2D g2) {
        super.draw(g2);
        // The titles are drawn with the inherited g2 field, not with the argument.
        drawTitle();
        drawSubMenuTitle();
        
        if (this.subMenu == 1) {
            for (int i = 0 ; i < this.monsterButtons.size() ; i++) {
                this.monsterButtons.get(i).draw(g2);
            }
        }
        
        this.enterButton.draw(g2);
    }
    
    private void drawSubMenuTitle() {
        String text = this.subMenu == 1 ? "Monster(s) selector" : "Quantity selector";
        this.g2.drawString(text, this.titleX, this.titleY + 50);
    }

    @Override
    public void setup() {
        super.setup();
        this.title = "D-Arena";
        calculateTitlePosition();
        // Runs on every setup, in both steps.
        this.gp.container.setPlayer();
        
        // Step one clears earlier picks each time it is built; step two keeps monsterJson so the
        // picks reach the arena.
        if (this.subMenu == 1) {
            clearData();
            buildMonsterSelectors();
            buildEnterButtonSubMenu1();
        } else if (this.subMenu == 2) {
            // Step two builds no new buttons, so the monster buttons from step one stay in the
            // list and still place ENTER.
            buildQuantitySelectors();
            
            buildEnterButtonSubMenu2();
        }
    }
    
    private void buildEnterButtonSubMenu1() {
        // Needs at least one button; buildMonsterSelectors always adds two.
        UIImageButton lastButton = this.monsterButtons.get(this.monsterButtons.size() - 1);
        buildEnterButtonSubMenu(lastButton, lastButton.height);
        this.enterButton.setAction(new Action("Move to next arena builder") {
            
            @Override
            public void execute(Map<String, String> data) {
                // Stays in step one until at least one monster has been picked.
                if (DebugArenaMenu.this.monsterJson.getArray("monsters").size() == 0) return;
                // subMenu must change before setup runs, so that setup takes the step-two branch.
                DebugArenaMenu.this.subMenu = 2;
                DebugArenaMenu.this.setup();
            }
        });
    }
    
    private void buildEnterButtonSubMenu2() {
        UIImageButton lastButton = this.monsterButtons.get(this.monsterButtons.size() - 1);
        buildEnterButtonSubMenu(lastButton, lastButton.height);
        this.enterButton.setAction(new Action("Move to arena") {
            
            @Override
            public void execute(Map<String, String> data) {
                // The game's own navigator, so it knows the arena is the current map.
                DebugNavigator nav = (DebugNavigator) DebugArenaMenu.this.gp.nav;
                nav.navigateToDebugArena(DebugArenaMenu.this.monsterJson.getArray("monsters"));
            }
        });
    }
    
    private void buildEnterButtonSubMenu(UIComponent lastComponent, int height) {
        // A new button each time, so the old action and hover flag are dropped and the caller sets
        // a new action. Layout example: with a last component at y 250 and 100 high, ENTER sits at
        // y 400, is 50 high and keeps the same x and width. The text starts 5 px in from the left,
        // with its baseline 5 px above the bottom.
        this.enterButton = new UIButton(gp);
        this.enterButton.font = Fonts.Big;
        this.enterButton.strokeThickness = 0;
        this.enterButton.width = lastComponent.width;
        this.enterButton.height = lastComponent.height / 2;
        this.enterButton.posX = lastComponent.posX;
        this.enterButton.posY = lastComponent.posY + height + height / 2;
        this.enterButton.text = "ENTER";
        this.enterButton.textX = this.enterButton.posX + 5;
        this.enterButton.textY = this.enterButton.posY + this.enterButton.height - 5;
    }
    
    /**
     * Step two only logs here and adds no controls.
     */
    private void buildQuantitySelectors() {
        L.debug(this.getClass(), "Build Quantity Selectors");
    }
    
    private void buildMonsterSelectors() {
        this.availableMonsters.clear();
        this.availableMonsters.add(new Slime(this.gp));
        this.availableMonsters.add(new Weasle(this.gp));
        
        this.monsterButtons.clear();
        
        int width = 100;
        int height = 100;
        
        int screenX = this.gp.screenWidth() / 2 - width / 2;
        // Centres the column horizontally and lifts its top by one button height per monster. With
        // a screen height of 600 and two monsters the top is 100, so the buttons sit at 100 and
        // 250, 150 apart.
        int screenY = this.gp.screenHeight() / 2 - height * this.availableMonsters.size();
        
        for (int i = 0 ; i < this.availableMonsters.size() ; i++)  {
            Monster monster = this.availableMonsters.get(i);
            // Runs before the sprite is read below.
            monster.onConstruct();
            UIImageButton button = new UIImageButton(this.gp);
            button.posX = screenX;
            button.posY = screenY + i * (height + height / 2);
            button.width = width;
            button.height = height;
            button.image = this.availableMonsters.get(i).sprite.getSprite();
            button.drawOnHoverFirst = true;
            this.monsterButtons.add(button);
        }
        
        // selectedIndex must be in 1..size here. clearData has reset a leftover 999 from ENTER.
        this.monsterButtons.get(this.selectedIndex - 1).onHover = true;
    }
    
    private void clearData() {
        // Each visit starts with no picks and the cursor on the first monster.
        this.selectedIndex = 1;
        clearJson();
    }
    
    
    // KEY INPUT
    @Override
    public boolean handledKeyInput(KeyEvent event) {
        // Returns true for the arrow keys and Enter, which stops DebugMainMenu from passing them
        // on; any other key returns false and reaches the base menu.
        switch (event.getKeyCode()) {
            case KeyEvent.VK_UP :
                moveCursorUp();
                break;
            case KeyEvent.VK_DOWN :
                moveCursorDown();
                break;
            case KeyEvent.VK_LEFT :
                moveCursorLeft();
                break;
            case KeyEvent.VK_RIGHT :
                moveCursorRight();
                break;
            case KeyEvent.VK_ENTER :
                selectCursorPosition();
                break;
            default :
                return false;
        }
        
        return true;
    }
    
    private void clearJson() {
        // Stores a new empty JsonArray under "monsters"; the ENTER check and selectCursorPosition
        // read that key.
        this.monsterJson.addArray("monsters", new JsonArray());
    }
    
    private void selectCursorPosition() {
        if (this.subMenu == 1) {
            // With ENTER highlighted, Enter runs its action and moves to step two.
            if (this.selectedIndex == 999) {
                this.enterButton.getAction().execute();
                return;
            }
            
            JsonObject json = new JsonObject();
            
            // The class is the monster's name in lower case, and each press counts one.
            json.addString("class", this.availableMonsters.get(this.selectedIndex - 1).name.toLowerCase());
            json.addString("quantity", String.format("%d", 1));
            
            JsonArray monsterArray = this.monsterJson.getArray("monsters");
            
            boolean found = false;
            
            // Merges by class, so picking Slime twice leaves one entry with quantity "2" rather
            // than two entries.
            for (int i = 0 ; i < monsterArray.size() ; i++) {
                JsonObject other = monsterArray.getJsonObjectAt(i);
                if (other.getString("class").contentEquals(json.getString("class"))) {
                    int quantity = Integer.parseInt(other.getString("quantity")) + Integer.parseInt(json.getString("quantity"));
                    other.addString("quantity", String.format("%d", quantity));
                    found = true;
                    break;
                }
            }
            
            if (!found) {
                monsterArray.addJsonObject(json);
            }
            
            L.debug(this.getClass(), "Current setup:");
            L.debug(this.getClass(), this.monsterJson.toJsonString());            
            return;
        } 
        
        // Sub-menu 2 has only ENTER, so Enter there runs its "Move to arena" action.
        this.enterButton.getAction().execute();
    }
    
    /**
     * From ENTER the cursor goes back to the last monster; otherwise it stops at 1. In step two
     * only the hover refresh runs.
     */
    private void moveCursorUp() {
        if (this.subMenu == 1) {
            if (this.selectedIndex == 999) {
                this.selectedIndex = this.monsterButtons.size();
            } else {    
                //-- MOVE UP PART
                if ((this.selectedIndex - 1) >= 1) this.selectedIndex--;
            }
        } 
        
        cursorMoved();
    }
    
    private void moveCursorDown() {
        if (this.subMenu == 1) {
            // With two monsters the cursor goes 1, 2, then 999, and stays at 999 because 1000 > 2
            // and 999 is not 2.
            if ((this.selectedIndex + 1) <= this.monsterButtons.size()) {
                this.selectedIndex++;
            } else if (this.selectedIndex == this.monsterButtons.size()) {
                this.selectedIndex = 999;
            }
        } 
        
        cursorMoved();
    }
    
    /**
     * Left and right move nothing and only refresh the hover flags.
     */
    private void moveCursorLeft() {
        cursorMoved();
    }
    
    /**
     * Same as left: only the hover refresh below runs.
     */
    private void moveCursorRight() {
        cursorMoved();
    }
    
    private void cursorMoved() {
        // ENTER is highlighted only while selectedIndex is 999.
        this.enterButton.onHover = false;
        if (this.selectedIndex == 999) {
            this.enterButton.onHover = true;
        }
        
        if (this.subMenu == 1) {
            // Highlights only button selectedIndex - 1; at 999 that index is 998, so no monster
            // stays highlighted.
            for (int i = 0 ; i < this.monsterButtons.size() ; i++) {
                this.monsterButtons.get(i).onHover = false;
                if ((this.selectedIndex - 1) == i) {
                    this.monsterButtons.get(i).onHover = true;
                }
            }
            return;
        }
    }
}
