/*
 * Empty subclass of UIComponent that adds no fields or methods.
 */
package old.game.ui;

public class UILabel extends UIComponent {

}
