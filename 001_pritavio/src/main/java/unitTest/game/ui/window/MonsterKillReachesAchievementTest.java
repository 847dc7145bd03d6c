/*
 * Checks that killing one monster lets the achievement check mark MONSTER1 as achieved. Build
 * loads the achievements, gives the player a strength of 1000 and constructs the slime. Execute
 * deals the player's hit, then runs every step of a new CheckAchivementsTask by hand, from 0 below
 * its maxSteps, after onConstruct.
 */
package unitTest.game.ui.window;

import pritavio.entity.monster.Monster;
import pritavio.entity.player.Player;
import pritavio.manager.achievement.Achievement;
import pritavio.manager.achievement.AchievementId;
import pritavio.worker.tasks.CheckAchivementsTask;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.verify.Assert;

import unitTest.game.entity.AEntityTest;

/**
 * The player's hit kills a slime; the achievement check then awards the first monster achievement.
 */
public class MonsterKillReachesAchievementTest extends AEntityTest {

    private Player player;
    private Monster slime;

    public MonsterKillReachesAchievementTest() {
        super("Killing one monster reaches the first monster achievement");
    }

    @Override
    public void build() throws BuildingException {
        testGamePanel(createPlayingGamePanel());
        // Achievements are loaded before the check so that Achievement.get can find MONSTER1 in
        // execute.
        Achievement.loadAchievements();
        player = gamePanel().container.player;
        player.curStrength = 1000;
        // The strength is set directly, so the stats are flagged for recalculation before the hit
        // uses them.
        player.enableRecalculateStats();
        slime = slime();
        slime.onConstruct();
    }

    @Override
    public void execute() throws ExecutionException {
        Monster.onReceiveDamage(slime, player, false);
        CheckAchivementsTask task = new CheckAchivementsTask(gamePanel());
        task.onConstruct();
        for (int step = 0; step < task.maxSteps(); step++)
            task.step(step);
        cache.put("achieved", Achievement.get(AchievementId.MONSTER1).isAchieved());
    }

    @Override
    public void verify() throws VerificationException {
        Assert.shouldBeTrue(cache.getBool("achieved"), "The first monster achievement should be reached");
    }
}
