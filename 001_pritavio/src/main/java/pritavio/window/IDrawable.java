/*
 * Contract for objects given a Graphics2D both to set up and to draw.
 */
package pritavio.window;

import java.awt.Graphics2D;

public interface IDrawable {

	public void setup(Graphics2D g2);
	public void draw(Graphics2D g2);
	
}
