package unitTest.debug.editor;

import java.awt.event.MouseEvent;

import pritavio.game.ui.editor.EditorPanel;
import pritavio.game.ui.editor.window.WorldPart;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;

import unitTest.debug.arena.ADebugGameTest;

/**
 * The shown part scaled to the whole 20 x 20 world, at its offset 1: a click on its last column is
 * past the map and paints nothing, the column before it paints the map's last column.
 */
public class EditorEdgeTileClickTest extends ADebugGameTest {

    private EditorPanel editor;

    public EditorEdgeTileClickTest() {
        super("Editor click on a tile past the map's edge test");
    }

    @Override
    public void build() throws BuildingException {
        editor = openEditor();
        editor.worldPart.resize(20, 20);
        editor.selectorNumber = 3;
    }

    @Override
    public void execute() throws ExecutionException {
        click(19);
        click(18);
        cache.put("last-column", editor.mapTiles[1][19]);
        dispose();
    }

    @Override
    public void verify() throws VerificationException {
        assertCacheInt(3, "last-column");
    }

    private void click(int column) {
        WorldPart part = editor.worldPart;
        int x = part.posX + column * part.tileWidth + part.tileWidth / 2;
        int y = part.posY + part.tileHeight / 2;
        game.gp.mg.mouse.mousePressed(new MouseEvent(game.gp, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false,
                MouseEvent.BUTTON1));
    }

}
