/*
 * Empty subclass of UIButton, and so also a UIComponent.
 */
package old.game.ui;

public class UIImageButton extends UIButton {

}
