/*
 * Package ids shared by the server and its handlers; GameInteractorApi dispatches incoming
 * packages on these values.
 */
package pritavio.logic.interactor;

public interface IGameInteract {
	
	public static final int DIRECTION = 10;
	public static final int PATH_FINDER = 11;
	
}
