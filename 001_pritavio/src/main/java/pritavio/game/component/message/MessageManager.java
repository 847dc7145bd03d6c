/*
 * Shows queued floating text one after another, each drifting up and right until it expires.
 * update, called once per tick, reveals the head message and then each later one once its
 * predecessor has aged past 10 ticks; draw renders the visible messages at screen positions
 * relative to the player.
 */
package pritavio.game.component.message;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import pritavio.game.component.GameComponent;
import pritavio.manager.font.Fonts;
import pritavio.window.game.GamePanel;

public class MessageManager extends GameComponent {
	
	private List<SimpleMessage> messages;
	
	public MessageManager(GamePanel gp) {
		super(gp);
		messages = new ArrayList<SimpleMessage>();
	}
	
	public void addMessage(String text, float x, float y) {
		SimpleMessage msg = new SimpleMessage(text, x, y);
		// Hidden here so update can stagger it behind earlier messages, overriding the
		// constructor's visible default.
		msg.visible = false;
		messages.add(msg);
	}
	
	@Override
	public void update() {
		if(messages.size() == 0) {
			return;
		}
		
		if(!messages.get(0).visible) {
			messages.get(0).visible = true;
		}
		
		// Runs backwards so that removing index i shifts no entry not yet visited; a hidden entry
		// stays at counter 0, so it appears once its predecessor reaches 11.
		for(int i = messages.size() - 1; i >= 0; i--) {
			SimpleMessage current = messages.get(i);
			if(!current.visible && (i - 1) >= 0) {
				SimpleMessage previous = messages.get(i - 1);
				if(previous.visible && previous.counter - 10 > current.counter) {
					current.visible = true;	
				}
			} else if(current.visible) {
				current.counter++;
				// Removed on its 101st visible tick, after moving 100 right and 200 up in total.
				if(current.counter > 100) {
					messages.remove(i);
				} else {
					current.position.x += 1;
					current.position.y -= 2;	
				}
			}
		}
	}
	
	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		
		if(messages.size() == 0) {
			return;
		}
		
		g2.setFont(Fonts.MediumB);
		g2.setColor(Color.orange);
		
		for(int i = messages.size() - 1; i >= 0; i--) {
			if(messages.get(i).visible) {
				// World to screen: x 500 with player worldX 400 and screenX 384 draws at 484.
				g2.drawString(messages.get(i).text,
						(int) (messages.get(i).position.x - player().worldX + player().screenX), 
						(int) (messages.get(i).position.y - player().worldY + player().screenY));
			}
		}
	}
	
	public int count() {
		return messages.size();
	}
}
