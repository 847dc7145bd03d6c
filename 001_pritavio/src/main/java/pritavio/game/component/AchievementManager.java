/*
 * Queues an achievement check on gp.worker as a CheckAchivementsTask every 600 update calls. The
 * counter starts full, so the first task is queued on the 600th call, not the first.
 */
package pritavio.game.component;

import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;
import pritavio.worker.tasks.CheckAchivementsTask;

public class AchievementManager extends GameComponent {

    private final static int DELAY = 10 * 60;
    private int refreshCounter = DELAY;

    public AchievementManager(GamePanel gp) {
        super(gp);
    }

    public void update() {
        --refreshCounter;
        if (refreshCounter <= 0) {
            refreshCounter = DELAY;
            checkForReachedAchievements();
        }
    }

    /**
     * Can also be called directly. It then queues a task without resetting refreshCounter.
     */
    public void checkForReachedAchievements() {
        L.debug(getClass(), "Add CheckAchivementTask...");
        gp.worker.addTask(new CheckAchivementsTask(gp));
    }
}
