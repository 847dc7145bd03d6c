/*
 * Adds nothing to AbstractConfig beyond inheriting its random helpers.
 */
package pritavio.game.config;

public class ProjectileConfig extends AbstractConfig {

    public ProjectileConfig() { }
}
