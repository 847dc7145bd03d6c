/*
 * Keeps one shared registry that maps each achievement id to its item. loadAchievements fills the
 * registry, gives each item an image and links the items into unlock chains. achieve marks one
 * item as achieved, unlocks its direct children and reports the event to the game panel. Call
 * loadAchievements before achieve, get or count. Until then the map is empty, so achieve returns
 * false, get returns null and count returns 0.
 */
package pritavio.manager.achievement;

import java.util.HashMap;
import java.util.Map;

import pritavio.manager.image.Images;
import pritavio.window.game.GamePanel;

public class Achievement {

	/**
	 * Created lazily by getInstance and shared by all the static helpers.
	 */
	private static Achievement instance;
	private Map<AchievementId, AchievementItem> items;
	
	public static Achievement getInstance() {
		if (Achievement.instance == null) {
			Achievement.instance = new Achievement();
		}
		return Achievement.instance;
	}

	public static void loadAchievements() {
		Achievement achievement = Achievement.getInstance();
		achievement.items.put(AchievementId.ITEM1, new AchievementItem("Basic Shirt"));
		achievement.items.put(AchievementId.ITEM2, new AchievementItem("Basic Shield"));
		achievement.items.put(AchievementId.ITEM3, new AchievementItem("Basic Sword"));
		achievement.items.put(AchievementId.ITEM4, new AchievementItem("Coin"));
		achievement.items.put(AchievementId.ITEM5, new AchievementItem("Question 1"));
		achievement.items.put(AchievementId.MONSTER1, new AchievementItem("Monster 1 monster"));
		achievement.items.put(AchievementId.MONSTER100, new AchievementItem("Kill 100 monsters"));
		achievement.items.put(AchievementId.MONSTER1M, new AchievementItem("Kill 1m monsters"));
		
		GamePanel gp = null;
		// These lookups must run after the puts above, because get on an id that has not been put
		// returns null and setImage would then throw.
		achievement.items.get(AchievementId.ITEM1).setImage(Images.get("/item/basic_shirt_inventory", gp));
		achievement.items.get(AchievementId.ITEM2).setImage(Images.get("/item/basic_shield_inventory", gp));
		achievement.items.get(AchievementId.ITEM3).setImage(Images.get("/item/basic_sword_inventory", gp));
		achievement.items.get(AchievementId.ITEM4).setImage(Images.get("/item/coin_inventory", gp));
		achievement.items.get(AchievementId.ITEM5).setImage(Images.get("/item/question_mark", gp));
		achievement.items.get(AchievementId.MONSTER1).setImage(Images.get("/monster/slime_down_1", gp));
		achievement.items.get(AchievementId.MONSTER100).setImage(Images.get("/monster/slime_down_1", gp));
		achievement.items.get(AchievementId.MONSTER1M).setImage(Images.get("/monster/slime_down_1", gp));
		
		// Gives the chain ITEM1 → ITEM2 → {ITEM3, ITEM4}. addChild also sets the parent link.
		// ITEM5 gets no parent, so no achieve call in this class unlocks it.
		achievement.items.get(AchievementId.ITEM1).addChild(achievement.items.get(AchievementId.ITEM2));
		achievement.items.get(AchievementId.ITEM2).addChild(achievement.items.get(AchievementId.ITEM3));
		achievement.items.get(AchievementId.ITEM2).addChild(achievement.items.get(AchievementId.ITEM4));
		
		// Gives the chain MONSTER1 → MONSTER100 → MONSTER1M. Achieving MONSTER1 unlocks only
		// MONSTER100, and MONSTER1M stays locked until MONSTER100 is achieved.
		achievement.items.get(AchievementId.MONSTER1).addChild(achievement.items.get(AchievementId.MONSTER100));
		achievement.items.get(AchievementId.MONSTER100).addChild(achievement.items.get(AchievementId.MONSTER1M));
	}
	
	/**
	 * An unknown id returns false before gp is touched. A known id is achieved again on every call
	 * and posts its message again, because nothing here checks isAchieved. gp, its chat, messages,
	 * container.player and ui.achievement must all be non-null.
	 */
	public static boolean achieve(GamePanel gp, AchievementId id) {
		if (!Achievement.getInstance().map().containsKey(id)) {
			return false;
		}
		Achievement.getInstance().map().get(id).achieve();
		String name = Achievement.getInstance().map().get(id).name();
		String msg = String.format("Achievement '%s' reached!", name);
		gp.chat.addGameMessage(msg);
		// Shows the same text as a message placed at the player's world coordinates.
		gp.messages.addMessage(msg, gp.container.player.worldX, gp.container.player.worldY);
		// Sets the two flags that the achievement UI reads after the tree has changed.
		gp.ui.achievement.generateItems = true;
		gp.ui.achievement.setup = false;
		return true;
	}
	
	public static AchievementItem get(AchievementId id) {
		return Achievement.getInstance().map().get(id);
	}
	
	public static int count() {
		return Achievement.getInstance().map().size();
	}
	
	private Achievement() {
		this.items = new HashMap<AchievementId, AchievementItem>();
	}

	/**
	 * Returns the internal map itself, so changes made through it affect the registry.
	 */
	public Map<AchievementId, AchievementItem> map() {
		return this.items;
	}
	
	
}
