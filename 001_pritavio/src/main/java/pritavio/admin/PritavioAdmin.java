/*
 * Entry point: builds and shows the main admin window, then calls its run.
 */
package pritavio.admin;

import pritavio.admin.window.main.AdminFrame;

public class PritavioAdmin {

	public static void main(String[] args) {

		AdminFrame frame = new AdminFrame();
		frame.initialize();
		frame.run();

	}

}
