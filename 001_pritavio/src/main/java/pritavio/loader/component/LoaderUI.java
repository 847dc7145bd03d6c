/*
 * Draws the loader screen: a large "Loading..." line, with the current task name and message below
 * it, each placed relative to the panel's horizontal centre. setup measures the text and stores
 * the strings and positions taken from the panel's current state. draw only paints what setup
 * stored, so a change to the panel's task name or message appears only after setup runs again.
 */
package pritavio.loader.component;

import java.awt.Color;
import java.awt.Graphics2D;

import pritavio.manager.font.Fonts;
import pritavio.window.UI;
import pritavio.window.loader.LoaderPanel;

public class LoaderUI extends UI {
	
	private LoaderPanel lp;
	
	private String loading;
	private String header;
	private String message;
	
	private int loadingX, headerX, messageX;
	private int loadingY, headerY, messageY;
	
	public LoaderUI(LoaderPanel lp) {
		this.lp = lp;
		this.loadFonts();
	}
	
	@Override
	public void setup(Graphics2D g2) {
		super.setup(g2);
		
		int centerX = lp.getWidth() / 2;
		
		this.loading = "Loading...";
		g2.setFont(Fonts.Big);
		loadingX = centerX - getXoffsetCenterText(g2, loading);
		loadingY = 100;
		
		header = lp.taskName;
		// The name or the message may be null; its position is then not computed, and draw skips
		// it.
		if (header != null) {
			g2.setFont(Fonts.Small);
			headerY = 150;
			headerX = centerX - getXoffsetCenterText(g2, header);
		}
		
		message = lp.taskMessage;
		if (message != null) {
			g2.setFont(Fonts.Small);
			messageY = 200;
			messageX = centerX - getXoffsetCenterText(g2, message);
		}
		
	}
	
	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
		
		//Draw 'Loading...' text:
		g2.setFont(Fonts.Big);
		g2.setColor(Color.black);
		g2.drawString(loading, loadingX, loadingY);

		if (header != null) {
			g2.setFont(Fonts.Small);
			g2.setColor(Color.gray);
			g2.drawString(header, headerX, headerY);
		}
		
		if (message != null) {
			g2.setFont(Fonts.Small);
			g2.setColor(Color.gray);
			g2.drawString(message, messageX, messageY);
		}
		
	}
	
}
