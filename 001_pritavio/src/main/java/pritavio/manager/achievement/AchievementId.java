/*
 * Keys for the eight achievements that loadAchievements registers.
 */
package pritavio.manager.achievement;

public enum AchievementId {
	ITEM1, ITEM2, ITEM3, ITEM4, ITEM5, MONSTER1, MONSTER100, MONSTER1M
}
