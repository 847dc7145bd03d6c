/*
 * Integer ids for items: twelve equipment ids spaced 500 apart from the helmet at 1000 (sleeves
 * 2000, ring 6000), a diamond ring 50 above the ring at 6050, and four money ids counting up from
 * 9990 to 9993.
 */
package pritavio.entity._id;

public interface ItemId {
    int BASIC_WOODEN_HELMET = 1000;
    int BASIC_WOODEN_BODYPLATE = BASIC_WOODEN_HELMET + 500;
    int BASIC_WOODEN_SLEVES = BASIC_WOODEN_BODYPLATE + 500;
    int BASIC_WOODEN_GLOVES = BASIC_WOODEN_SLEVES + 500;
    int BASIC_WOODEN_PANTS = BASIC_WOODEN_GLOVES + 500;
    int BASIC_WOODEN_BOOTS = BASIC_WOODEN_PANTS + 500;
    int BASIC_WOODEN_SWORD = BASIC_WOODEN_BOOTS + 500;
    int BASIC_WOODEN_SHIELD = BASIC_WOODEN_SWORD + 500;
    int BASIC_WOODEN_EARRINGS = BASIC_WOODEN_SHIELD + 500;
    int BASIC_WOODEN_NECKLESS = BASIC_WOODEN_EARRINGS + 500;
    int BASIC_WOODEN_RING = BASIC_WOODEN_NECKLESS + 500;
    int BASIC_DIAMOND_RING = BASIC_WOODEN_RING + 50;
    int MONEY = 9990;
    int SOME_MONEY = MONEY + 1;
    int BIG_MONEY = SOME_MONEY + 1;
    int HUGE_MONEY = BIG_MONEY + 1;

    /**
     * Builds a new array on each call that holds only the twelve equipment ids, in declaration
     * order; the four money ids are left out.
     */
    static int[] all() {
        return new int[] {
                BASIC_WOODEN_HELMET,
                BASIC_WOODEN_BODYPLATE,
                BASIC_WOODEN_SLEVES,
                BASIC_WOODEN_GLOVES,
                BASIC_WOODEN_PANTS,
                BASIC_WOODEN_BOOTS,
                BASIC_WOODEN_SWORD,
                BASIC_WOODEN_SHIELD,
                BASIC_WOODEN_EARRINGS,
                BASIC_WOODEN_NECKLESS,
                BASIC_WOODEN_RING,
                BASIC_DIAMOND_RING
        };
    }



}
