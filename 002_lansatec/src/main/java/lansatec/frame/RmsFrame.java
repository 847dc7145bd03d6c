package lansatec.frame;

import java.awt.Point;

import javax.swing.JFrame;

import lansatec.helper.frame.Frame;

public abstract class RmsFrame<Panel extends RmsPanel, Controller extends RmsController> extends JFrame {

	private static final long serialVersionUID = 1L;

	protected Panel panel;
	protected Controller controller;

	public RmsFrame() {

	}

	public abstract void initialize();

	/**
	 * Main connection between MVC structure is here
	 *
	 * @param title
	 *            title of the frame
	 * @param panel
	 *            panel that draws the view
	 * @param controller
	 *            control operation between model and view
	 */
	protected void setPanelController(String title, Panel panel, Controller controller) {
		// The order matters: connectMVC wires and initializes both parts before setupFrame makes
		// the frame visible and it starts painting.
		this.panel = panel;
		this.controller = controller;
		connectMVC();
		setupFrame(title);
	}

	protected void connectMVC() {
		// Connect view and control components
		panel.setFrame(this);
		controller.setFrame(this);
		controller.setPanel(panel);

		// After MVC estabilished, initialize also individual components
		panel.initialize();
		controller.initialize();
	}

	protected void setupFrame(String title) {
		// Set up the frame with the panel as its content
		setTitle(title);
		setDefaultCloseOperationToExit();
		setContentPane(panel);
		// The default size is 640x480 and the window stays resizable.
		setSize(640, 480);
		setResizable(true);
		setVisible(true);
	}

	protected void setDefaultCloseOperationToExit() {
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	protected void setDefaultCloseOperationToDispose() {
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	/**
	 * Swing refuses setUndecorated on a frame that is already displayable, so call this before
	 * setupFrame shows the frame.
	 */
	protected Point fullscreen() {
		return new Frame().setToFullscreen(this);
	}

	public Panel panel() {
		return panel;
	}

	public Controller controller() {
		return controller;
	}
}
