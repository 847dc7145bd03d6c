/*
 * Holds the in-game UI windows and screen panels, all built once from the same GamePanel, and
 * sends update and draw calls to the ones that match the panel's current game state. The main
 * menu, character creation and editor states each drive a single panel, while the play-related
 * states drive the whole window set. Drawing runs the base UI's draw first, then the panels for
 * the state, then the debug overlay. A debugging flag turns on text overlays for FPS, world
 * position, worker tasks and entity counts. closeOpenWindow lets a caller dismiss one visible
 * window per call during play.
 */
package pritavio.game.component;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.entity.Entity;
import pritavio.entity.player.Player;
import pritavio.game.Struct;
import pritavio.game.ui.EntityInfoWindow;
import pritavio.game.ui.character_creator.CharacterCreator;
import pritavio.game.ui.editor.EditorPanel;
import pritavio.game.ui.main_menu.MainMenu;
import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.game.ui.window.ChatWindow;
import pritavio.game.ui.window.DialogueWindow;
import pritavio.game.ui.window.MiniMap;
import pritavio.game.ui.window.MoneyWindow;
import pritavio.game.ui.window.PlayerDiedWindow;
import pritavio.game.ui.window.achievement.AchievementWindow;
import pritavio.game.ui.window.animation.AnimationWindow;
import pritavio.game.ui.window.character.CharacterWindow;
import pritavio.game.ui.window.inventory.InventoryOptionWindow;
import pritavio.game.ui.window.inventory.InventoryWindow;
import pritavio.game.ui.window.skillpoint.SkillPointWindow;
import pritavio.game.ui.window.stats.StatsWindow;
import pritavio.manager.font.Fonts;
import pritavio.window.UI;
import pritavio.window.game.GamePanel;
import pritavio.window.game.PritavioGame;
import pritavio.worker.Worker;

public class GameUI extends UI {




    private GamePanel gp;

    /**
     * Gates drawDebugging, drawEntityList, drawGameState and drawFpsTimes; each of them returns at
     * once while this is false.
     */
    public boolean debugging = false;



    // Canvas', that are pretty specific, but not to a side menu
    public EditorPanel editor;
    public MainMenu mm;
    public CharacterCreator cc;

    // Side menu and main menu related panels, everything mostly UI related
    public AnimationWindow anim;
    public AchievementWindow achievement;
    public CharacterWindow character;
    public ChatWindow chat;
    public DialogueWindow dialogue;
    public EntityInfoWindow entityInfo;
    public InventoryWindow inventory;
    public InventoryOptionWindow inventoryOption;
    public PlayerDiedWindow playerDied;
    public MiniMap miniMap;
    public MoneyWindow money;
    public StatsWindow stats;
    public SkillPointWindow skillPoints;



    /**
     * Every panel and window is created up front, so none of the public fields is null after
     * construction.
     */
    public GameUI(GamePanel gp) {
        this.gp = gp;

        this.editor = new EditorPanel(gp);
        this.mm = new MainMenu(gp);
        this.cc = new CharacterCreator(gp);

        this.achievement = new AchievementWindow(gp);
        this.anim = new AnimationWindow(gp);
        this.character = new CharacterWindow(gp);
        this.chat = new ChatWindow(gp);
        this.dialogue = new DialogueWindow(gp);
        this.entityInfo = new EntityInfoWindow(gp);
        this.inventory = new InventoryWindow(gp);
        this.inventoryOption = new InventoryOptionWindow(gp);
        this.playerDied = new PlayerDiedWindow(gp);
        this.miniMap = new MiniMap(gp);
        this.money = new MoneyWindow(gp);
        this.stats = new StatsWindow(gp);
        this.skillPoints = new SkillPointWindow(gp);


    }

    public void update() {

        // LoadingState is handled here but not in draw, so during loading the windows keep
        // updating without being painted.
        switch(gp.gameState) {

            case MainMenuState -> mm.update();
            case CharacterCreation -> cc.update();
            case EditorState -> editor.update();

            case LoadingState,PlayState,PauseState,DialogueState -> {
                anim.update();
                achievement.update();
                character.update();
                chat.update();
                dialogue.update();
                entityInfo.update();
                inventory.update();
                inventoryOption.update();
                playerDied.update();
                miniMap.update();
                money.update();
                stats.update();
                skillPoints.update();
            }



            // Any other state updates no panel at all.
            default -> {}

        };

    }

    @Override
    public void setup(Graphics2D g2) {
        super.setup(g2);

        // The colour is compared by reference, and only a white background switches the font
        // colour to black; otherwise fontColor keeps whatever value it had after super.setup.
        if(gp.getBackground() == Color.white) {
            fontColor = Color.black;
        };


    }

    public void draw(Graphics2D g2) {
        super.draw(g2);

        // Cases are exclusive, so exactly one group of panels is drawn per frame, or none for
        // other states.
        switch(gp.gameState) {

            case MainMenuState      -> mm.draw(g2);
            case CharacterCreation  -> cc.draw(g2);
            case EditorState        -> editor.draw(g2);

            // Painting order decides layering: later calls paint over earlier ones, so skillPoints
            // ends up on top and chat at the bottom.
            case PlayState, PauseState, DialogueState -> {
                chat.draw(g2);
                miniMap.draw(g2);
                character.draw(g2);
                entityInfo.draw(g2);
                playerDied.draw(g2);
                stats.draw(g2);
                inventory.draw(g2);
                inventoryOption.draw(g2);
                money.draw(g2);
                dialogue.draw(g2);
                anim.draw(g2);
                achievement.draw(g2);
                skillPoints.draw(g2);

            }

            default -> {}

        };

        // Runs after the state panels so the debug text lies over them; it draws with the
        // inherited g2 field, not the draw parameter.
        drawDebugging();

    }


    protected void drawDebugging() {
        if(!debugging) return;

        drawFps();

        // Lines step down 15 pixels each from y = 100; after the three world lines posY is 145, so
        // "Task Manager:" sits at (50, 145) and its sub-lines are indented to x = 65.
        int posX = 50;
        int posY = 100;

        g2.setColor(fontColor);
        g2.setFont(font_16);

        g2.drawString(String.format("World: [%dx%d]", gp.maxWorldCol(), gp.maxWorldRow()), posX, posY); posY+=15;
        g2.drawString(String.format("Position: %.2f, %.2f, %.2f", player().worldX, player().worldY, player().worldZ), posX, posY); posY+=15;
        // Converts the position to tiles, for example worldX 480 with a tile size of 48 shows
        // 10.00.
        g2.drawString(String.format("Position: %.2f, %.2f", player().worldX/gp.tileSize(), player().worldY/gp.tileSize()), posX, posY); posY+=15;

        g2.drawString("Task Manager:", posX, posY); posX += 15; posY += 15;
        g2.drawString(String.format("Task count: %d", gp.worker.taskCount()), posX, posY); posY += 15;
        g2.drawString(String.format("Worker count: %d", gp.worker.workerCount()), posX, posY); posY += 15;

        // Priority workers are listed first, numbered from 1, then the regular workers, each also
        // numbered from 1.
        for(int idx = 0; idx < gp.worker.prioWorkerCount(); idx++) {
            Worker worker = gp.worker.getPrio(idx);
            g2.drawString(String.format("Prio Worker %d has %d tasks.", idx + 1, worker.taskCount()), posX, posY);
            posY += 15;
        }

        for(int idx = 0; idx < gp.worker.workerCount(); idx++) {
            Worker worker = gp.worker.get(idx);
            g2.drawString(String.format("Worker %d has %d tasks.", idx + 1, worker.taskCount()), posX, posY); posY += 15;
        }

        // Moves back to x = 50 for the entity total, then indents the per-type counts below it by
        // 15 again.
        posX = posX - 15;
        g2.drawString(String.format("Entity count: %d", gp.container.entities.size()), posX, posY); posY+=15; posX+=15;
        g2.drawString(String.format("Player count: %d", gp.container.players.size()), posX, posY); posY+=15;
        g2.drawString(String.format("Monster count: %d", gp.container.monsters.size()), posX, posY); posY+=15;
        g2.drawString(String.format("Npc count: %d", gp.container.npcs.size()), posX, posY); posY+=15;
        g2.drawString(String.format("Object count: %d", gp.container.items.size()), posX, posY); posY+=15;
        g2.drawString(String.format("Building count: %d", gp.container.buildings.size()), posX, posY); posY+=15;
        g2.drawString(String.format("Environment count: %d", gp.container.environment.size()), posX, posY); posY+=15;
        g2.drawString(String.format("Projectile count: %d", gp.container.projectiles.size()), posX, posY); posY+=15;

        posX = posX - 15;
    }

    /**
     * Sets no font or colour of its own, so it uses whatever state g2 was left in.
     */
    public void drawEntityList() {
        if(!debugging) return;

        int posX = 15;
        int posY = 400;

        Entity entity = null;
        // Walks the list backwards, so with three entities "Entity [3]" lands at y = 400, then [2]
        // at 415 and [1] at 430.
        for(int idx = gp.container.entities.size() - 1; idx >= 0; idx--) {
            entity = gp.container.entities.get(idx);
            g2.drawString("Entity [" + (idx + 1) + "]: " + entity.getClass().getSimpleName(), posX, posY); posY+=15;
        }

    }

    public void drawGameState(GameState state) {
        if(!debugging) return;

        // Anchored to the right edge, for example a 1280-pixel-wide screen puts the label at x =
        // 1130.
        final int posX = gp.screenWidth() - 150;
        int posY = 40;

        g2.setFont(Fonts.Small);
        g2.setColor(Color.gray);

        String text = Struct.gameStateToString(state);
        g2.drawString(text+" State", posX, posY);

    }

    public void drawFpsTimes() {
        if(!debugging) return;

        g2.setFont(Fonts.SmallB);
        g2.setColor(Color.white);

        // Shows the update and draw averages as "update / draw", 100 pixels in from the right
        // edge.
        g2.drawString(String.format("%d / %d", gp.updateAverage, gp.drawTimeAverage), gp.screenWidth() - 100, 50);

    }

    /**
     * Has no debugging check of its own. It is only reached through drawDebugging. The shown
     * target is always PritavioGame.FPS.
     */
    protected void drawFps() {
        g2.setColor(fontColor);
        g2.setFont(font_20);

        int fps = gp.mg.currentFPS;
        int targetFps = PritavioGame.FPS;

        // With 58 current frames and a target of 60 this reads "FPS: 58 / 60".
        String txt = "FPS: "+fps+" / "+targetFps;
        g2.drawString(txt, 50, 50);

    }




    public boolean closeOpenWindow() {
        // Outside PlayState nothing is closed and false is returned.
        if(gp.gameState != GameState.PlayState) return false;

        // Closes only the first visible window in this priority order, so repeated calls close
        // windows one at a time, from skill points down to chat.
        if(gp.ui.skillPoints.isVisible()) closeWindow(gp.ui.skillPoints);
        else if(gp.ui.entityInfo.isVisible()) closeWindow(gp.ui.entityInfo);
        else if(gp.ui.playerDied.isVisible()) closeWindow(gp.ui.playerDied);
        else if(gp.ui.achievement.isVisible()) closeWindow(gp.ui.achievement);
        else if(gp.ui.inventoryOption.isVisible()) closeWindow(gp.ui.inventoryOption);
        else if(gp.ui.inventory.isVisible()) closeWindow(gp.ui.inventory);
        else if(gp.ui.stats.isVisible()) closeWindow(gp.ui.stats);
        else if(gp.ui.miniMap.isVisible()) closeWindow(gp.ui.miniMap);
        else if(gp.ui.chat.isVisible()) closeWindow(gp.ui.chat);
        else return false;

        // True means a window was closed on this call.
        return true;
    }

    protected void closeWindow(AbstractGameUIWindow window) {
        window.closeWindow();
    }


    protected Player player() {
        return gp.container.player;
    }

}
