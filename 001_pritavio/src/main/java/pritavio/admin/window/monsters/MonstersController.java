/*
 * Attaches listeners to the monster window's list and Select button; both handlers only call
 * L.debug.
 */
package pritavio.admin.window.monsters;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pritavio.admin.APritavioAdminController;
import pritavio.manager.log.L;

public class MonstersController extends APritavioAdminController<MonstersFrame, MonstersPanel> {

	public MonstersController(MonstersFrame frame, MonstersPanel panel) {
		super(frame, panel);
	}
	
	@Override
	public void initialize() {
		// valueChanged can fire more than once per selection change, for example while the mouse
		// is dragged; e.getValueIsAdjusting tells the interim events apart.
		this.panel().getMonstersList().addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				L.debug(getClass(), "Monster selected!");
				
			}
		});
		
		this.panel().getSelectButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				L.debug(getClass(), "Select monster!");				
			}
		});
	}
}
