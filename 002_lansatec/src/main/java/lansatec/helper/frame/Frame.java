/*
 * Helpers that size, maximise, center and undecorate a Swing JFrame, and that pick a screen
 * device. Every Point result holds a width in x and a height in y, not a location.
 */
package lansatec.helper.frame;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class Frame implements IFrame {

	@Override
	public Point setSize(JFrame frame, int width, int height) {
		frame.setSize(width, height);
		return new Point(frame.getWidth(), frame.getHeight());
	}

	@Override
	public Point setToFullscreen(JFrame frame) {
		frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
		// Swing throws IllegalComponentStateException if the frame is already displayable, so call
		// this before the frame is shown.
		frame.setUndecorated(true);

		// Revalidate the layout of the frame
		frame.validate();
		frame.revalidate();

		Toolkit tk = Toolkit.getDefaultToolkit();
		// These are the default toolkit's screen sizes, which can differ from the device chosen by
		// getGraphicsDevice.
		int screenWidth = (int) tk.getScreenSize().getWidth();
		int screenHeight = (int) tk.getScreenSize().getHeight();

		frame.setSize(screenWidth, screenHeight);

		return new Point(screenWidth, screenHeight);
	}

	@Override
	public Point toCenter(JFrame frame) {
		GraphicsDevice gd = getGraphicsDevice();

		int screenWidth = gd.getDisplayMode().getWidth();
		int screenHeight = gd.getDisplayMode().getHeight();

		// For example, a 1920x1080 display and a 640x480 frame give x = 960 - 320 = 640 and y =
		// 540 - 240 = 300.
		int x = (screenWidth / 2) - (frame.getWidth() / 2);
		int y = (screenHeight / 2) - (frame.getHeight() / 2);
		frame.setLocation(x, y);

		return new Point(screenWidth, screenHeight);
	}

	@Override
	public void hideTitleBar(JFrame frame) {
		frame.setUndecorated(true);
	}

	@Override
	public GraphicsDevice getGraphicsDevice() {
		// When more than one screen is attached, the second one is used, not the primary.
		GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		if (devices.length > 1) {
			return devices[1];
		}
		return devices[0];
	}

	/**
	 * Exits the JVM with status -1 after the delay unless the thread is interrupted first; 2500
	 * prints 2.5 seconds.
	 */
	public static void startAutoCloser(long timeInMiliSeconds) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				System.out.println("Auto close in '" + ((float) timeInMiliSeconds) / 1000 + "' seconds...");
				try {
					Thread.sleep(timeInMiliSeconds);
					System.out.println("Time out! Exit!");
					System.exit(-1);
				} catch (InterruptedException e) {
					System.out.println("Auto closer was interrupted!");
				}
			}
		}).start();

	}

}
