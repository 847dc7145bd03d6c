/*
 * Empty subclass of UIComponent; UIImageButton builds on it in turn.
 */
package old.game.ui;

public class UIButton extends UIComponent {

}
