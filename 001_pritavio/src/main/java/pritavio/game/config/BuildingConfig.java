/*
 * Adds nothing to AbstractConfig beyond inheriting its random helpers.
 */
package pritavio.game.config;

public class BuildingConfig extends AbstractConfig {

    public BuildingConfig() { }
}
