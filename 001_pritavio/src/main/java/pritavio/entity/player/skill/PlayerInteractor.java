package pritavio.entity.player.skill;

import pritavio.entity.Entity;
import pritavio.entity.EntityType;
import pritavio.entity.environment.Environment;
import pritavio.entity.environment.plant.RaspberryPlantEntity;
import pritavio.entity.monster.Monster;
import pritavio.entity.npc.NPC;
import pritavio.entity.player.Player;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

/**
 * Handles the interact key for NPCs, monsters and environment entities.
 */
public class PlayerInteractor extends PlayerGameComponent {

	public PlayerInteractor(GamePanel gp, Player player) {
		super(gp, player);
	}
	
    /**
     * Interacts with an element in range of player by pressing the player interact key.
     * <ul>
     * <li>{@link NPC} - Show dialogue</li>
     * <li>{@link Environment} - Do some action specific to each environment-type</li>
     * </ul>
     */
    public void onInteract() {
        // >NPC or Environment Interaction
        // ======================================
        for (int index = gp.container.entities.size() - 1; index >= 0; index--) {
            Entity entity = gp.container.entities.get(index);

            // skip interact when key not shown
            if (!entity.showInteractKey)
                continue;

            // execute interaction
            if (
            		((entity.type == EntityType.NPC) && interactNpc(index))
            		||
            		((entity.type == EntityType.MONSTER) && interactMonster(index))
            		||
            		((entity.type == EntityType.ENVIRONMENT) && interactEnvironment(index))
            ) {
                break; // break when it was single interaction
            }    
        }
    }
    
    /**
     * Interacts with an npc and moves its dialogues to the dialogue window.
     * @param index of entity array.
     * @return true when the npc was interactable otherwise false.
     */
    public boolean interactNpc(int index) {
    	NPC npc = (NPC)gp.container.entities.get(index);
    	
    	if (!npc.isInteractable())
    		return false;

        L.debug(getClass(), String.format("Interacting with NPC: %s", npc.name));

        // Dialogues are moved into the window and then cleared, so another interaction shows
        // nothing new. Both branches return true, so this NPC still takes the key press.
        if (npc.dialogues.size() > 0) {
            // Setting setup to false makes the window rebuild for the new text.
            gp.ui.dialogue.setup = false;
            gp.ui.dialogue.visible = true;
            gp.ui.dialogue.entity = npc;

            // move the dialogue from npc to ui
            for (int i = 0; i < npc.dialogues.size(); i++)
                gp.ui.dialogue.addText(npc.dialogues.get(i));

            npc.dialogues.clear();
            
            return true;
        }
        
        return true;
    }
    
    public boolean interactMonster(int index) {
    	Monster monster = (Monster)gp.container.entities.get(index);
    	
    	if (!monster.isInteractable())
    		return false;
    	
    	L.debug(getClass(), String.format("Interacting with Monster: %s", monster.name));
    	// Only logs, but returns true, so the key press is used up here.
    	return true;
    }
    
    public boolean interactEnvironment(int index) {
    	Environment environment = (Environment)gp.container.entities.get(index);
    	
    	if (!environment.isInteractable())
    		return false;
    	
    	L.debug(getClass(), String.format("Interacting with Environment: %s", environment.name));
    			
    	// Other environment types take the key press without any action.
    	if (environment instanceof RaspberryPlantEntity) {
    		RaspberryPlantEntity raspberry = (RaspberryPlantEntity)environment;
    		raspberry.harvest(player());
    	}
    	
    	return true;
    }
}
