/*
 * Keeps the chat history as a list of ChatMessage entries. Each add method fills in a sender,
 * colour and tag, then funnels into addMessage. addMessage masks blacklisted words, appends the
 * message, trims the list to the newest MAX_MESSAGES and sets gp.ui.chat.setup to false. The
 * message list and the blacklist are public fields. The blacklist starts empty, so nothing is
 * masked until words are added to it.
 */
package pritavio.game.component;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import pritavio.game.Colors;
import pritavio.game.component.chat.ChatMessage;
import pritavio.game.component.chat.Tag;
import pritavio.window.game.GamePanel;

public class Chat extends GameComponent {

    /**
     * When the list reaches 101 entries, checkMessages drops the oldest one, at index 0.
     */
    public static final int MAX_MESSAGES = 100;

    public List<ChatMessage> messages = new ArrayList<>();
    public List<String> blackListedWords = new ArrayList<>();

    public Chat(GamePanel gp) {
        super(gp);
    }

    public void checkMessages() {
        // Removing from the front drops the oldest messages first. The loop, rather than a single
        // if, also shrinks a list that grew by several entries through the public field.
        while (messages.size() > MAX_MESSAGES) {
            messages.remove(0);
        }
    }

    public void checkViolations(ChatMessage message) {
        message.message = checkViolations(message.message);
    }

    private String checkViolations(String message) {
        // Each word is checked against the text already masked by the words before it, so several
        // different words can be starred in one message.
        for (int i = blackListedWords.size() - 1; i >= 0; i--) {
            message = violationWordCheck(message, blackListedWords.get(i));
        }

        return message;
    }

    /**
     * The message is lowercased char by char, so its indices stay those of the original text, but
     * the word is not, so only lowercase words can match. Only the first occurrence is masked, and
     * the asterisks replace characters in the original text, so the case of the rest is kept.
     */
    private String violationWordCheck(String originalMessage, String word) {
        char[] lowerCase = originalMessage.toCharArray();
        for (int i = 0; i < lowerCase.length; i++) {
            lowerCase[i] = Character.toLowerCase(lowerCase[i]);
        }
        String message = new String(lowerCase);
        // For example, the word "bad" in "A Bad day" is found at index 2 of "a bad day".
        // Characters 2 to 4 of the original become '*', giving "A *** day".
        int index = message.indexOf(word);

        if (-1 != index) {
            char[] charArray = originalMessage.toCharArray();

            for (int i = 0; i < word.length(); i++) {
                charArray[index + i] = '*';
            }

            StringBuilder sb = new StringBuilder();
            sb.append(charArray);
            return sb.toString();
        }

        return originalMessage;
    }

    protected void addMessage(String from, String message, Color color, Tag tag) {
        ChatMessage chat = new ChatMessage();
        chat.from = from;
        chat.message = message;
        chat.color = color;
        chat.tag = tag;
        // Masking runs before the message is stored, so messages added here enter the list only in
        // masked form.
        checkViolations(chat);
        this.messages.add(chat);

        checkMessages();

        gp.ui.chat.setup = false;
    }

    public void addNPCMessage(String from, String message) {
        addMessage(from, message, Colors.CHAT_NPC, Tag.NPC);
    }

    public void addMonsterMessage(String from, String message) {
        addMessage(from, message, Colors.CHAT_MONSTER, Tag.MONSTER);
    }

    /**
     * Game and system messages share the sender "Game" and Tag.SYSTEM. Only their colour differs.
     */
    public void addGameMessage(String message) {
        addMessage("Game", message, Colors.CHAT_GAME, Tag.SYSTEM);
    }

    public void addSystemMessage(String message) {
        addMessage("Game", message, Colors.CHAT_SYSTEM, Tag.SYSTEM);
    }

    /**
     * Without a sender, player messages are attributed to "ME".
     */
    public void addPlayerMessage(String message) {
        addPlayerMessage("ME", message);
    }

    public void addPlayerMessage(String from, String message) {
        addMessage(from, message, Colors.CHAT_PLAYER, Tag.PLAYER);
    }

}
