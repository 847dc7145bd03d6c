package pritavio.game.component;

import pritavio.entity.Entity;
import pritavio.window.game.GamePanel;

/**
 * Bietet Methoden um Welt-Einträge zu verändern.
 */
public class CommandCenter extends GameComponent {

    public CommandCenter(GamePanel gp) {
        super(gp);
    }

    /**
     * Platzhalter, führt keinen Befehl aus.
     * 
     * @param command
     * @return immer false
     */
    public boolean executeCommand(String command) {
        return false;
    }


    /**
     * Setzt das übergebene Objekt 100px rechts neben den Spieler, 
     * eine Ebene unter ihn, und fügt das Objekt der Entity-Liste hinzu.
     * 
     * @param entity Entity die dem Spiel hinzugefügt werden soll.
     */
    public void addEntityBesidePlayer(Entity entity) {
        entity.worldX = player().worldX + 100;
        entity.worldY = player().worldY;
        entity.worldZ = player().worldZ - 1;
        gp.container.addEntity(entity);
    }


}
