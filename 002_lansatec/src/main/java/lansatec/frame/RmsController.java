package lansatec.frame;

import rms.log.L;

public abstract class RmsController<Frame extends RmsFrame, Panel extends RmsPanel> {

	private Frame frame;
	private Panel panel;

	protected Thread gameThread = null;
	protected Thread backgroundThread = null;

	private long threadDelay;

	/**
	 * This runs from the superclass constructor, before subclass field initializers, so those
	 * initializers can overwrite values set in setDefaultValues.
	 */
	public RmsController() {
		setDefaultValues();
	}

	protected void setDefaultValues() {
	}

	/**
	 * Method used to initiate all MVC specific objects and parameters
	 */
	public abstract void initialize();

	/**
	 * Update method for threaded task. Is called on every loop of the game thread.
	 */
	public abstract void update();

	/**
	 * Default variant of repaint call. Repaints the underlying panel.
	 */
	public void repaint() {
		// panel must already be set through setPanel; RmsFrame.connectMVC does that before
		// initialize.
		panel.repaint();
	}

	public void backgroundUpdate() {
	};

	public void run() {

	};

	/**
	 * Creates the game thread and the background thread; neither is started here. The game thread calls update()
	 * and repaint() and then sleeps for the given delay in milliseconds.
	 */
	protected void initializeThread(long delay) {
		this.threadDelay = delay;
		gameThread = new Thread(new Runnable() {
			@Override
			public void run() {
				onThreadStarted();
				try {
					// The loop ends only when interrupted during sleep. An exception from update
					// or repaint ends the thread without calling the stop hooks.
					while (true) {
						update();
						repaint();
						Thread.sleep(threadDelay);
					}
				} catch (InterruptedException e) {
					// On interrupt, the interrupted hook always runs before the stopped hook.
					onThreadInterrupted();
					onThreadStopped();
				}
			}
		});

		backgroundThread = new Thread(new Runnable() {
			@Override
			public void run() {
				onBackgroundThreadStarted();
				try {
					while (true) {
						backgroundUpdate();
						// The background loop sleeps a fixed 10 ms, whatever delay is given.
						Thread.sleep(10);
					}
				} catch (InterruptedException e) {
					onBackgroundThreadInterrupted();
					onBackgroundThreadStopped();
				}
			}
		});
	}

	protected void onThreadStarted() {
		L.debug(this, "On Thread Started");
	}

	protected void onThreadInterrupted() {
		L.debug(this, "On Thread Interrupted");
	}

	protected void onThreadStopped() {
		L.debug(this, "On Thread Stopped");
	}

	protected void onBackgroundThreadStarted() {
		L.debug(this, "On Background Thread Started");
	}

	protected void onBackgroundThreadInterrupted() {
		L.debug(this, "On Background Thread Interrupted");
	}

	protected void onBackgroundThreadStopped() {
		L.debug(this, "On Background Thread Stopped");
	}

	public void setFrame(Frame frame) {
		this.frame = frame;
	}

	public Frame frame() {
		return frame;
	}

	public void setPanel(Panel panel) {
		this.panel = panel;
	}

	public Panel panel() {
		return panel;
	}
}
