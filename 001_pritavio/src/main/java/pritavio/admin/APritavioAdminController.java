/*
 * Base controller holding the frame and panel given at construction; subclasses reach them through
 * frame() and panel() and override initialize.
 */
package pritavio.admin;

public class APritavioAdminController<F extends APritavioAdminFrame<?, ?>, P extends APritavioAdminPanel<F>> {

	private F frame;
	
	private P panel;
	
	public APritavioAdminController(F frame, P panel) {		
		this.frame = frame;		
		this.panel = panel;		
	}

	public void initialize() {}

	protected F frame() {
		return frame;
	}
	
	protected P panel() {
		return panel;
	}
}
