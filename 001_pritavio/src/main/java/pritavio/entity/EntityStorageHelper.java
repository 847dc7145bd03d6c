/*
 * Converts an entity's name, money, level, experience, skill points, position, base stats and
 * inventory to and from a JSON object in which every number is kept as a string. toJson walks each
 * inventory page grid and writes one entry per occupied slot, joining slot placement and item
 * fields in one object. fromJson reads the same layout back: it rebuilds each item through the
 * generator from its id, then places the rebuilt slots into a fresh inventory with mapSlotsToSlots
 * before syncProperties runs. Any absent key or section falls back to a default, so a partial
 * object still loads.
 */
package pritavio.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pritavio.entity.inventory.Inventory;
import pritavio.entity.inventory.Slot;
import pritavio.entity.item.Item;
import pritavio.game.Struct;
import pritavio.game.component.tiles.EntityGenerator;
import pritavio.manager.log.L;
import pritavio.manager.xp.XpManager;
import pritavio.window.game.GamePanel;

import lansatec.helper.text.Text;
import lansatec.structure.json.JsonArray;
import lansatec.structure.json.JsonObject;

public class EntityStorageHelper extends EntityHelper {

    /**
     * Builds items from their saved id while loading; it is created once per helper, in the
     * constructor.
     */
    private EntityGenerator entityGenerator;

    public EntityStorageHelper(GamePanel gp, Entity entity) {
        super(gp, entity);
        entityGenerator = new EntityGenerator(gp);
    }

    public void fromJson(JsonObject json) {
        entity.name = getStringFromJson(json, "name", entity.name);
        entity.money = getIntFromJson(json, "money", entity.money);

        // Level is never assigned directly; levelUp is called once per missing level, so a saved
        // level of 5 on a level-2 entity gives three calls, and a saved level at or below the
        // current one changes nothing.
        if (json.containsKey("level")) {
            int lvl = Integer.parseInt(json.getString("level"));
            while (entity.level < lvl) {
                entity.levelUp();
            }
        }
        // This comes from the level just reached, and the saved exp is assigned after the loop, so
        // it is the last value written.
        entity.nextLevelExp = (int) XpManager.nextXp(entity);
        entity.exp = getIntFromJson(json, "exp", entity.exp);
        // Unlike the other fields, a missing value resets skill points to 0 instead of keeping the
        // current count.
        entity.skillPoints = getIntFromJson(json, "skill-points", 0);
        L.debug(getClass(), String.format("From Json: exp %d and next %d", entity.exp, entity.nextLevelExp));
        // An absent section becomes an empty object, so each lookup below falls back to the
        // entity's current value.
        JsonObject position = json.containsKey("position") ? json.getObject("position") : new JsonObject();
        entity.worldX = getFloatFromJson(position, "world-x", entity.worldX);
        entity.worldY = getFloatFromJson(position, "world-y", entity.worldY);
        entity.worldZ = getFloatFromJson(position, "world-z", entity.worldZ);
        JsonObject props = json.containsKey("props") ? json.getObject("props") : new JsonObject();
        entity.defaultStrength = getIntFromJson(props, "strength", entity.defaultStrength);
        entity.defaultDexterity = getIntFromJson(props, "dexterity", entity.defaultDexterity);
        entity.defaultSpeed = getFloatFromJson(props, "speed", entity.defaultSpeed);
        JsonObject inventory = json.containsKey("inventory") ? json.getObject("inventory") : new JsonObject();
        // The old inventory is discarded, and a save with no pages key gets one page.
        entity.inventory = new Inventory(gp, getIntFromJson(inventory, "pages", 1));
        JsonArray itemArray = inventory.containsKey("items") ? inventory.getArray("items") : new JsonArray();
        List<Slot> slots = new ArrayList<>();
        for (int idx = 0; idx < itemArray.size(); idx++) {
            JsonObject itemJson = itemArray.getJsonObjectAt(idx);
            Item item = itemFromJson(itemJson);
            // An id the generator cannot build is logged and skipped, so that item is absent from
            // the loaded inventory.
            if (item == null) {
                L.warning(getClass(), String.format("Could not create item from json: %s", itemJson.toJsonString()));
                continue;
            }
            item.onConstruct();
            Slot slot = slotFromJson(itemJson);
            slot.item = item;
            slots.add(slot);
        }
        mapSlotsToSlots(entity.inventory, slots);
        entity.syncProperties();
    }

    /**
     * Puts each parsed slot into the cell named by its page, row and column, and removes it from
     * the list once placed. The list is walked from its end so that remove(i) never shifts an
     * entry not yet visited. A slot with the -1 row or column given when those keys are missing
     * matches no cell and stays in the list. If two entries name the same cell, the earlier one in
     * the list is placed last and is the one kept.
     */
    private void mapSlotsToSlots(Inventory inventory, List<Slot> slots) {
        for (int i = (slots.size() - 1); i >= 0; i--) {
            Slot slot = slots.get(i);
            for (int p = 0; p < inventory.pages.length; p++) {
                for (int r = 0; r < inventory.pages[p].slots.length; r++) {
                    for (int c = 0; c < inventory.pages[p].slots[r].length; c++) {
                        // Only the one cell equal to the slot's coordinates passes, so each slot
                        // is placed at most once, even though the scan goes on after removal.
                        if (p != slot.page || r != slot.row || c != slot.column) continue;
                        inventory.pages[slot.page].slots[slot.row][slot.column] = slot;
                        slots.remove(i);
                    }
                }
            }
        }
        // Leftover slots are reported by item id and name, and their items are not added anywhere.
        if (slots.size() > 0) {
            L.debug(getClass(), "COULD NOT CONVERT SLOTS TO INVENTORY:");
            for (int s = 0; s < slots.size(); s++)
                L.debug(getClass(), String.format("SLOT: %d - %s", slots.get(s).item.id, slots.get(s).item.name));
            return;
        }
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        putStringToJson(json, "name", entity.name);
        putIntToJson(json, "level", entity.level);
        putIntToJson(json, "money", entity.money);
        putIntToJson(json, "exp", entity.exp);
        putIntToJson(json, "skill-points", entity.skillPoints);

        JsonObject position = new JsonObject();
        putFloatToJson(position, "world-x", entity.worldX);
        putFloatToJson(position, "world-y", entity.worldY);
        putFloatToJson(position, "world-z", entity.worldZ);
        json.addObject("position", position);
        JsonObject props = new JsonObject();
        putIntToJson(props, "strength", entity.defaultStrength);
        putIntToJson(props, "dexterity", entity.defaultDexterity);
        putFloatToJson(props, "speed", entity.defaultSpeed);
        json.addObject("props", props);
        JsonObject inventory = new JsonObject();
        // The page count is saved so fromJson can rebuild an inventory of the same size before it
        // places items.
        inventory.addString("pages", String.format("%d", entity.inventory.pages.length));
        JsonArray itemArray = new JsonArray();
        for (int p = 0; p < entity.inventory.pages.length; p++)
            for (int y = 0; y < entity.inventory.pages[p].slots.length; y++)
                for (int x = 0; x < entity.inventory.pages[p].slots[y].length; x++) {
                    // Empty cells are skipped, so the items array holds only occupied slots, in
                    // page, row, column order.
                    if (entity.inventory.pages[p].slots[y][x].item == null) continue;
                    Slot slot = entity.inventory.pages[p].slots[y][x];
                    JsonObject itemJson = new JsonObject();
                    // The page index comes from the loop position, while row and column are read
                    // from the slot's own fields.
                    slotToJson(slot, itemJson, p);
                    itemToJson(slot.item, itemJson);
                    itemArray.addJsonObject(itemJson);
                }
        inventory.addArray("items", itemArray);
        json.addObject("inventory", inventory);
        return json;
    }

    private void slotToJson(Slot slot, JsonObject itemJson, int pageIdx) {
        itemJson.addString("page", String.format("%d", pageIdx));
        itemJson.addString("column", String.format("%d", slot.column));
        itemJson.addString("row", String.format("%d", slot.row));
        itemJson.addString("equipped", String.format("%s", Text.boolToString(slot.equipped)));
        itemJson.addString("locked", String.format("%s", Text.boolToString(slot.locked)));
    }

    /**
     * A missing page defaults to 0, but a missing row or column defaults to -1, which no grid cell
     * has, so such a slot is never placed.
     */
    private Slot slotFromJson(JsonObject itemJson) {
        Slot slot = new Slot();
        slot.page = getIntFromJson(itemJson, "page", 0);
        slot.column = getIntFromJson(itemJson, "column", -1);
        slot.row = getIntFromJson(itemJson, "row", -1);
        slot.equipped = Text.stringToBool(getStringFromJson(itemJson, "equipped", Text.boolToString(false)));
        slot.locked = Text.stringToBool(getStringFromJson(itemJson, "locked", Text.boolToString(false)));
        return slot;
    }

    private void itemToJson(Item item, JsonObject itemJson) {
        itemJson.addString("id", String.format("%d", item.id));
        itemJson.addString("name", item.name);
        itemJson.addString("type", item.type.name());
        itemJson.addString("item-type", item.itemType.name());
        itemJson.addString("stackable", String.format("%s", Text.boolToString(item.stackable)));
        itemJson.addString("quantity", String.format("%d", item.quantity));
    }

    /**
     * Only the id decides what the generator builds; the stored name, types, stackable flag and
     * quantity then overwrite its fields, with quantity 1 when absent.
     */
    private Item itemFromJson(JsonObject itemJson) {
        int id = getIntFromJson(itemJson, "id", 0);
        Item item = entityGenerator.createItemById(id);
        if (item == null) return null;
        String defaultString = "unknown";
        item.name = getStringFromJson(itemJson, "name", defaultString);
        item.type = Struct.stringToEntityType(getStringFromJson(itemJson, "type", defaultString));
        item.itemType = Struct.stringToItemType(getStringFromJson(itemJson, "item-type", defaultString));
        item.stackable = Text.stringToBool(getStringFromJson(itemJson, "stackable", Text.boolToString(false)));
        item.quantity = getIntFromJson(itemJson, "quantity", 1);
        return item;
    }

    protected void putIntToJson(JsonObject json, String key, int value) {
        json.addString(key, String.format("%d", value));
    }

    protected void putFloatToJson(JsonObject json, String key, float value) {
        // Two decimals are kept, so precision finer than hundredths is lost; for example 3.14159
        // is saved as "3.14". The dot is kept whatever the default locale, as parseFloat reads it.
        json.addString(key, String.format(Locale.ROOT, "%.2f", value));
    }

    protected void putStringToJson(JsonObject json, String key, String value) {
        json.addString(key, value);
    }

    /**
     * A present key always wins, and a value Integer.parseInt cannot read throws
     * NumberFormatException instead of falling back.
     */
    protected int getIntFromJson(JsonObject json, String key, int defaultValue) {
        if (json.containsKey(key))
            return Integer.parseInt(json.getString(key));
        return defaultValue;
    }

    protected float getFloatFromJson(JsonObject json, String key, float defaultValue) {
        if (json.containsKey(key))
            return Float.parseFloat(json.getString(key));
        return defaultValue;
    }

    protected String getStringFromJson(JsonObject json, String key, String defaultValue) {
        if (json.containsKey(key))
            return json.getString(key);
        return defaultValue;
    }
}
