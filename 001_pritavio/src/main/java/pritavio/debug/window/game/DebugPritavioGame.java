/*
 * Game window that overwrites the panel built by the base constructor with a DebugGamePanel bound
 * to itself.
 */
package pritavio.debug.window.game;

import pritavio.window.game.PritavioGame;

import rms.output.IOutput;

public class DebugPritavioGame extends PritavioGame {

	private static final long serialVersionUID = 1L;

	public DebugPritavioGame(IOutput output) {
		super(output);
		
		gp = new DebugGamePanel(this);
	}
}
