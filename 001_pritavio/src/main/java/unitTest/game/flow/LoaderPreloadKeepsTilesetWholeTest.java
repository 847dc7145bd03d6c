package unitTest.game.flow;

import java.awt.image.RasterFormatException;

import pritavio.entity.environment.Tree;
import pritavio.game.FilePath;
import pritavio.loader.component.task.PreloadImagesIntoImageManager;
import pritavio.manager.image.Images;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.game.entity.AGameTest;

/**
 * The full loader (OPTIMIZE off) preloads both tilesets from the classpath, and the cached
 * tileset stays whole, so the entity models it verifies next can cut their sprites from it.
 */
public class LoaderPreloadKeepsTilesetWholeTest extends AGameTest {

    public LoaderPreloadKeepsTilesetWholeTest() {
        super("Loader preload keeps tileset whole test");
    }

    @Override
    public void build() throws BuildingException {
        createGamePanel();
    }

    @Override
    public void execute() throws ExecutionException {
        new PreloadImagesIntoImageManager(gamePanel().mg).execute();
        cache.put("tileset2", Images.getInstance().getImage(FilePath.RES_TILESET2) != null);
        try {
            new Tree(gamePanel()).onConstruct();
            cache.put("tree", true);
        } catch (RasterFormatException e) {
            cache.put("tree", false);
        }
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheBool(true, "tileset2");
        assertCacheBool(true, "tree");
    }
}
