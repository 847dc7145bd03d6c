/*
 * Fixed AWT colours that tell entity kinds apart on the minimap and in chat; NPC, monster and
 * player use the same colour in both places.
 */
package pritavio.game;

import java.awt.Color;

public class Colors {
	// minimap
	public static final Color MINI_MAP_NPC = Color.gray;
	public static final Color MINI_MAP_MONSTER = Color.pink;
	public static final Color MINI_MAP_PLAYER = Color.white;
	public static final Color MINI_MAP_ITEM = Color.blue;
	/**
	 * Same gray as MINI_MAP_NPC, so buildings and NPCs look alike on the minimap.
	 */
	public static final Color MINI_MAP_BUILDING = Color.gray;

	public static final Color CHAT_NPC = Color.gray;
	public static final Color CHAT_MONSTER = Color.pink;
	public static final Color CHAT_GAME = Color.green;
	public static final Color CHAT_SYSTEM = Color.red;
	public static final Color CHAT_PLAYER = Color.white;
}
