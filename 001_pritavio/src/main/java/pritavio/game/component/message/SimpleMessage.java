/*
 * Holds one message's text, position and tick counter; a new message starts visible at counter 0,
 * and the float constructor wraps its coordinates in a point.
 */
package pritavio.game.component.message;

import java.awt.geom.Point2D;

public class SimpleMessage {
	
	public String text;
	public Point2D.Float position;
	public int counter;
	public boolean visible;
	
	public SimpleMessage(String text, float posx, float posy) {
		this(text, new Point2D.Float(posx, posy));
	}
	
	public SimpleMessage(String text, Point2D.Float position) {
		this.text = text;
		this.position = position;
		this.counter = 0;
		this.visible = true;
	}
}
