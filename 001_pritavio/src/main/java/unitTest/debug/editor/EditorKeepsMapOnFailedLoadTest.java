package unitTest.debug.editor;

import pritavio.game.ui.editor.EditorPanel;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.debug.arena.ADebugGameTest;

/**
 * A plain map file that cannot be read, here one named in the chooser that does not exist, leaves
 * the editor's map as it was and keeps no path that a later save would write to.
 */
public class EditorKeepsMapOnFailedLoadTest extends ADebugGameTest {

    private EditorPanel editor;

    public EditorKeepsMapOnFailedLoadTest() {
        super("Editor keeps its map when a map file cannot be read test");
    }

    @Override
    public void build() throws BuildingException {
        editor = openEditor();
    }

    @Override
    public void execute() throws ExecutionException {
        editor.loadMap("./data/map/no-such-map.txt");
        cache.put("rows", editor.mapTiles.length);
        cache.put("world-rows", editor.maxWorldRows);
        cache.put("path", editor.filePath == null ? "none" : editor.filePath);
        dispose();
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(20, "rows");
        assertCacheInt(20, "world-rows");
        assertCacheString("none", "path");
    }

}
