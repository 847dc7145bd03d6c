/*
 * Plain mutable holder of two strings, an autoload flag and ten screen coordinates, all public and
 * set by whoever uses it.
 */
package pritavio.game.ui.main_menu.action;

public class GameDataContainer {
    public String text = "";
    public String date = "";
    public int posX, posY, textX, textY, dateX, dateY, autoX, autoY, deleteX, deleteY;
    public boolean autoload;
}
