/*
 * Maps an item's type to the entity's matching equipment field, so equipping writes the item into
 * that field and unequipping writes null into it. equipItemToEntity takes the type as a separate
 * argument so that a null item can still name the field to clear. isEquipped compares against
 * those same fields by object identity, and isEquipable lists the types that have a field.
 */
package pritavio.game.ui.window.inventory;

import pritavio.entity.Entity;
import pritavio.entity.item.Item;
import pritavio.entity.item.ItemType;
import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;

public class EquipmentAction extends GameComponent {

    public EquipmentAction(GamePanel gp) {
        super(gp);
    }

    /**
     * Takes the type from the item itself, so the item must not be null here; to clear a field,
     * use the three-argument form with a null item.
     */
    public void equipItemToEntity(Item item, Entity entity) {
        equipItemToEntity(item, item.itemType, entity);
    }

    public void equipItemToEntity(Item item, ItemType itemType, Entity entity) {
        switch(itemType) {
        case HELMET: entity.helmet = item; break;
        case BODYPLATE: entity.bodyplate = item; break;
        case SLEVE: entity.sleves = item; break;
        case GLOVES: entity.gloves = item; break;
        case PANTS: entity.pants = item; break;
        case BOOTS: entity.boots = item; break;
        case EARRING: entity.earrings = item; break;
        case NECKLESS: entity.neckless = item; break;
        // Rings have two fields. Equipping fills ring1 first, then ring2, and does nothing when
        // both are taken. Clearing with null empties ring2 if it is set, otherwise ring1.
        case RING: {
            if(item != null) { // Equipe
                if(entity.ring1 == null) entity.ring1 = item;
                else if(entity.ring1 != null && entity.ring2 == null) entity.ring2 = item;
            } else { // Unequipe
                if(entity.ring2 != null) entity.ring2 = item;
                else if(entity.ring1 != null) entity.ring1 = item;
            }
        } break;
        case WEAPON: entity.weapon = item; break;
        case SHIELD: entity.shield = item; break;
        default: break;
        }
    }

    /**
     * Compares references, so an equal-looking copy of an equipped item does not count. A RING is
     * equipped if it sits in either ring field.
     */
    public boolean isEquipped(Item item, Entity entity) {
        if(item == null || !isEquipable(item)) 
            return false;
        switch(item.itemType) {
        case HELMET: return (entity.helmet == item);
        case BODYPLATE: return (entity.bodyplate == item);
        case SLEVE: return (entity.sleves == item);
        case GLOVES: return (entity.gloves == item);
        case PANTS: return (entity.pants == item);
        case BOOTS: return (entity.boots == item);
        case EARRING: return (entity.earrings == item);
        case NECKLESS: return (entity.neckless == item);
        case RING: return (entity.ring1 == item || entity.ring2 == item);
        case WEAPON: return (entity.weapon == item);
        case SHIELD: return (entity.shield == item);
        default: return false;
        }
    }
    
    public boolean isEquipable(Item item) {
        if(item == null) return false;
        switch(item.itemType) {
        case HELMET: 
        case BODYPLATE: 
        case SLEVE: 
        case GLOVES: 
        case PANTS: 
        case BOOTS: 
        case EARRING:
        case NECKLESS:
        case RING:
        case WEAPON: 
        case SHIELD:
            return true;
        default: return false;
        }
    }
}
