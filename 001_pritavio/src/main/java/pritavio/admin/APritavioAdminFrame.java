/*
 * Base window for the admin sub-windows. A subclass's initialize builds its panel and controller,
 * passes them to setPanelAndController, then calls setup to show a fixed-size window.
 */
package pritavio.admin;

import javax.swing.JFrame;

public abstract class APritavioAdminFrame<P extends APritavioAdminPanel<?>, C extends APritavioAdminController<?, ?>> extends JFrame {

	private static final long serialVersionUID = 1L;
	
	private P panel;
	
	private C controller;

	public void initialize() {}
	
	/**
	 * The panel initializes first so its components exist when the controller attaches listeners
	 * to them.
	 */
	protected void setPanelAndController(P panel, C controller) {		
		this.panel = panel;
		this.controller = controller;		
		this.panel().initialize();
		this.controller().initialize();
	}

	/**
	 * Requires setPanelAndController to have run first; DISPOSE_ON_CLOSE closes only this window,
	 * not the application.
	 */
	protected void setup(String title) {
		if(this.panel() == null) {
			throw new RuntimeException("Use 'initialize' function before 'setup'!");
		}
		setTitle(title);		
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setContentPane(panel());
		setSize(640, 480);
		setResizable(false);
		setVisible(true);
	}
	
	protected P panel() {
		return panel;
	}
	
	protected C controller() {
		return controller;
	}
}
