/*
 * Empty abstract class in the UI package that declares no fields or methods.
 */
package old.game.ui;

public abstract class Action {

}
