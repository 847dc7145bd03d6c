package pritavio.admin.window.player;

import pritavio.admin.APritavioAdminFrame;

/**
 * Abstract class for all player related frames
 * @param <P> Type of panel
 * @param <C> Type of controller
 */
public abstract class APlayerFrame<P extends APlayerPanel<?>, C extends APlayerController<?, ?>> extends APritavioAdminFrame<P, C> {

    /**
     * Default serial version UID
     */
    private static final long serialVersionUID = 1L;

}
