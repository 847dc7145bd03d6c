/*
 * Window helpers for a JFrame; in Frame each Point result carries a width and a height.
 */
package lansatec.helper.frame;

import java.awt.GraphicsDevice;
import java.awt.Point;

import javax.swing.JFrame;

public interface IFrame {

	Point setSize(JFrame frame, int width, int height);

	Point setToFullscreen(JFrame frame);

	Point toCenter(JFrame frame);

	void hideTitleBar(JFrame frame);

	GraphicsDevice getGraphicsDevice();

}
