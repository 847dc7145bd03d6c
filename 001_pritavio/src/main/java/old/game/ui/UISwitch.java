/*
 * Empty subclass of UIComponent that adds no fields or methods.
 */
package old.game.ui;

public class UISwitch extends UIComponent {

}
