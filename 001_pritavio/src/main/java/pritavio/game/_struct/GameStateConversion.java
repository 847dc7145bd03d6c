/*
 * Converts GameState constants to short camel-case names and back. Parsing accepts both the short
 * form and a longer "…State" alias, while output always uses the short form, so "playState" reads
 * as PlayState and writes back as "play". The constructor's test() round-trips only the short
 * forms, so the aliases are never checked there.
 */
package pritavio.game._struct;

import pritavio.game.component.GameState;

public class GameStateConversion extends AbstractConversion<GameState> {
	
	public GameStateConversion() {
		test();
	}

	@Override
	public GameState stringToObject(String gameState) {
		// Matching is case-sensitive: "PlayState" returns null and a null input throws
		// NullPointerException.
		switch(gameState) {
		case "mainMenu": return GameState.MainMenuState;
		case "loading": return GameState.LoadingState;
		case "gameMenu": return GameState.GameMenuState;
		case "gameMenuState": return GameState.GameMenuState;
		case "play": return GameState.PlayState;
		case "playState": return GameState.PlayState;
		case "mainMenuState": return GameState.MainMenuState;
		case "loadingState": return GameState.LoadingState;
		case "pause": return GameState.PauseState;
		case "pauseState": return GameState.PauseState;
		case "dialogue": return GameState.DialogueState;
		case "dialogueState": return GameState.DialogueState;
		case "characterCreator": return GameState.CharacterCreation;
		case "characterCreatorState": return GameState.CharacterCreation;
		// Unlike the other states, "editor" has no "editorState" alias.
		case "editor": return GameState.EditorState;
		case "video": return GameState.VideoState;
		case "videoState": return GameState.VideoState;
		}
	
		return null;
	}

	@Override
	public String objectToString(GameState gameState) {
		switch(gameState) {
		case MainMenuState: return "mainMenu";
		case LoadingState: return "loading";
		case GameMenuState: return "gameMenu";
		case PlayState: return "play";
		case PauseState: return "pause";
		case DialogueState: return "dialogue";
		case CharacterCreation: return "characterCreator";
		case EditorState: return "editor";
		case VideoState: return "video";
		}
		// If a GameState constant has no case above, test() passes this null to stringToObject,
		// whose string switch then throws NullPointerException instead of the "Could not convert"
		// error.
		return null;
	}

	@Override
	public GameState[] all() {
		return GameState.values();
	}

	public void test() {
		GameState[] gameStates = all();
		for (int i = 0; i < gameStates.length; i++) {
			String gameState = objectToString(gameStates[i]);
			if (stringToObject(gameState) == null) {
				throw new RuntimeException("Could not convert: " + gameState);
			}
		}
	}
}
