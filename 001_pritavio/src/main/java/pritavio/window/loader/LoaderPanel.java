/*
 * Loader window content that holds the queue of loader tasks and executes one of them per update
 * call. It exposes the current task's name and message for LoaderUI to draw. Its update is driven
 * in a loop from the loader frame's worker thread until the queue is done.
 */
package pritavio.window.loader;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.loader.component.Keys;
import pritavio.loader.component.LoaderTask;
import pritavio.loader.component.LoaderUI;
import pritavio.loader.component.Mouse;
import pritavio.logic.task.TaskManager;
import pritavio.manager.log.L;
import pritavio.window.MRPanel;

public class LoaderPanel extends MRPanel {

	private static final long serialVersionUID = 1L;

	private PritavioLoader ml;
	public LoaderUI ui;
	public Keys keys;
	public Mouse mouse;
	public TaskManager<LoaderTask> tasks;
	
	public String taskName = null;
	public String taskMessage = null;

	public LoaderPanel(PritavioLoader ml) {
		this.ml = ml;

		setBackground(Color.green);
		setDoubleBuffered(true);

		ui = new LoaderUI(this);
		keys = new Keys(this);
		mouse = new Mouse(this);
		tasks = new TaskManager<LoaderTask>();

		L.debug(getClass(), "Add key listener");
		ml.addKeyListener(keys);
		L.debug(getClass(), "Add mouse listner");
		ml.addMouseListener(mouse);
		ml.addMouseMotionListener(mouse);
		ml.addMouseWheelListener(mouse);
	}

	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);

		ui.draw(g2);
		mouse.draw(g2);
	}

	@Override
	public void update() {
		super.update();

		// Each call takes only the next task, and when the queue is already done it falls through
		// to the reset below. After the task returns, the name, message and ui.setup are cleared
		// and a repaint is requested, so the label shows only while the task runs.
		if (!tasks.done()) {
			taskMessage = null;
			LoaderTask task = tasks.next();
			taskName = task.name;
			ui.setup = false;
			
			repaint();

			L.debug(getClass(), String.format("Executing loader task: %s", taskName));

			try {
				task.execute(this);
			} catch (InterruptedException e) {
			}
		} // if !tasks.done()
		
		taskMessage = null;
		taskName    = null;
		ui.setup    = false;
		repaint();
	}

}
