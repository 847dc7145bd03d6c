/*
 * Empty UI class with no fields, constructors or methods of its own.
 */
package old.game.ui;

public class UI {

}
