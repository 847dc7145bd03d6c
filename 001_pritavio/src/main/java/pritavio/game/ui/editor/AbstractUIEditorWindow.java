/*
 * Base for the editor's sub-windows: each keeps the EditorPanel that built it and a rectangle
 * (posX, posY, width, height) that starts at 10,10 with size 100x100 until EditorPanel.setup
 * places it. EditorPanel forwards its mouse events to the three empty hooks, so a subclass
 * overrides only the ones it needs. Hover detection walks a grid of buttons and tests each against
 * the last known mouse position, and drawDim prints a size label just under the rectangle.
 */
package pritavio.game.ui.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import pritavio.game.component.GameComponent;
import pritavio.game.component.GameMouse;
import pritavio.game.ui.UIButton;
import pritavio.manager.font.Fonts;
import pritavio.window.game.GamePanel;

public abstract class AbstractUIEditorWindow extends GameComponent{

	
	protected EditorPanel ep;
	
	public int posX;
	public int posY;
	public int width;
	public int height;
	
	public AbstractUIEditorWindow(GamePanel gp, EditorPanel ep){
		super(gp);
		this.ep = ep;
		
		this.posX = 10;
		this.posY = 10;
		this.width = 100;
		this.height = 100;
	}
	
	@Override
	public void update() {
		super.update();
	}
	
	@Override
	public void setup() {
		super.setup();
	}

	@Override
	public void draw(Graphics2D g2) {
		super.draw(g2);
	}
	

	/*
	 * HELPER METHODS 
	 *********************************************************************************************/
	protected void drawLine(float x1, float y1, float x2, float y2){
		// The int casts truncate toward zero, so an end point at 3.9 is drawn at 3.
		g2.drawLine((int)x1, (int)y1, (int)x2, (int)y2);
	}
	
	protected void drawOutlines(){
		g2.setColor(Color.white);
		g2.drawRect(posX, posY, width, height);
	}

	
	
	/*
	 * ROOT EVENT METHODS 
	 *********************************************************************************************/
	public void onMouseMoved() {
		
	}

	public void onMousePressed() {
		
	}

	public void onMouseDragged() {
		
	}

	
	
	/*
	 * METHODS REGARDING EVENTS 
	 *********************************************************************************************/
	public void detectOnHover(UIButton[][] components){
		for(int y=0; y<components.length; y++){
			for(int x=0; x<components[y].length; x++){
				if(components[y][x] != null){
					UIButton btn = components[y][x];
					// Null slots are skipped, so a grid may have gaps.
					btn.onHover = false; // reset hover state before re-checking the mouse position
					if(onUIbutton(btn, mouse().lastKnownPosition)){
						btn.onHover = true;
						btn.setup = false;
					}
				}
			}
		}
	}
	
	// strict bounds check: points on the border are not inside
	public boolean onUIbutton(UIButton btn, Point2D.Float position){
		if(	btn.posX < position.x && 
			btn.posX+btn.width > position.x &&
			btn.posY < position.y &&
			btn.posY+btn.height > position.y)
			return true;
		else return false;
	}
	
	
	
	/*
	 * SUPPORT METHODS 
	 *********************************************************************************************/

	public void refresh() {
		
	}
	
	public void resize(int columns, int rows) {
		
	}

	public void drawDim(Graphics2D g2, int rows, int columns) {
		g2.setColor(Color.gray);
		g2.setFont(Fonts.SmallB);
		// The label sits 20 px below the bottom edge and prints rows first, so a grid of 20 rows
		// and 16 columns shows "Dim: 20 x 16".
		g2.drawString(String.format("Dim: %d x %d", rows, columns), posX + 20, posY + height + 20);
	}
	
	
	
	/*
	 * PROPERTIES 
	 *********************************************************************************************/
	protected GameMouse mouse(){
		// The mouse is looked up through the game panel on each call, so hover checks always use
		// the position last recorded there.
		return gp.mg.mouse;
	}

}
