/*
 * Groups the game flow tests into one suite, with initialize registering each of the twelve tests
 * in order with the ATestClass base.
 */
package unitTest.game.flow;

import rms.test.exception.VerificationException;
import rms.test.test.ATestClass;

public class GameFlowTests extends ATestClass {

    public GameFlowTests() {
        super("Game flow tests");
    }

    @Override
    public void initialize() throws VerificationException {
        // Several of these set FilePath.SAVE_GAME_LOCATION to a scratch file and set it back in
        // closeGame, and one switches Config.OPTIMIZE off and on again, so these statics pass from
        // test to test.
        register(new NewGameEntersHomeTownTest());
        register(new TrainEntersTrainingIslandTest());
        register(new MapLoadWithoutOptimizeFinishesTest());
        register(new LoaderPreloadKeepsTilesetWholeTest());
        register(new RemoveLeavesSlotEmptyTest());
        register(new EntityAddedWhileGameWalksTest());
        register(new EscapeFromPlayOffersContinueTest());
        register(new MusicSwitchStaysOffTest());
        register(new GreyStartButtonIgnoresClickTest());
        register(new FirstStartWithoutSaveSlotTest());
        register(new GameLoopStartedAgainRunsAloneTest());
        register(new HomeTownDoorAfterTrainingIslandTest());
    }
}
