/*
 * Base item id constants, one per equipment kind, spaced 1000 apart from the helmet at 1000 to the
 * sword at 11000.
 */
package pritavio.entity.account;

public interface IInventoryItem {
    int HELMET_BASIC_ID = 1000;
    int BODY_PLATE_BASIC_ID = 2000;
    int SLEVE_BASIC_ID = 3000;
    int GLOVES_BASIC_ID = 4000;
    int PANTS_BASIC_ID = 5000;
    int BOOTS_BASIC_ID = 6000;
    int RING_BASIC_ID = 7000;
    int EAR_RING_BASIC_ID = 8000;
    int NECKLESS_BASIC_ID = 9000;
    int SHIELD_BASIC_ID = 10000;
    int SWORD_BASIC_ID = 11000;
}
