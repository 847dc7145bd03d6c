/*
 * Base window, hidden after generateWindow, fixed at 640 by 480 and centred; showWindow reveals it
 * and run does nothing.
 */
package pritavio.window;

import javax.swing.JFrame;

public class MRFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	public void generateWindow() {
		setTitle("Pritavio frame");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setVisible(false);

		setSize(640, 480);
		setResizable(false);
		setLocationRelativeTo(null);
	}

	public void showWindow() {
		setVisible(true);
	}

	public void run() {
	}

}
