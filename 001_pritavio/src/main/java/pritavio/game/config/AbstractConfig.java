/*
 * Gives every config class its own Random and two helpers built on it. randInt draws an integer in
 * [min, max). randFloat picks a power of ten from the width of the range, scales both bounds by
 * it, draws with randInt and scales back, so results fall on a fixed decimal step.
 */
package pritavio.game.config;

import java.util.Random;

import pritavio.manager.log.L;

public abstract class AbstractConfig {

    private Random random;

    public AbstractConfig() {
        random = new Random();
    }

    protected void executeTest() {
        L.debug(getClass(), "Float   1000 - 2000: " + randFloat(1000, 2000));
        L.debug(getClass(), "Float        1 - 10: " + randFloat(    1,   10));
        L.debug(getClass(), "Float         1 - 2: " + randFloat(    1,    2));
        L.debug(getClass(), "Float         0 - 1: " + randFloat(    0,    1));
        L.debug(getClass(), "Float     0.5 - 0.8: " + randFloat(  .5f,  .8f));
        L.debug(getClass(), "Float 0.001 - 0.003: " + randFloat(.001f, .003f));
    }

    protected int randInt(int min, int max) {
        // The bound passed to nextInt is max - min, so max must exceed min or Random throws
        // IllegalArgumentException; randInt(1, 3) yields 1 or 2.
        return min + random.nextInt(max - min);
    }

    /**
     * Give a random float value between min (inclusive) and max (exclusive)
     * @param min
     * @param max
     * @return Float random value
     */
    protected float randFloat(float min, float max) {
        float diff = max - min;

        char[] diffCharArray = String.format("%.5f", diff).toCharArray();
        // Example randFloat(0.5f, 0.8f): diff prints as 0.30000, the streak starts at 1 because
        // min lies in [0, 10), the leading 0 makes it 2 and the 3 ends the loop, so the multiplier
        // is 100 and randInt(50, 80) / 100 gives 0.50 to 0.79.
        int zeroStreak = (min >= 0 && min < 10) ? 1 : 0;

        // Count the zero digits before the first non-zero digit; non-digit characters give -1 and are skipped
        for (int i = 0; i < diffCharArray.length; i++) {
            if (Character.getNumericValue(diffCharArray[i]) != -1) {
                if (Character.getNumericValue(diffCharArray[i]) == 0) {
                    zeroStreak++;
                } else {
                    break;
                }
            }
        }

        double multiplier = Math.pow(10, zeroStreak);
        int minInt = (int) Math.round(min * multiplier);
        int maxInt = (int) Math.round(max * multiplier);

        return (float) (randInt(minInt, maxInt) / multiplier);
    }
}
