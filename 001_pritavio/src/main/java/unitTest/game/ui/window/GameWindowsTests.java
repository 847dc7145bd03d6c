/*
 * Groups the game window tests into one suite, with initialize registering each of the eleven
 * tests with the ATestClass base.
 */
package unitTest.game.ui.window;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class GameWindowsTests extends ATestClass {

    public GameWindowsTests() {
        super("Game windows tests");
    }

    @Override
    public void initialize() throws VerificationException {
        // AdminKeysWaitWhileChatTypesTest and EquipmentFollowsChosenItemTest each create their own
        // playing game panel in build before pressing keys.
        register(new WindowsTakeMouseEventsTest());
        register(new InventoryEnterOnNextTurnsPageTest());
        register(new SavedSkillPointRaisesAttackTest());
        register(new MonsterKillReachesAchievementTest());
        register(new AdminKeysWaitWhileChatTypesTest());
        register(new InventoryOptionLeavesWithItsItemTest());
        register(new ItemInfoShowsInInfoBarTest());
        register(new WindowTakesMouseAfterGameTickTest());
        register(new InventoryReopensOnFirstSlotTest());
        register(new InventoryDropKeepsEveryItemTest());
        register(new EquipmentFollowsChosenItemTest());
    }
}
