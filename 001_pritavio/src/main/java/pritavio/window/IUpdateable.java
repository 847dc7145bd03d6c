package pritavio.window;

/**
 * Advances state without drawing.
 */
public interface IUpdateable {

	public void update();
	
}
