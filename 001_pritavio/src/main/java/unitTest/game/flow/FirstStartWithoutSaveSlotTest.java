/*
 * Runs only the loader's save check and not a full load. An anonymous LoadGameFromFileTask
 * subclass calls validateGameJson with an empty JsonObject. The test then reads the firstStart
 * flag that the check left in game.data.
 */
package unitTest.game.flow;

import pritavio.loader.component.task.LoadGameFromFileTask;
import pritavio.window.game.PritavioGame;

import rms.output.NoOutput;
import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

import lansatec.structure.json.JsonObject;

/**
 * Loading with no save file, so no save slot: the loader records a first start.
 */
public class FirstStartWithoutSaveSlotTest extends AUnitTest {
    private PritavioGame game;

    public FirstStartWithoutSaveSlotTest() {
        super("First start without a save slot");
    }

    @Override
    public void build() throws BuildingException {
        // The game is built without generating a window.
        game = new PritavioGame(new NoOutput());
    }

    @Override
    public void execute() throws ExecutionException {
        try {
            // The double braces run validateGameJson inside the subclass's constructor, which is
            // where the InterruptedException caught below comes from.
            new LoadGameFromFileTask(game) {{ validateGameJson(new JsonObject()); }};
        } catch (InterruptedException e) {
            throw new ExecutionException(e.getMessage());
        }
        cache.put("first", game.data.get("firstStart"));
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(true, "first");
    }
}
