/*
 * Draws the Use/Unuse, Drop and Info menu for the inventory slot under the selector. setup() reads
 * that slot and decides whether Use or Unuse is shown, since the two share the top row. It then
 * lays out the buttons from posX/posY and turns selectedIndex into per-button highlight flags for
 * innerDraw. innerUpdate closes the window once the selected slot no longer holds the item it was
 * opened for.
 */
package pritavio.game.ui.window.inventory;

import java.awt.Color;

import pritavio.entity.inventory.Page;
import pritavio.entity.inventory.Slot;
import pritavio.entity.item.Item;
import pritavio.game.ui.window.AbstractGameUIWindow;
import pritavio.manager.font.Fonts;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class InventoryOptionWindow extends AbstractGameUIWindow {

    /**
     * The indices follow the buttons from top to bottom, and InventoryAction steps selectedIndex
     * through them from 0 to AMOUNT_OF_BUTTONS - 1.
     */
    public static final int USE=0;
    public static final int UNUSE=1;
    public static final int DROP=2;
    public static final int INFO=3;
    public static final int AMOUNT_OF_BUTTONS=4;
    
    public int selectedIndex = 0;
    public boolean showUse, showUnuse;
    /**
     * The item the window was opened for; the window closes once that item is no longer selected.
     */
    public Item item;
    
    private EquipmentAction equipment;
    private String useName, unuseName;
    private int usePosY, unusePosY, dropY, infoY;
    private boolean useSelected, unuseSelected, dropSelected, infoSelected;
    private int buttonX;
    private int useTextX, unuseTextX, dropTextX, infoTextX;
    private int useTextY, unuseTextY, dropTextY, infoTextY;
    
    public InventoryOptionWindow(GamePanel gp) {
        super(gp);
        this.equipment = new EquipmentAction(gp);
        this.visible = false;
    }
    
    @Override
    public void setup() {
        super.setup();
        // Settings
        this.showTitle = false;
        this.width = 150;
        this.height = 160;
        this.useName = "Use";
        this.unuseName = "Unuse";

        // Get selected slot
        Slot slot = getCurrentSelectedSlot();
        this.showUse = false;
        this.showUnuse = false;
        
        // Calculate button positions
        L.debug(getClass(), "Calculating button positions...");
        // With no item, setup stops after hiding Use and Unuse, leaving the positions and
        // highlight flags from the previous setup.
        if(slot == null || slot.item == null) {
            L.debug(getClass(), "Inventory Option Window -> Return because slot item is NULL!");
            return;
        }
        // Equipable items get the Equipe/Unequipe labels, and the slot's equipped flag picks which
        // of the pair appears.
        useName = equipment.isEquipable(slot.item) ? "Equipe" : "Use";
        unuseName = equipment.isEquipable(slot.item) ? "Unequipe" : "Unuse";
        showUse = !slot.equipped;
        showUnuse = slot.equipped;
        
        int y = posY+10;
        int textOffsetY = 25;
        buttonX = posX+5;

        // Use and Unuse occupy the same row, with Drop and Info 50 px apart below it. Each button
        // is 40 px tall, so the rows are 10 px apart, and each text baseline sits 25 px below its
        // row's top.
        usePosY = y + 0;
        unusePosY = y + 0;
        dropY = y + 50;
        infoY = y + 100;
        
        useTextX = buttonX+5;
        useTextY = usePosY + textOffsetY;
        
        unuseTextX = useTextX;
        unuseTextY = unusePosY + textOffsetY;
        
        dropTextX = unuseTextX;
        dropTextY = dropY + textOffsetY;
        
        infoTextX = dropTextX;
        infoTextY = infoY + textOffsetY;

        // Use and Unuse share one place, so an index on the hidden one moves to the shown one.
        if(selectedIndex == USE && !showUse) selectedIndex = UNUSE;
        else if(selectedIndex == UNUSE && !showUnuse) selectedIndex = USE;

        useSelected = (selectedIndex == USE);
        unuseSelected = (selectedIndex == UNUSE);
        dropSelected = (selectedIndex == DROP);
        infoSelected = (selectedIndex == INFO);
    }
    
    /**
     * Uses the same row-order scan as the selector lookup, but reads the pages array directly and
     * returns null instead of (0,0) when nothing is selected.
     */
    private Slot getCurrentSelectedSlot() {
        Page page = gp.ui.inventory.entity.inventory.pages[gp.ui.inventory.currentPage];
        for(int y = 0; y < page.slots.length; y++) {
            for(int x = 0; x < page.slots[y].length; x++) {
                if(page.slots[y][x].selected) {
                    return page.slots[y][x];
                }
            }
        }
        return null;
    }

    @Override
    protected void innerUpdate() {
        Slot slot = getCurrentSelectedSlot();
        // Dropping the item empties the slot and moving the selector changes which slot is read,
        // so either one closes the window. The identity comparison means a different item in the
        // same slot also closes it.
        if(slot == null || slot.item != item) closeWindow();
    }

    @Override
    protected void innerDraw() {
        drawButton(useName, buttonX, usePosY, useTextX, useTextY, useSelected, showUse);
        drawButton(unuseName, buttonX, unusePosY, unuseTextX, unuseTextY, unuseSelected, showUnuse);
        drawButton("Drop", buttonX, dropY, dropTextX, dropTextY, dropSelected, true);
        drawButton("Info", buttonX, infoY, infoTextX, infoTextY, infoSelected, true);
    }
    
    /**
     * A hidden button draws nothing. The orange background, width-20 wide with 10 px rounded
     * corners, is drawn only for the selected button.
     */
    private void drawButton(String name, int posX, int posY, int textX, int textY, boolean selected, boolean visible) {
        if(!visible) return;
        if(selected) {
            g2.setColor(Color.orange);
            g2.fillRoundRect(posX, posY, width-20, 40, 10, 10);
        }
        g2.setFont(Fonts.Medium);
        g2.setColor(Color.white);
        g2.drawString(name, textX, textY);
    }

}
