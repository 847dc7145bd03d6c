/*
 * Base for behaviours attached to one entity: it holds the enabled flag, a timed interruption, and
 * an update timestamp with a delay that callers can read and reset. The constructor calls
 * initialize(), so a subclass override runs before that subclass's own constructor body.
 */
package pritavio.entity.behaviour;

import pritavio.entity.Entity;
import pritavio.game.component.GameComponent;
import pritavio.window.game.GamePanel;

/**
 * Abstract EntityBehaviour.
 */
public abstract class EntityBehaviour extends GameComponent implements IBehaviour {
    protected Entity entity;
    protected boolean enabled;
    protected boolean interrupted;
    protected boolean useTimestamp;
    protected long updateTimestamp;
    protected long delay;
    protected long interruptedUntill;

    public EntityBehaviour(GamePanel gp, Entity entity) {
        super(gp);
        
        this.entity = entity;

        initialize();
    }

    protected void initialize() {
        enabled = true;
        interrupted = false;
        useTimestamp = true;
        delay = 1_000;
        updateTimestamp = System.currentTimeMillis();
    }

    /**
     * Clears the flag lazily once the deadline passes: after interrupt(500) at 10000 ms, a call at
     * 10600 ms returns false and resets the flag.
     */
    public boolean isInterrupted() {
        if (interrupted) {
            interrupted = System.currentTimeMillis() < interruptedUntill;
        }
        return interrupted;
    }

    public void interrupt(long duration) {
        interrupted = true;
        interruptedUntill = System.currentTimeMillis() + duration;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean usesTimestamp() {
        return useTimestamp;
    }

    @Override
    public void setUpdateTimestamp(long timestamp) {
        updateTimestamp = timestamp;
    }

    @Override
    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    @Override
    public long getDelay() {
        return delay;
    }

    @Override
    public void refresh() {

    }
}
