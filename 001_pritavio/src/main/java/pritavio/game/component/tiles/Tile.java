/*
 * Describes one tile kind: index, name, image, and a collision flag that is off by default.
 */
package pritavio.game.component.tiles;

import java.awt.image.BufferedImage;

public class Tile {
	
	public int index;
	public String name;
	public BufferedImage image;
	public boolean collision = false;

}
