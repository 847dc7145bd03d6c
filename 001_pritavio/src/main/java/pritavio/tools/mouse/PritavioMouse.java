/*
 * Replaces a panel's cursor with a 20x20 image that is loaded once into the shared Images cache
 * and reused afterwards; the hotspot at (0, 0) puts the click point at the image's top-left
 * corner.
 */
package pritavio.tools.mouse;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import pritavio.manager.image.Images;

public class PritavioMouse {
	/**
	 * Apply custom mouse pointer
	 */
	public void applyCustom(JPanel panel) {
		String filePath = "/mouse/mouse_pointer";
		BufferedImage img = null;
		if (!Images.getInstance().containsKey(filePath)) {
			img = Images.getInstance().loadImage(filePath, 20, 20);
		} else {
			img = Images.getInstance().getImage(filePath);
		}
		
        Cursor customCursor = Toolkit.getDefaultToolkit().createCustomCursor(
                img, new Point(0, 0), "blank cursor");
		panel.setCursor(customCursor);
	}	
}
