/*
 * Defines the known items, each with a numeric id, a short code and a display name, and allows
 * lookup by any of the three. A static block, which runs after every constant exists, fills one
 * map per key. Each lookup is a map get and returns null for an unknown id, code or name. The ids,
 * codes and display names are each distinct across the constants, so no entry overwrites another;
 * a new constant must keep them distinct, or the later one replaces the earlier in that map.
 */
package pritavio.entity._config;

import java.util.HashMap;
import java.util.Map;

import pritavio.entity._id.ItemId;

public enum ItemConfig implements ItemId {

    BASIC_WOODEN_HELMET(1000, "HEL-W-B", "Wooden helmet"),
    BASIC_WOODEN_BODYPLATE(1500, "BOD-W-B", "Wooden bodyplate"),
    BASIC_WOODEN_SLEVES(2000, "SLE_W_B", "Wooden sleves"),
    BASIC_WOODEN_GLOVES(2500, "GLO-W-B", "Wooden gloves"),
    BASIC_WOODEN_PANTS(3000, "PAN-W-B", "Wooden pants"),
    BASIC_WOODEN_BOOTS(3500, "BOO-W-B", "Wooden boots"),
    BASIC_WOODEN_SWORD(4000, "SWO-WOO-BAS", "Wooden sword"),
    BASIC_IRON_SWORD(4010, "SWO-IRO-BAS", "Iron sword"),
    BASIC_WOODEN_SHIELD(4500, "SHI-WOO-BAS", "Wooden shield"),
    BASIC_WOODEN_EARRINGS(5000, "EAR-WOO-BAS", "Wooden earrings"),
    BASIC_WOODEN_NECKLESS(5500, "NEC-WOO-BAS", "Wooden neckless"),
    BASIC_WOODEN_RING(6000, "RIN-WOO-BAS", "Wooden ring"),
    BASIC_DIAMOND_RING(6050, "RIN-DIA-BAS", "Diamand ring"),;

    private static final Map<Integer, ItemConfig> BY_ID = new HashMap<>();
    private static final Map<String, ItemConfig> BY_CODE = new HashMap<>();
    private static final Map<String, ItemConfig> BY_NAME = new HashMap<>();

    static {
        for (ItemConfig item : values()) {
            BY_CODE.put(item.code, item);
            BY_ID.put(item.id, item);
            BY_NAME.put(item.displayName, item);
        }
    }

    public final int id;
    public final String code;
    public final String displayName;

    ItemConfig(int id, String code, String displayName) {
        this.id = id;
        this.code = code;
        this.displayName = displayName;
    }

    public static ItemConfig valueOfId(int id) {
        return BY_ID.get(id);
    }

    public static ItemConfig valueOfCode(String code) {
        return BY_CODE.get(code);
    }

    public static ItemConfig valueOfName(String name) {
        return BY_NAME.get(name);
    }
}
