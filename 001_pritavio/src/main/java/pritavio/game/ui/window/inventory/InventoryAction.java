/*
 * Drives the inventory window from directional input. The selector is the slot flagged selected on
 * the current page, or one of two page buttons whose hover flags act as a sixth row. moveSelector
 * makes one step, and moveSelectorTo and the threaded moveSelectorToSteady repeat it through
 * executeNextStepToTarget until the position they read back matches a target. selectCurrentSlot
 * opens the option window beside the chosen slot, and useSelectedOption applies its choice to the
 * slot still under the selector. Most methods need window().entity, which openWindowWithEntity
 * sets and closeWindow clears.
 */
package pritavio.game.ui.window.inventory;

import java.awt.Point;
import java.util.Random;

import pritavio.entity.Entity;
import pritavio.entity.inventory.Page;
import pritavio.entity.inventory.Slot;
import pritavio.entity.item.Item;
import pritavio.game.component.GameComponent;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class InventoryAction extends GameComponent {

    private EquipmentAction equipment;

    public InventoryAction(GamePanel gp) {
        super(gp);
        this.equipment = new EquipmentAction(gp);
    }

    /**
     * Steps synchronously and reads the position again after each step, because moveSelector may
     * land on a page button instead of the requested cell.
     */
    public void moveSelectorTo(int x, int y) {
        Point position = getCurrentSelectorPosition();
        while(!isSelectorAtPosition(position, x, y)) {
            executeNextStepToTarget(position, x, y);
            position = getCurrentSelectorPosition();
        }
    }

    /**
     * Walks to the target on a new thread, one step every 200 to 299 ms, so the caller returns at
     * once. The early check avoids starting a thread when the selector is already there.
     */
    public void moveSelectorToSteady(int x, int y) {
        if(isSelectorAtPosition(getCurrentSelectorPosition(), x, y)) 
            return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                L.debug(getClass(), "Move selector steady to: "+x+", "+y);
                boolean finished = false;
                while(!finished) {
                    sleep(new Random().nextInt(100) + 200);
                    Point position = getCurrentSelectorPosition();
                    executeNextStepToTarget(position, x, y);
                    position = getCurrentSelectorPosition();
                    if(isSelectorAtPosition(position, x, y)) {
                        finished = true;
                        L.debug(getClass(), "Finished!");
                    }
                }
            }
            private void sleep(int milliseconds) {
                try {
                    Thread.sleep(milliseconds);
                } catch(InterruptedException e) {}
            }
        }).start();
    }

    /**
     * Chooses one step toward (x, y), closing the column gap first and then the row gap. From a
     * page button the selector goes up first when the target lies above and to the left of
     * Previous or to the right of Next, since sideways moves there only swap buttons. Example:
     * from Previous (1,5) to target (0,2), the first branch moves up to (1,4), then left to (0,4),
     * then up twice.
     */
    protected void executeNextStepToTarget(Point position, int x, int y) {
        L.debug(getClass(), "Get current selector position: "+position.x+", "+position.y);
        if(gp.ui.inventory.previousBtn.onHover && x < position.x && y < position.y)  {
            moveSelector(0, -1);
        } else
        if(gp.ui.inventory.nextBtn.onHover && x > position.x && y < position.y) {
            moveSelector(0, -1);
        } else
        if(position.x < x) {
            moveSelector(1, 0);
        } else
        if(position.x > x) {
            moveSelector(-1, 0);
        } else
        if(position.y < y) {
            moveSelector(0, 1);
        } else
        if(position.y > y) {
            moveSelector(0, -1);
        }
    }
    

    /**
     * Moves one cell. Passing the top or bottom edge hands the selector to Previous for columns 0
     * and 1, or to Next for columns 2 and up; passing a side edge does nothing. A value of -1 in
     * the last or current pair means there is no slot flag to change, so the two writes at the end
     * clear the old flag and set the new one only for real cells.
     */
    public void moveSelector(int dirX, int dirY) {
        if(window().entity == null || window().entity.inventory == null) return;
        
        int lastRow = -1;
        int lastCol = -1;
        int curRow = -1;
        int curCol = -1;
        Page page = getCurrentPage();
        Point position = getCurrentSelectorPosition();
        lastCol = position.x;
        lastRow = position.y;
        curCol = position.x + dirX;
        curRow = position.y + dirY;
        
        // On Previous, up returns to row 4 column 1 and right hovers Next. Left or down leave it
        // in place without touching any slot flag.
        if(gp.ui.inventory.previousBtn.onHover) {
            L.debug(getClass(), "PREVIEW IS SELECTED");
            curRow = -1;
            curCol = -1;
            if(dirY < 0) {
                lastRow = -1;
                lastCol = -1;
                curRow = 4;
                curCol = 1;
                gp.ui.inventory.previousBtn.onHover = false;
            } else
            if(dirX > 0) {
                lastRow = -1;
                lastCol = -1;
                curRow = -1;
                curCol = -1;
                gp.ui.inventory.previousBtn.onHover = false;
                gp.ui.inventory.nextBtn.onHover = true;
            } else
            if(dirX < 0 || dirY > 0) {
                lastRow = -1;
                lastCol = -1;
            }
        } else
        if(gp.ui.inventory.nextBtn.onHover) {
            L.debug(getClass(), "NEXT IS SELECTED");
            curRow = -1;
            curCol = -1;
            if(dirY < 0) {
                L.debug(getClass(), "MOVE DOWN");
                lastRow = -1;
                lastCol = -1;
                curRow = 4;
                curCol = 2;
                gp.ui.inventory.nextBtn.onHover = false;
            } else
            if(dirX < 0) {
                L.debug(getClass(), "MOVE LEFT");
                lastRow = -1;
                lastCol = -1;
                curRow = -1;
                curCol = -1;
                gp.ui.inventory.previousBtn.onHover = true;
                gp.ui.inventory.nextBtn.onHover = false;
            } else
            if(dirX > 0 || dirY > 0)  {
                lastRow = -1;
                lastCol = -1;
            }
        } else
        if(curRow < 0 || curRow >= page.slots.length) {
            L.debug(getClass(), "Y Limit reached!");
            if(curCol < 2) {
                gp.ui.inventory.previousBtn.onHover = true;
            } else {
                gp.ui.inventory.nextBtn.onHover = true;
            }
            curCol = -1;
            curRow = -1;
        } else if(curCol < 0 || curCol >= page.slots[position.y].length) {
            L.debug(getClass(), "X Limit reached!");
            return;
        }
        
        if(-1 != lastRow && -1 != lastCol) {
            page.slots[lastRow][lastCol].selected = false;
        }
        if(-1 != curRow && -1 != curCol) {
            page.slots[curRow][curCol].selected = true;
        }
    }

    /**
     * Only the sign of y matters. Going down skips a hidden Unuse, so from Use with Unuse hidden
     * the index goes from 0 to 2 (Drop). The index never passes INFO.
     */
    public void moveSubSelector(int x, int y) {
        InventoryOptionWindow window = gp.ui.inventoryOption;
        if(y > 0) { // DOWN
            if(window.selectedIndex+1 < InventoryOptionWindow.AMOUNT_OF_BUTTONS) {
                window.selectedIndex += 1;
                if(window.selectedIndex == InventoryOptionWindow.UNUSE && !window.showUnuse) window.selectedIndex += 1;
            }
        } else if(y < 0) { // UP
            if(window.selectedIndex - 1 >= 0) window.selectedIndex -= 1;
            // Moving up skips a hidden Unuse, and a hidden Use sends the index back to Unuse.
            if(window.selectedIndex == InventoryOptionWindow.UNUSE && !window.showUnuse) window.selectedIndex -= 1;
            if(window.selectedIndex == InventoryOptionWindow.USE && !window.showUse) window.selectedIndex = InventoryOptionWindow.UNUSE;
        }
        // Marks setup as pending; setup() is where the drawn highlight flags are recomputed from
        // selectedIndex.
        window.setup = false;
    }

    public void selectCurrentSlot() {
        Point pos = getCurrentSelectorPosition();
        L.debug(getClass(), String.format("Select item at: %d, %d", pos.x, pos.y));
        InventoryWindow inventory = gp.ui.inventory;
        InventoryOptionWindow option = gp.ui.inventoryOption;
        // Enter on Previous or Next turns the page, as the buttons do.
        if(inventory.previousBtn.onHover) { inventory.previousBtn.getAction().execute(); return; }
        if(inventory.nextBtn.onHover) { inventory.nextBtn.getAction().execute(); return; }
        Page page = getCurrentPage();
        if(page.slots[pos.y][pos.x].item == null) return;
        
        // Lays the grid out as 4 columns by 5 rows, 15 px in from the left and 50 px down, and
        // puts the option window's corner at the slot's centre. Example: width 430 and height 600
        // give 100 by 100 tiles, so slot (2,1) places it at posX+265, posY+200.
        int tileWidth = (inventory.width - 30) / 4;
        int tileHeight = (inventory.height - 100) / 5;
        option.posX = inventory.posX + 15 + (pos.x * tileWidth) + tileWidth/2;
        option.posY = inventory.posY + 50 + (pos.y * tileHeight) + tileHeight/2;
        option.item = page.slots[pos.y][pos.x].item;
        option.visible = true; 
        option.setup = false;
        // Preselects Unuse for an equipped slot and Use otherwise, matching which of the two
        // setup() will show.
        option.selectedIndex = page.slots[pos.y][pos.x].equipped ? InventoryOptionWindow.UNUSE : InventoryOptionWindow.USE;
    }

    /**
     * Acts on the slot under the selector, not on option.item. USE and UNUSE act only on equipable
     * items and otherwise leave the option window open, as INFO also does.
     */
    public void useSelectedOption() {
        int option = gp.ui.inventoryOption.selectedIndex;
        Point pos = getCurrentSelectorPosition();
        Page page = getCurrentPage();
        Slot slot = page.slots[pos.y][pos.x];
        switch(option) {
        case InventoryOptionWindow.USE: {
            if(equipment.isEquipable(slot.item)) {
                // Overwrites whatever the entity held in that type's field; for rings it fills a
                // free ring field or does nothing.
                equipment.equipItemToEntity(slot.item, window().entity);
                gp.ui.inventory.setup = false;
                gp.ui.inventoryOption.visible = false;
            }
        } break;
        case InventoryOptionWindow.UNUSE: {
            if(equipment.isEquipable(slot.item)) {
                // Clears the field that holds this very item, so of two rings the chosen one comes off.
                window().entity.inventory.unequipeItem(window().entity, slot.item);
                gp.ui.inventory.setup = false;
                gp.ui.inventoryOption.visible = false;
            }
        } break;
        case InventoryOptionWindow.DROP: {
            L.debug(getClass(), "DROP!");
            dropSlotItemInTheWorld(slot);
            gp.ui.inventory.setup = false;
            gp.ui.inventoryOption.visible = false;
        } break;
        case InventoryOptionWindow.INFO: {
            L.debug(getClass(), "INFO!");
            slot.item.showSelectedEntityInfo();
        } break;
        }
    }

    /**
     * Page buttons report the pseudo-positions (1,5) and (2,5) below the grid, which
     * executeNextStepToTarget compares against. Otherwise the first selected slot in row order
     * wins, and (0,0) is returned when no slot is flagged.
     */
    public Point getCurrentSelectorPosition() {
        if(gp.ui.inventory.previousBtn.onHover) return new Point(1,5);
        if(gp.ui.inventory.nextBtn.onHover) return new Point(2,5);
        Page page = getCurrentPage();
        for(int y = 0; y < page.slots.length; y++) {
            for(int x = 0; x < page.slots[y].length; x++) {
                Slot slot = page.slots[y][x];
                if(slot.selected) {
                    return new Point(x, y); 
                }
            }
        }
        return new Point(0,0);
    }

    /**
     * Empties the slot first and unequips the item if the entity wears it, so no equipment field
     * keeps a dropped item. The item lands -100 to 99 units from the entity on each axis, because
     * nextInt(200) gives 0 to 199, and at worldZ 101.
     */
    public void dropSlotItemInTheWorld(Slot slot) {
        Item item = slot.item;
        slot.item = null;
        Random random = new Random();
        EquipmentAction equipment = new EquipmentAction(gp);
        if(equipment.isEquipped(item, window().entity)) {
            window().entity.inventory.unequipeItem(window().entity, item);
        }
        item.worldX = window().entity.worldX + random.nextInt(200) - 100.0F;
        item.worldY = window().entity.worldY + random.nextInt(200) - 100.0F;
        item.worldZ = 101.0F;
        gp.container.addEntity(item);
    }
    
    public boolean isSelectorAtPosition(Point position, int x, int y) {
        if(position.x == x && position.y == y) 
            return true;
        return false;
    }

    /**
     * Opens on page 0 with the selector at (0,0). All other flags are cleared first, because
     * getCurrentSelectorPosition takes the first selected slot it finds.
     */
    public void openWindowWithEntity(Entity entity) {
        window().visible = true;
        window().entity = entity;
        window().currentPage = 0;
        // Reset slot selection, the page buttons' included
        window().previousBtn.onHover = window().nextBtn.onHover = false;
        Page page = window().entity.inventory.pages[window().currentPage];
        for(int y = 0; y < page.slots.length; y++) {
            for(int x = 0; x < page.slots[y].length; x++) {
                page.slots[y][x].selected = false;
            }
        }
        if(page.slots.length > 0 && page.slots[0].length > 0)
            page.slots[0][0].selected = true;
    }
    
    /**
     * Clearing the entity makes moveSelector return early.
     */
    public void closeWindow() {
        window().visible = false;
        window().entity = null;
    }

    public void closeOptionWindow() {
        gp.ui.inventoryOption.visible = false;
    }

    public boolean isWindowOpened() {
        return window().visible;
    }

    protected Page getCurrentPage() {
        return window().entity.inventory.getPage(window().currentPage);
    }

    protected InventoryWindow window() {
        return gp.ui.inventory;
    }

    public boolean isOptionWindowOpened() {
        return gp.ui.inventoryOption.visible;
    }
}
