/*
 * Main admin window. initialize builds the panel and controller, initializes the panel before the
 * controller, and shows a window whose closing exits the application. run then starts a background
 * thread once.
 */
package pritavio.admin.window.main;

import java.awt.Dimension;

import javax.swing.JFrame;

import pritavio.manager.log.L;

public class AdminFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	
	private AdminPanel panel;

	private AdminController controller;

	private Thread thread;

	public void initialize() {
		L.debug(getClass(), "Admin Frame - Initialize");
		this.panel = new AdminPanel(this);
		this.controller = new AdminController(this, this.panel);
		this.panel.initialize();
		this.controller.initialize();
		this.setTitle("Pritavio - Admin panel");
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setContentPane(this.panel);
		this.setSize(new Dimension(640, 480));
		this.setLocation(200, 200);
		this.setResizable(false);
		this.setVisible(true);
		L.debug(getClass(), "Admin Frame - Initialize Done");
	}
	
	private void initThread() {
		this.thread = new Thread(new Runnable() {
			@Override
			public void run() {
				controller.syncLogMessages();
			}
		});
	}

	public void run() {
		// The thread is created lazily on the first run call; the isAlive check avoids calling
		// start on a thread still running, which Thread.start would reject.
		if(this.thread == null) {
			initThread();
		}
		if(this.thread.isAlive()) return;
		this.thread.start();
	}
}
