/*
 * Contract for per-entity behaviours: update, draw and setup hooks, timed interruption, an enabled
 * flag, and update timestamp and delay accessors.
 */
package pritavio.entity.behaviour;

import java.awt.Graphics2D;

public interface IBehaviour {

        void update();
        void draw(Graphics2D g2);
        void setup();

        boolean isInterrupted();
        void interrupt(long millis);
        boolean isEnabled();

        boolean usesTimestamp();
        void setUpdateTimestamp(long timestamp);
        long getUpdateTimestamp();
        long getDelay();

        void refresh();
}
