/*
 * Opens the player list window. initialize builds the panel, then a controller tied to this frame
 * and that panel, registers both, and calls setup with the window title.
 */
package pritavio.admin.window.player.list;

import pritavio.admin.APritavioAdminFrame;

/**
 * Frame to manage players in the game
 */
public class PlayersFrame extends APritavioAdminFrame<PlayersPanel, PlayersController> {

	/**
	 * Default serial version UID
	 */
	private static final long serialVersionUID = 1L;
	
	public PlayersFrame() {

    }

    @Override
    public void initialize() {
		PlayersPanel panel = new PlayersPanel(this);
		PlayersController controller = new PlayersController(this, panel);
		
		setPanelAndController(panel, controller);
        setup("Player frame - Select a player to interact with");
    }

}
