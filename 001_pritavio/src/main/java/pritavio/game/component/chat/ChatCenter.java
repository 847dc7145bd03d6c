package pritavio.game.component.chat;

import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;

public class ChatCenter extends GameComponent {
	
	/** Model used to pass association of command */
	public static class AlcModel {}//TODO: implement ALC command association
	
	/**
	 * Initialize the ChatCenter
	 * @param gp is the GamePanel instance
	 */
	public ChatCenter(GamePanel gp) {
		super(gp);
	}
	
	/**
	 * Do check if given String is intended to be a command. 
	 * Meaning it starts with the character: '/'
	 * @param line to do the check
	 * @return true if the line is a command. Otherwise false
	 */
	public boolean hasCommand(String line) {
		// An empty line is not a command. A null line throws NullPointerException.
		return line.startsWith("/");
	}
	
	/**
	 * Executes the given command. 
	 * @param command the command line to execute
	 * @param association to get the command related entries
	 * @return true if executed successful. Otherwise false
	 */
	public boolean executeCommand(String command, AlcModel association) {
		// Lines that do not start with '/' are rejected before anything else is done.
		if (!hasCommand(command)) return false;
		
		
		return false;
	}
}
