package pritavio.game.component;

/**
 * Enum for game states
 */
public enum GameState {
    
    // Game states on loading
    MainMenuState, // Main menu, this is where user can go after opening the game
    CharacterCreation,
    GameMenuState,  // This is where user can go if he press ESC when he is logged in
    EditorState, // Editor mode
    DialogueState, // When user chats with some npc
    LoadingState, // If game is loading then it should go to this state
    
    // Game states on playing
    PlayState, // User is in the world
    PauseState,  // User is in the world but everything should stand still
    /**
     * Every key press in this state is swallowed by GameKeys.handledMainMenu.
     */
    VideoState
    
}
