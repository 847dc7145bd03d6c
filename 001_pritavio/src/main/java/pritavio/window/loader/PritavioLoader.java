/*
 * Undecorated, fixed-size 320x280 frame that collects loader tasks into its LoaderPanel and, when
 * run, shows itself and works through them. addTask calls belong before run. run returns at once,
 * while a separate thread calls the panel's update until the task queue is done, logs the elapsed
 * milliseconds and disposes the frame.
 */
package pritavio.window.loader;

import javax.swing.JFrame;

import pritavio.loader.component.LoaderTask;
import pritavio.logic.time.Stopwatch;
import pritavio.manager.log.L;
import pritavio.window.MRFrame;

import lansatec.helper.frame.Frame;

public class PritavioLoader extends MRFrame {
	private static final long serialVersionUID = 1L;

    public static final int WIDTH  = 320;
    public static final int HEIGHT = 280;

    private LoaderPanel lp;

	public PritavioLoader() {
		lp = new LoaderPanel(this);

		setVisible(false);
		setTitle("Pritavio loader");
		// Closing this window exits the whole application.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setContentPane(lp);
		setSize(WIDTH, HEIGHT);
		setResizable(false);
		setLocationRelativeTo(null);

		Frame frame = new Frame();
		frame.hideTitleBar(this);
	}

	/**
	 * Add a new task
	 */
	public void addTask(LoaderTask task) {
		lp.tasks.addTask(task);
	}

	@Override
	public void run() {
		setVisible(true);
		lp.repaint();

		Thread thread = new Thread(new Runnable() {
			public void run() {
				L.info(PritavioLoader.this.getClass(), "Executing tasks.....");
				Stopwatch stopwatch = new Stopwatch();
				stopwatch.start();
				
				while (!lp.tasks.done()) {
					lp.update();
					lp.repaint();
				}

				stopwatch.stop();
				L.info(PritavioLoader.this.getClass(), String.format("Executing loader tasks - DONE! (%d milisec)", stopwatch.diff()));

				dispose();
			}
		});
		thread.start();
	}

}
