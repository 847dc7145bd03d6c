package pritavio.window;

/**
 * Advances state without drawing; GamePanel runs it once per game tick.
 */
public interface IUpdateable {

	public void update();
	
}
