/*
 * Shows a nearly full-screen window with one tile per AchievementId, laid out as a tree. setup
 * clears and rebuilds the tiles on every call. Root items, those without a parent, go left to
 * right on the first row. Their children are placed recursively one row lower, using the shared
 * tileX/tileY cursor so that subtrees spread rightward without overlapping. Drawing first connects
 * fixed pairs of tiles with lines, then draws every tile.
 */
package pritavio.game.ui.window.achievement;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.manager.achievement.Achievement;
import pritavio.manager.achievement.AchievementId;
import pritavio.manager.achievement.AchievementItem;
import pritavio.window.game.GamePanel;

public class AchievementWindow extends AbstractGameUIWindow {

	/**
	 * Holds one tile per AchievementId; because it is a HashMap, the order tiles are drawn in
	 * follows the map's own order.
	 */
	private Map<AchievementId, AchievementTile> tiles;
	public boolean generateItems;
	
	private int tileSize;
	
	/**
	 * A layout cursor that the recursive placement moves and partly restores.
	 */
	private int tileX;
	private int tileY;
	
	public AchievementWindow(GamePanel gp) {
		super(gp);
		
		title = "Achievements";
		tiles = new HashMap<>();
		
		generateItems = true;
	}
	
	@Override
	public void setup() {
		super.setup();
		
		posX = gp.tileSize() / 2;
		posY = gp.tileSize() / 2;
		width = gp.screenWidth() - gp.tileSize();
		height = gp.screenHeight() - gp.tileSize();
		
		strokeThickness = 3;
		stroke = new BasicStroke(strokeThickness);
		
		initAchievements();
		
	}
	
	private void initAchievements() {
		
		tiles.clear();		
		
		createAchievementTiles();
		handlePlacementOfTiles();
		
	}
	
	private void createAchievementTiles() {
		
		// A tile is 1.5 game tiles; for example, a game tile size of 48 gives 72.
		tileSize = (int) (gp.tileSize() * 3.0f / 2.0f);
		
		Achievement achievement = Achievement.getInstance();
		
		for (AchievementId key : AchievementId.values()) {
			
			AchievementTile tile = new AchievementTile(gp);
			// The item is null when the achievement map has no entry for this key; such tiles are
			// never placed and draw nothing.
			tile.item = achievement.map().get(key);
			
			tile.width = tileSize;
			tile.height = tileSize;
			
			tiles.put(key, tile);
		}
		
		
	}
	
	private void handlePlacementOfTiles() {
		// Roots are two tile sizes apart; with tileSize 72 and posX 24, the first root lands at x
		// 168 and the next at x 312.
		tileX = posX + tileSize * 2;
		
		for (AchievementId key : AchievementId.values()) {
			
			AchievementTile tile = tiles.get(key);
			
			// Child items are skipped here because their parent's recursion places them.
			if (tile.item == null || tile.item.hasParent()) continue;
			
			tileY = posY + tileSize * 2;
			tile.posX = tileX;
			tile.posY = tileY;
			
			handleChildrenOfTile(tile);
			
			tileX += tileSize * 2;
		}
		
	}
	
	// Places the children one row below their parent, side by side, recursively.
	private void handleChildrenOfTile(AchievementTile tile) {
		if (!tile.item.hasChildren()) return;
		
		// Moves down one row for the children; the decrement at the end restores the row so this
		// tile's siblings stay level with it.
		tileY += tileSize * 2;

		AchievementId[] keys = AchievementId.values();
		
		for (int index = 0; index < tile.item.childCount(); index++) {

			AchievementItem child = tile.item.child(index);

			AchievementTile childTile = null;			
			
			// Finds the tile that holds this child by reference identity, using a linear scan over
			// all ids.
			for (AchievementId key : keys) {
				if (tiles.get(key).item == child) {
					childTile = tiles.get(key);
					break;
				}
			}
			
			if (childTile == null) continue;
			
			childTile.posX = tileX;
			childTile.posY = tileY;

			handleChildrenOfTile(childTile);

			// The cursor advances only between children, so the last child leaves it at its own
			// column and the caller's advance moves past it. For example, two leaf children go at
			// x and x+2s.
			if (index + 1 >= tile.item.childCount()) continue;
			
			tileX += tileSize * 2;

		}

		tileY -= tileSize * 2;
	}

	@Override
	protected void innerUpdate() {

	}

	@Override
	protected void innerDraw() {
		drawAchievementLines();
		drawAchievementItems();
	}
	
	private void drawAchievementLines() {
		// The current stroke is saved and restored so the thicker line stroke does not leak into
		// later drawing.
		preStroke = g2.getStroke();
		g2.setStroke(stroke);
		
		drawLineFromItemToItem(tiles.get(AchievementId.ITEM1), tiles.get(AchievementId.ITEM2));
		drawLineFromItemToItem(tiles.get(AchievementId.ITEM2), tiles.get(AchievementId.ITEM3));
		drawLineFromItemToItem(tiles.get(AchievementId.ITEM2), tiles.get(AchievementId.ITEM4));
		
		drawLineFromItemToItem(tiles.get(AchievementId.MONSTER1), tiles.get(AchievementId.MONSTER100));
		drawLineFromItemToItem(tiles.get(AchievementId.MONSTER100), tiles.get(AchievementId.MONSTER1M));
		
		g2.setStroke(preStroke);
	}
	
	private void drawLineFromItemToItem(AchievementTile fromTile, AchievementTile toTile) {

		if (fromTile.item == null || toTile.item == null) return;

		// The line is white when the source achievement is achieved and gray otherwise.
		g2.setColor((fromTile.item.isAchieved()) ? Color.white : Color.gray);

		// Connects the centers of the two tiles.
		g2.drawLine(fromTile.posX + fromTile.width / 2, fromTile.posY + fromTile.height / 2, toTile.posX + toTile.width / 2,
				toTile.posY + toTile.height / 2);
	}	
	
	private void drawAchievementItems() {
		
		for (AchievementId key : tiles.keySet()) {
			tiles.get(key).draw(g2);
		}
		
	}

	
}
