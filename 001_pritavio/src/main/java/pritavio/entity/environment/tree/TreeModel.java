/*
 * Abstract base for trees; it adds no behaviour beyond Environment.
 */
package pritavio.entity.environment.tree;

import pritavio.entity.environment.Environment;
import pritavio.window.game.GamePanel;

public abstract class TreeModel extends Environment {

    public TreeModel(GamePanel gp) {
        super(gp);

    }
}
