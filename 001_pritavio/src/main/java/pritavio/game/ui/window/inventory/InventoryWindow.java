package pritavio.game.ui.window.inventory;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Map;
import java.util.Random;

import pritavio.entity.Entity;
import pritavio.entity.inventory.Page;
import pritavio.entity.inventory.Slot;
import pritavio.entity.item.Item;
import pritavio.game.ui.UIComponent;
import pritavio.game.ui.UIImage;
import pritavio.game.ui.UILabel;
import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.logic.action.Action;
import pritavio.manager.font.Fonts;
import pritavio.manager.image.Images;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

/**
 * Inventory window for one entity: draws the current page's slot grid, lets the player drag items
 * between slots, pages and the world, and marks equipped items. The entity must be set before
 * setup() runs.
 */
public class InventoryWindow extends AbstractGameUIWindow {
	
	public Entity entity;
	
	public UIImage previousBtn;
	public UIImage nextBtn;
	public int currentPage = 0;
	
	protected UILabel currentPageText;
	
	public InventoryWindow(GamePanel gp) {
		super(gp);
		
		// The components are created here rather than in setup() so that getComponents() never
		// holds null, even before the first setup.
		this.previousBtn = new UIImage(gp);
		this.nextBtn = new UIImage(gp);
		this.currentPageText = new UILabel(gp);
		
		this.visible = false;
	}

	@Override
	public void setup() {
		super.setup();
		
		// The window is 8 by 10 tiles, centred on the screen. With a tileSize of 48 it is 384 by
		// 480, and posX is screenWidth / 2 - 192.
		this.width = this.gp.tileSize() * 4 * 2;
		this.height = this.gp.tileSize() * 5 * 2;
		this.posX = this.gp.screenWidth() / 2 - this.width / 2;
		this.posY = this.gp.screenHeight() / 2 - this.height / 2;
		
		this.title = "Inventory";
		this.calculateTitlePosition();
		
		// Prepare the current menu text and buttons
		this.currentPageText.font = Fonts.SmallB;
		this.currentPageText.width = 30;
		this.currentPageText.height = 20;
		// The page label is centred horizontally and sits 14 px above the window's bottom edge.
		// The arrows sit 10 px to either side of it.
		this.currentPageText.posX = this.posX + this.width / 2 - this.currentPageText.width / 2;
		this.currentPageText.posY = this.posY + this.height - this.currentPageText.height - 14;
		// The page number is shown one-based, so page index 0 reads "1". previousPage() and
		// nextPage() call setup() again mainly to refresh this text.
		this.currentPageText.text = String.format("%d", this.currentPage + 1);
		this.currentPageText.background = Color.gray;
		this.currentPageText.drawBackground = true;
		
		this.previousBtn.width = 20;
		this.nextBtn.width = 20;
		
		this.previousBtn.height = this.nextBtn.height = this.currentPageText.height;
		this.previousBtn.posX = this.currentPageText.posX - this.previousBtn.width - 10;
		this.nextBtn.posX = this.currentPageText.posX + this.currentPageText.width + 10;
		this.previousBtn.posY = this.currentPageText.posY;
		this.nextBtn.posY = this.currentPageText.posY;
		
		this.previousBtn.image = Images.get("/menu/arrow_left", null);
		this.nextBtn.image = Images.get("/menu/arrow_right", null);
		
		this.previousBtn.setAction(new Action("Previous action") {
			@Override
			public void execute(Map<String, String> data) {
				previousPage();
			}
		});
		
		this.nextBtn.setAction(new Action("Next action") {
			@Override
			public void execute(Map<String, String> data) {
				nextPage();
			}
		});
		
		// Check for equipped items
		for (int p = 0; p < this.entity.inventory.pages.length; p++) {
			Page page = this.entity.inventory.pages[p];
			for (int y = 0; y < page.slots.length; y++) {
				for (int x = 0; x < page.slots[y].length; x++) {
					Slot slot = page.slots[y][x];
					slot.equipped = false;
					
					// Empty slots must be skipped. Otherwise a null item would match any empty
					// equipment field in isItemEquipped().
					if (slot.item == null) {
						// Skip if no item
						continue;
					}
					
					// Check if it's equipped
					if (this.isItemEquipped(slot)) {
						slot.equipped = true;
					}
				}
			}
		}
	}
	
	private int actionCounter = 0;
	
	@Override
	protected void innerUpdate() {
		
	}
	
	@Override
	protected void innerDraw() {
		this.drawFields();
		this.drawComponents();
	}
	
	private void drawFields() {
		if (this.entity == null || this.entity.inventory.pages.length == 0 || this.currentPage >= this.entity.inventory.pages.length) {
			// Nothing to show
			return;
		}
		
		Page page = this.entity.inventory.getPage(this.currentPage);
		
		// Create the inventory rectangle
		// and draw the fields!
		int offsetX = this.gp.screenWidth() / 2 - this.width / 2 + 15;
		int offsetY = this.gp.screenHeight() / 2 - this.height / 2 + 50;
		int tileWidth = (this.width - 30) / 4;
		int tileHeight = (this.height - 100) / 5;
		for (int y = 0; y < page.slots.length; y++) {
			for (int x = 0; x < page.slots[y].length; x++) {
				Slot slot = page.slots[y][x];
				this.drawTileAt(slot, offsetX + (x * tileWidth), offsetY + (y * tileHeight), tileWidth, tileHeight);
			}
		}
	}
	
	protected void drawTileAt(Slot slot, int x, int y, int width, int height) {
		this.g2.setColor(Color.gray);
		// The fill is inset by 2 px on each side. The selection outline at the end uses the full
		// tile bounds, so it stays visible around the fill.
		this.g2.fillRoundRect(x + 2, y + 2, width - 4, height - 4, 5, 5);
		
		// Draw if equipped
		if (slot.equipped) {
			this.g2.setColor(Color.yellow);
			this.g2.fillRoundRect(x + 2, y + 2, width - 4, height - 4, 5, 5);
		}
		
		// Check for the slot item
		if (slot.item != null && slot.item.inventoryImage != null) {
			this.g2.drawImage(slot.item.inventoryImage, x, y, width, height, null);
			
			// Check if we have to display the total quantity
			if (slot.item.stackable && slot.item.quantity > 1) {
				this.g2.setFont(Fonts.Small);
				this.g2.setColor(Color.white);
				this.g2.drawString(String.format("%d", slot.item.quantity), x + 3, y + 15);
			}
		}
		
		if (slot.selected) {
			this.g2.setColor(Color.orange);
			this.g2.drawRoundRect(x, y, width, height, 5, 5);
		}
	}
	
	protected void drawComponents() {
		// Draw the components
		for (UIComponent component : this.getComponents()) {
			component.draw(this.g2);
		}
	}
	
	private void previousPage() {
		this.currentPage--;
		
		if (this.currentPage < 0) {
			this.currentPage = 0;
		}
		
		// Update the page label
		this.setup();
	}
	
	private void nextPage() {
		this.currentPage++;
		
		if (this.currentPage >= this.entity.inventory.pages.length) {
			this.currentPage = this.entity.inventory.pages.length - 1;
		}
		
		// Update the page label
		this.setup();
	}
	
	/**
	 * Equipment is matched by reference, so an equal but separate item instance is not treated as
	 * equipped.
	 */
	protected boolean isItemEquipped(Slot slot) {
		if (slot.item == this.entity.weapon || 
				slot.item == this.entity.shield || 
				slot.item == this.entity.helmet || 
				slot.item == this.entity.bodyplate || 
				slot.item == this.entity.sleves || 
				slot.item == this.entity.gloves || 
				slot.item == this.entity.pants || 
				slot.item == this.entity.boots || 
				slot.item == this.entity.earrings || 
				slot.item == this.entity.neckless || 
				slot.item == this.entity.ring1 || 
				slot.item == this.entity.ring2) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public void mousePressed(MouseEvent event) {
		super.mousePressed(event);
		// On button 3, put the mouse item
		// into the first slot of the current page
		if (MouseEvent.BUTTON3 == event.getButton()) {
			this.addMouseItemToInventoryAt(mouse().item, 0, 0);
		}
	}
	
	@Override
	public void mouseReleased(MouseEvent event) {
		super.mouseReleased(event);
		// On button 3, show the info
		// of the item at the mouse position
		if (MouseEvent.BUTTON3 == event.getButton()) {
			// Returns early so that a right-button release never ends a drag.
			this.showItemInfo(mouse().lastKnownPosition);
			
			return;
		}
		
		if (this.isDragging) {
			this.isDragging = false;
			
			this.onDroppingItem(mouse().lastKnownPosition);
			// Marks the equipped items again where they now lie
			this.setup();
		}
	}
	
	@Override
	public void mouseMoved(MouseEvent event) {
		super.mouseMoved(event);
		
		// Check if we're on a item
		int offsetX = this.gp.screenWidth() / 2 - this.width / 2 + 15;
		int offsetY = this.gp.screenHeight() / 2 - this.height / 2 + 50;
		int tileWidth = (this.width - 30) / 4;
		int tileHeight = (this.height - 100) / 5;
		int lastRow = -1, lastCol = -1;
		int curRow = -1, curCol = -1;
		
		// The old selection is cleared before the new one is set. When the pointer stays on the
		// same slot, that slot therefore ends up selected. Only slots with an item can be
		// selected, and a pointer over no item clears the selection.
		Page page = this.entity.inventory.getPage(this.currentPage);
		
		for (int y = 0; y < page.slots.length; y++) {
			for (int x = 0; x < page.slots[y].length; x++) {
				// Remove the selection of the last slot
				// and add it to current slot
				if (page.slots[y][x].selected) {
					lastRow = y;
					lastCol = x;
				}
				
				if (page.slots[y][x].item != null && this.onItem(mouse().lastKnownPosition, offsetX + (x * tileWidth), offsetY + (y * tileHeight), tileWidth, tileHeight)) {
					curRow = y;
					curCol = x;
				}
			}
		}
		
		// Set the selected slot
		if (-1 != lastRow && -1 != lastCol) {
			page.slots[lastRow][lastCol].selected = false;
		}
		
		if (-1 != curRow && -1 != curCol) {
			page.slots[curRow][curCol].selected = true;
		}
	}
	
	@Override
	public void mouseDragged(MouseEvent event) {
		if (MouseEvent.BUTTON3 == event.getButton()) {
			// Do not do anything
			// for button 3
			return;
		}
		
		// The first drag event only lifts the selected item onto the mouse. Later events go to the
		// superclass and to the page-flip check.
		if (!this.isDragging) {
			this.isDragging = true;
			
			// Drag the current slot item (if there is an item)
			// this does not increase the action counter
			this.addItemToMouse(mouse().lastKnownPosition);
			this.setup();
			return;
		}
		
		super.mouseDragged(event);
		
		if (this.onComponent(mouse().lastKnownPosition, this.previousBtn)) {
			// Check if we have to decrease the page
			if (++this.actionCounter > 30) {
				this.actionCounter = 0;
				this.previousPage();
			}
		} else if (this.onComponent(mouse().lastKnownPosition, this.nextBtn)) {
			// Check if we have to increase the page
			if (++this.actionCounter > 30) {
				this.actionCounter = 0;
				this.nextPage();
			}
		}
	}
	
	private void addItemToMouse(Point2D.Float lastKnownPosition) {
		Page page = this.entity.inventory.getPage(this.currentPage);
		for (int y = 0; y < page.slots.length; y++) {
			for (int x = 0; x < page.slots[y].length; x++) {
				// An item still held on the mouse, as after a refused drop, is carried on instead
				if (page.slots[y][x].selected && !page.slots[y][x].locked && mouse().item == null) {
					mouse().item = page.slots[y][x].item;
					page.slots[y][x].item = null;
					page.slots[y][x].selected = false;
				}
			}
		}
	}

	protected void showItemInfo(Point2D.Float position) {
		int offsetX = this.gp.screenWidth() / 2 - this.width / 2 + 15;
		int offsetY = this.gp.screenHeight() / 2 - this.height / 2 + 50;
		int tileWidth = (this.width - 30) / 4;
		int tileHeight = (this.height - 100) / 5;
		
		// Find the slot under the position
		Page page = this.entity.inventory.getPage(this.currentPage);
		for (int y = 0; y < page.slots.length; y++) {
			for (int x = 0; x < page.slots[y].length; x++) {
				int posX = offsetX + (x * tileWidth);
				int posY = offsetY + (y * tileHeight);
				
				if (position.x < posX || position.x > posX + tileWidth || 
						position.y < posY || position.y > posY + tileHeight) {
					continue;
				}
				
				if (page.slots[y][x].item == null) {
					return;
				}
				page.slots[y][x].item.showSelectedEntityInfo();
				return;
			}
		}
	}
	
	protected void onDroppingItem(Point2D.Float position) {
		// Check if we have to drop the item
		// on the inventory window and its slots
		if (!this.visible) {
			this.dropMouseItemInWorld(mouse().item, position);
			mouse().item = null;
			
			return;
		}
		
		// Check the inventory window
		// to get the current row and column of the inventory
		int offsetX = this.gp.screenWidth() / 2 - this.width / 2 + 15;
		int offsetY = this.gp.screenHeight() / 2 - this.height / 2 + 50;
		int tileWidth = (this.width - 30) / 4;
		int tileHeight = (this.height - 100) / 5;
		
		// Check the slots index
		Page page = this.entity.inventory.getPage(this.currentPage);
		for (int y = 0; y < page.slots.length; y++) {
			for (int x = 0; x < page.slots[y].length; x++) {
				int posX = offsetX + (x * tileWidth);
				int posY = offsetY + (y * tileHeight);
				
				// The bounds are inclusive here, unlike onItem(), so a point on a shared edge goes
				// to the first slot in scan order.
				if (position.x < posX || position.x > posX + tileWidth || 
						position.y < posY || position.y > posY + tileHeight) {
					continue;
				}
				
				// Add the item to this slot
				this.addMouseItemToInventoryAt(mouse().item, y, x);
				return;
			}
		}
		
		// Check if we are inside the window
		if (position.x > this.posX && position.x < this.posX + this.width && 
												position.y > this.posY && position.y < this.posY + this.height) {
			// A drop inside the window but off the grid uses the first free, unlocked slot,
			// searching from page 0. If every slot is full, the item falls into the world one tile
			// above the entity.
			if (this.addItemToNextEmptySlot(mouse().item)) {
				// Reset the mouse item
				mouse().item = null;
				return;
			}
		}
		
		// If we have made until here, that means
		// we need to drop it in world
		this.dropMouseItemInWorld(mouse().item, new Point2D.Float(this.entity.worldX, this.entity.worldY - this.gp.tileSize()));
		mouse().item = null;
	}
	
	private void dropMouseItemInWorld(Item item, Point2D.Float position) {
		if (item == null) {
			return;
		}
		// An item dropped in the world is no longer worn
		this.entity.inventory.unequipeItem(this.entity, item);
		
		// The x position gets a random offset in [-100, 99]. The item's worldCounter starts at
		// 3600.
		item.worldX = position.x + (new Random().nextInt(200) - 100);
		item.worldY = position.y;
		item.worldCounter = 60 * 60;
		
		this.gp.container.addEntity(item);
	}

	protected void addMouseItemToInventoryAt(Item item, int row, int col) {
		if (item == null) {
			// Nothing at the mouse
			return;
		}
		L.debug(getClass(), "ADD MOUSE ITEM TO INVENTORY");
		
		// Get the current slot item
		// if there is something at this position
		// try to add it to the next empty slot
		Page page = this.entity.inventory.getPage(this.currentPage);
		// A locked slot refuses the drop, and the item stays on the mouse.
		if (page.slots[row][col].locked) {
			// Do not do anything if the slot is locked
			return;
		}
		
		if (page.slots[row][col].item != null) {
			Item other = page.slots[row][col].item;
			
			// Check if we need to stack them: only items of the same kind stack
			if (other.stackable && item.stackable && other.id == item.id) {
				// Check if we have to resize also
				if (other.quantity + item.quantity <= other.maxStack) {
					other.quantity += item.quantity;
					
					mouse().item = null;
				} else if (other.quantity + item.quantity > other.maxStack) {
					// Resize
					int diff = other.maxStack - other.quantity;
					
					other.quantity += diff;
					item.quantity -= diff;
					
					// Add the rest to the inventory, or drop it in the world if every slot is full
					if (!this.entity.inventory.addItem(item)) {
						this.dropMouseItemInWorld(item, new Point2D.Float(this.entity.worldX, this.entity.worldY - this.gp.tileSize()));
					}
					
					mouse().item = null;
				}
				return;
			}
			
			// Swap: put the mouse item here and move the other one away, into the world one tile
			// above the entity if every slot is full
			L.debug(getClass(), "Alternative route...");
			page.slots[row][col].item = item;
			if (!this.addItemToNextEmptySlot(other)) {
				this.dropMouseItemInWorld(other, new Point2D.Float(this.entity.worldX, this.entity.worldY - this.gp.tileSize()));
				mouse().item = null;
			}
			return;
		}
		
		// Set the slot to this item
		page.slots[row][col].item = mouse().item;
		this.gp.mg.mouse.item = null;
	}

	/**
	 * The mouse item is cleared on success even when the item did not come from the mouse. On
	 * false, nothing changes.
	 */
	protected boolean addItemToNextEmptySlot(Item item) {
		for (int p = 0; p < this.entity.inventory.pages.length; p++) {
			Page page = this.entity.inventory.getPage(p);
			for (int y = 0; y < page.slots.length; y++) {
				for (int x = 0; x < page.slots[y].length; x++) {
					if (page.slots[y][x].item == null && !page.slots[y][x].locked) {
						// Add to this position
						page.slots[y][x].item = item;
						mouse().item = null;
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	protected boolean onItem(Point2D.Float position, int x, int y, int width, int height) {
		if (position.x > x && position.x < (x + width) && position.y > y && position.y < (y + height)) {
			return true;
		}
		
		return false;
	}

	@Override
	public UIComponent[] getComponents() {
		return new UIComponent[] {
				this.previousBtn, 
				this.currentPageText, 
				this.nextBtn
		};
	}
}
