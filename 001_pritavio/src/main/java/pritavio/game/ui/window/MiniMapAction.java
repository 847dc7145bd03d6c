/*
 * Declares an empty public class with no fields or methods.
 */
package pritavio.game.ui.window;

public class MiniMapAction {
	
}
