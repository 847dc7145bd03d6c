/*
 * Mutable chat message model; the constructor gives every field a non-null default, white and
 * WORLD-tagged.
 */
package pritavio.game.component.chat;

import java.awt.Color;

/**
 * 
 * Model for chat message
 *
 */
public class ChatMessage {
	public String from;
	public String message;
	public Color color;
	public Tag tag;
	
	public ChatMessage() {
		this.from = "";
		this.message = "";
		this.color = Color.white;
		this.tag = Tag.WORLD;
	}
}
