/*
 * Fills a running game with test content on a background thread. run creates and starts that
 * thread once, and the thread calls execute. execute adds a home building if none exists, opens
 * the chat and posts two messages with short pauses, then starts the town background music. The
 * other setup methods (plant field, NPC with dialogue, monkey following the player, world items,
 * achievements, player damage, wall animation) are building blocks a subclass can call from
 * execute. Every placement goes through addEntityToContainer, which sets the world coordinates and
 * adds the entity to gp.container.
 */
package pritavio.debug.game;

import java.util.Map;

import pritavio.entity.Entity;
import pritavio.entity.EntityAssetHelper;
import pritavio.entity._id.ItemId;
import pritavio.entity.animal.pet.Monkey;
import pritavio.entity.building.HomeBuilding;
import pritavio.entity.create.ItemEntityCreator;
import pritavio.entity.environment.plant.CactusPlant;
import pritavio.entity.environment.plant.RaspberryPlantEntity;
import pritavio.entity.item.Item;
import pritavio.entity.npc.GrayNon;
import pritavio.entity.npc.NPC;
import pritavio.game.component.GameComponent;
import pritavio.game.ui.window.DialogueWindow;
import pritavio.game.ui.window.inventory.InventoryAction;
import pritavio.logic.action.Action;
import pritavio.logic.direction.Direction;
import pritavio.manager.achievement.Achievement;
import pritavio.manager.achievement.AchievementId;
import pritavio.manager.log.L;
import pritavio.manager.sound.MusicType;
import pritavio.manager.sound.Sounds;
import pritavio.window.game.GamePanel;

/**
 * Debug thread. Used to create specific game entities for testing.
 *
 */
public class AssetAndActionSpawner extends GameComponent {

    /**
     * Null until the first run call, and it serves as the guard against starting a second thread.
     */
    protected Thread thread;

    public AssetAndActionSpawner ( GamePanel gp ) {
        super(gp);
    }

    protected void execute () throws InterruptedException {

        L.debug(getClass(), "ASSET AND ACTIONS - EXECUTE");

        setupBuildings();
        setupChat();
        Sounds.playBackgroundMusic(MusicType.TOWN);

    }

    public void run () {
        // Nothing here sets thread back to null, so later run calls do nothing even after execute
        // has ended.
        if (thread != null) {
            // thread is running, better to not recreate it
            return;
        }

        initialize();
        thread.start();
    }

    /**
     * Only creates the thread; run must start it.
     */
    protected void initialize () {
        thread = new Thread(new Runnable() {

            @Override
            public void run () {
                try {
                    execute();
                } catch ( IndexOutOfBoundsException  e ) {
                    L.warning(getClass(), "INDEX OUT OF BOUNDS!");
                } catch ( InterruptedException e ) {
                    e.printStackTrace();
                }
            }

        });
    }

    protected void setupBuildings () {
        // Skips when any building exists, so repeating execute does not stack homes. With a tile
        // size of 48, the home goes to (336, 264).
        if (gp.container.buildings.size() != 0) {
            return;
        }

        addHomeBuilding(gp.tileSize() * 7, (int) (gp.tileSize() * 5.5f));
    }

    protected void setupSelectedEntity () {
        if (gp.container.monsters.size() <= 0) {
            return;
        }

        // Shows info for the first monster in the container only.
        Entity monster = gp.container.monsters.get(0);
        monster.showSelectedEntityInfo();
    }

    /**
     * Grants four achievements half a second apart. sleep swallows interruption, so all four are
     * always attempted.
     */
    protected void setupAchievements () throws InterruptedException {
        Achievement.achieve(gp, AchievementId.ITEM1);
        sleep(500);
        Achievement.achieve(gp, AchievementId.ITEM2);
        sleep(500);
        Achievement.achieve(gp, AchievementId.ITEM3);
        sleep(500);
        Achievement.achieve(gp, AchievementId.ITEM4);
    }

    protected void setupWorldItems () {
        new EntityAssetHelper(gp).coin(gp.tileSize() * 12, gp.tileSize() * 4);

        // The four dens form a 2×2 tile block with its top-left corner at (500, 480).
        int x = 500;
        int y = 480;

        new EntityAssetHelper(gp).den(x, y);
        new EntityAssetHelper(gp).den(x, y + gp.tileSize());
        new EntityAssetHelper(gp).den(x + gp.tileSize(), y);
        new EntityAssetHelper(gp).den(x + gp.tileSize(), y + gp.tileSize());

        // This sword's x is four tiles in from the world's right edge. For example, with 50
        // columns and a 48 px tile, 50*48 - 4*48 = 2208.
        new EntityAssetHelper(gp).basicSword(gp.maxWorldCol() * gp.tileSize() - (4 * gp.tileSize()), 800);
        new EntityAssetHelper(gp).basicShield(1150, 800);
        new EntityAssetHelper(gp).basicShirt(1100, 850);
        new EntityAssetHelper(gp).basicSword(1150, 850);
    }

    protected void setupPlantField () {
        // Builds a 5×5 grid, one tile apart, starting at (400, 800). Rows 0 to 3 hold raspberry
        // plants and row 4 holds cacti, 25 plants in all. With a 48 px tile, the cacti sit at y =
        // 992.
        addRaspberryPlant(400 + (gp.tileSize() * 0), 800 + (gp.tileSize() * 0));
        addRaspberryPlant(400 + (gp.tileSize() * 1), 800 + (gp.tileSize() * 0));
        addRaspberryPlant(400 + (gp.tileSize() * 2), 800 + (gp.tileSize() * 0));
        addRaspberryPlant(400 + (gp.tileSize() * 3), 800 + (gp.tileSize() * 0));
        addRaspberryPlant(400 + (gp.tileSize() * 4), 800 + (gp.tileSize() * 0));

        addRaspberryPlant(400 + (gp.tileSize() * 0), 800 + (gp.tileSize() * 1));
        addRaspberryPlant(400 + (gp.tileSize() * 1), 800 + (gp.tileSize() * 1));
        addRaspberryPlant(400 + (gp.tileSize() * 2), 800 + (gp.tileSize() * 1));
        addRaspberryPlant(400 + (gp.tileSize() * 3), 800 + (gp.tileSize() * 1));
        addRaspberryPlant(400 + (gp.tileSize() * 4), 800 + (gp.tileSize() * 1));

        addRaspberryPlant(400 + (gp.tileSize() * 0), 800 + (gp.tileSize() * 2));
        addRaspberryPlant(400 + (gp.tileSize() * 1), 800 + (gp.tileSize() * 2));
        addRaspberryPlant(400 + (gp.tileSize() * 2), 800 + (gp.tileSize() * 2));
        addRaspberryPlant(400 + (gp.tileSize() * 3), 800 + (gp.tileSize() * 2));
        addRaspberryPlant(400 + (gp.tileSize() * 4), 800 + (gp.tileSize() * 2));

        addRaspberryPlant(400 + (gp.tileSize() * 0), 800 + (gp.tileSize() * 3));
        addRaspberryPlant(400 + (gp.tileSize() * 1), 800 + (gp.tileSize() * 3));
        addRaspberryPlant(400 + (gp.tileSize() * 2), 800 + (gp.tileSize() * 3));
        addRaspberryPlant(400 + (gp.tileSize() * 3), 800 + (gp.tileSize() * 3));
        addRaspberryPlant(400 + (gp.tileSize() * 4), 800 + (gp.tileSize() * 3));

        addCactusPlant(400 + (gp.tileSize() * 0), 800 + (gp.tileSize() * 4));
        addCactusPlant(400 + (gp.tileSize() * 1), 800 + (gp.tileSize() * 4));
        addCactusPlant(400 + (gp.tileSize() * 2), 800 + (gp.tileSize() * 4));
        addCactusPlant(400 + (gp.tileSize() * 3), 800 + (gp.tileSize() * 4));
        addCactusPlant(400 + (gp.tileSize() * 4), 800 + (gp.tileSize() * 4));
    }

    protected void setupAnimals () {
        // The cast relies on addMonkey returning the same Monkey it created, since
        // addEntityToContainer returns its argument.
        Monkey monkey = (Monkey) addMonkey(player().worldX, player().worldY); // at place of player
        monkey.target = player();
        monkey.followTarget = true;
    }

    protected void setupNPCs () {
        // Placed at tile column 5, row 20.
        NPC npc = (NPC) addNon(gp.tileSize() * 5, gp.tileSize() * 20);
        npc.showPath = true;

        DialogueWindow.DialogueText dialogue1 = new DialogueWindow.DialogueText();
        dialogue1.text = "Hello there";

        DialogueWindow.DialogueText dialogue2 = new DialogueWindow.DialogueText();
        dialogue2.text = "Let me give you something";

        // Entries 3 and 5 carry an action instead of text. One opens the player's inventory window
        // and the other gives the player a wooden sword.
        DialogueWindow.DialogueText dialogue3 = new DialogueWindow.DialogueText();

        dialogue3.action = new Action("Open player inventory window") {

            @Override
            public void execute ( Map<String, String> data ) {
                new InventoryAction(gp).openWindowWithEntity(player());
            }
        };

        DialogueWindow.DialogueText dialogue4 = new DialogueWindow.DialogueText();
        dialogue4.text = "Here is a basic sword to get you started";

        DialogueWindow.DialogueText dialogue5 = new DialogueWindow.DialogueText();
        dialogue5.action = new Action("Basic sword reward") {

            @Override
            public void execute ( Map<String, String> data ) {
                Item item = new ItemEntityCreator(gp).createItemById(ItemId.BASIC_WOODEN_SWORD); // basic sword ID
                // The new item is set up with onConstruct before the player receives it.
                item.onConstruct();
                player().receiveItem(item);
            }
        };

        DialogueWindow.DialogueText dialogue6 = new DialogueWindow.DialogueText();
        dialogue6.text = "Good luck on your journey!";

        // The order of these adds is the order of the NPC's dialogue: greeting, offer, inventory,
        // sword line, reward, farewell.
        npc.dialogues.add(dialogue1);
        npc.dialogues.add(dialogue2);
        npc.dialogues.add(dialogue3);
        npc.dialogues.add(dialogue4);
        npc.dialogues.add(dialogue5);
        npc.dialogues.add(dialogue6);
    }

    /**
     * Pauses 500 ms before showing the chat, then 250 ms before each message, about one second in
     * all.
     */
    protected void setupChat () {
        sleep(500);
        gp.ui.chat.visible = true;
        sleep(250);
        gp.chat.addGameMessage("Welcome back to Pritavio!");
        sleep(250);
        gp.chat.addSystemMessage("It's been a while");
    }

    protected Entity addHomeBuilding ( int x, int y ) {
        return addEntityToContainer(new HomeBuilding(gp), x, y);
    }

    protected Entity addRaspberryPlant ( int x, int y ) {
        return addEntityToContainer(new RaspberryPlantEntity(gp), x, y);
    }

    protected Entity addCactusPlant ( int x, int y ) {
        return addEntityToContainer(new CactusPlant(gp), x, y);
    }

    protected Entity addMonkey ( float x, float y ) {
        return addEntityToContainer(new Monkey(gp), x, y);
    }

    protected Entity addNon ( float x, float y ) {
        return addEntityToContainer(new GrayNon(gp), x, y);
    }

    protected Entity addEntityToContainer ( Entity entity, float x, float y ) {
        // The default depth is 1.0 for every entity placed without an explicit z.
        return addEntityToContainer(entity, x, y, 1.0f);
    }

    protected Entity addEntityToContainer ( Entity entity, float x, float y, float z ) {
        entity.worldX = x;
        entity.worldY = y;
        entity.worldZ = z;

        // Coordinates are set before the entity is added, so the container receives it already
        // positioned.
        gp.container.addEntity(entity);

        return entity;
    }

    /**
     * Interruption is swallowed, so an interrupt during these pauses does not stop the calling
     * sequence.
     */
    protected void sleep ( int delay ) {
        try {
            Thread.sleep(delay);
        } catch ( InterruptedException exception ) {
        }
    }

    protected void makePlayerDie () throws InterruptedException {
        L.debug(getClass(), "Lower Player HP...");

        // The loop ends only once hp reaches zero or below, checking every two seconds after each
        // 5-damage hit.
        while (player().hp > 0) {
            player().receiveDamage(5);
            sleep(2000);
        }
    }

    protected void playAnimation () throws InterruptedException {
        // Input is disabled for the whole close-then-open wall animation and re-enabled only after
        // the final wait returns.
        gp.mg.keys.disableInput();
        gp.ui.anim.playWallCloseAnimation(Direction.DOWN);
        gp.ui.anim.waitForCloseAnimationToFinish();
        gp.ui.anim.playWallOpenAnimation();
        gp.ui.anim.waitForOpenAnimationToFinish();
        gp.ui.anim.waitForAnimationToFinish();
        gp.mg.keys.enabledInput();
    }

}
