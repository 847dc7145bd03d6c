/*
 * Shows recent entries from gp.chat inside a fixed window at the bottom left. Five tag buttons
 * each toggle a tag in a filter list. setup does all the work: it lays out the window and buttons,
 * attaches the toggle actions, wraps unfiltered messages into lines that fit the width, and
 * computes a position for each line. Drawing only paints what setup built, plus the input bar with
 * a blinking caret. A tag click clears setup, so the next setup rebuilds the lines with the new
 * filter.
 */
package pritavio.game.ui.window;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pritavio.game.component.chat.ChatMessage;
import pritavio.game.component.chat.Tag;
import pritavio.game.ui.UIComponent;
import pritavio.game.ui.UIImageButton;
import pritavio.logic.action.Action;
import pritavio.manager.font.Fonts;
import pritavio.window.game.GamePanel;

public class ChatWindow extends AbstractGameUIWindow {

    /**
     * Pixel size of each tag button, and the base of the 20-pixel step between buttons.
     */
    private static final int TAG_WIDTH = 15;

    /**
     * Text shown in the input bar; typing and typeCounter drive the caret blink.
     */
    public String inputMessage = "";
    public boolean typing = false;
    public int typeCounter = 0;

    /**
     * Wrapped display lines rebuilt by setup, with positions holding the matching x,y pair at the
     * same index.
     */
    private List<ChatMessage> chatMessages = new ArrayList<>();
    private List<int[]> positions = new ArrayList<>();
    /**
     * Messages whose tag is in this list are left out when setup builds the lines.
     */
    public List<Tag> filters = new ArrayList<>();
    private UIImageButton worldTag, mapTag, npcTag, monsterTag, systemTag;

    public ChatWindow(GamePanel gp) {
        super(gp);
        initializeTags();
        super.visible = true;
    }

    private void initializeTags() {
        worldTag = new UIImageButton(gp);
        mapTag = new UIImageButton(gp);
        npcTag = new UIImageButton(gp);
        monsterTag = new UIImageButton(gp);
        systemTag = new UIImageButton(gp);
    }

    public void addChatMessage(ChatMessage message) {
        this.chatMessages.add(message);
    }

    @Override
    protected void innerUpdate() {
    }

    @Override
    protected void innerDraw() {
        drawFilters();
        drawMessages();
        drawInputBar();
    }

    protected void drawFilters() {
        worldTag.draw(g2);
        mapTag.draw(g2);
        npcTag.draw(g2);
        monsterTag.draw(g2);
        systemTag.draw(g2);
    }

    protected void drawMessages() {
        g2.setFont(Fonts.Small);

        for (int idx = 0; idx < chatMessages.size(); idx++) {
            ChatMessage chat = chatMessages.get(idx);
            g2.setColor(chat.color);
            // Reads positions by the same index, so positions needs an entry for every line.
            g2.drawString(chat.message, positions.get(idx)[0], positions.get(idx)[1]);
        }
    }

    protected void drawInputBar() {
        // separator line above the input
        g2.setColor(Color.white);
        g2.drawLine(posX + 5, posY + height - 50, posX + width - 10, posY + height - 50);

        // show only the last 30 characters
        String message = inputMessage;
        if (message.length() > 30) {
            // For a 35-character input this keeps substring(5, 35), the last 30 characters.
            message = message.substring(message.length() - 30, message.length());
        }

        // make type Animation with counter
        if (typing && ++typeCounter > 20) {
            if (typeCounter > 40) {
                typeCounter = 0;
            }
            message += "|";
        }

        g2.drawString(message, posX + 20, posY + height - 15);
    }

    @Override
    public void setup() {
        super.setup();
        // These overwrite what super.setup used, so the title is placed again below as a rough
        // window-centered guess of 5 pixels per character. With a 48-pixel tile and a 576-pixel
        // screen, the window sits at x 24 and y 576-250-24 = 302.
        width = 500;
        height = 250;
        posX = (gp.tileSize() / 2);
        posY = gp.screenHeight() - height - (gp.tileSize() / 2);
        titleX = posX + (width / 2) - ((title.length() * 5) / 2);
        titleY = posY + 30;
        setupTagButtons();

        // tags and imgs line up by index, so button i toggles tags[i].
        Tag[] tags = new Tag[] { Tag.WORLD, Tag.MAP, Tag.NPC, Tag.MONSTER, Tag.SYSTEM };
        UIImageButton[] imgs = new UIImageButton[] {
                worldTag, mapTag, npcTag, monsterTag, systemTag
        };

        for (int i = 0; i < imgs.length; i++) {
            UIImageButton img = imgs[i];
            Tag tag = tags[i];

            // A new action is attached on every setup. Each one captures its own button and tag
            // and toggles that tag in filters, setting the button's selected flag to match.
            img.setAction(new Action("On Tag action") {
                @Override
                public void execute(Map<String, String> data) {
                    ChatWindow.this.setup = false;
                    if (filters.contains(tag)) {
                        filters.remove(tag);
                        img.onSelected = false;
                        return;
                    }

                    filters.add(tag);
                    img.onSelected = true;
                }
            });
        }

        g2.setFont(Fonts.Small);
        // Height of the sample string in the small font; it sets the row spacing.
        double lineHeight = g2.getFontMetrics().getStringBounds("Calc", g2).getHeight();
        String leftover = "";
        List<String> lines = new ArrayList<>();
        chatMessages.clear();

        // Walks from the newest message back. The check runs before each message, and the limit is
        // the space between the 45-pixel top and the 50-pixel input bar. With height 250 that is
        // 155, so at a line height of 15 it stops once 11 lines exist. A multi-line message can
        // push past that limit.
        for (int idx = super.gp.chat.messages.size() - 1; idx >= 0; idx--) {
            if (lineHeight * chatMessages.size() >= this.height - 45 - 50) {
                break;
            }
            lines.clear();

            ChatMessage chat = super.gp.chat.messages.get(idx);
            if (filters.contains(chat.tag)) {
                continue;
            }

            leftover = String.format("%s: %s", chat.from, chat.message);
            // Wraps by moving one trailing character at a time into leftover until the rest fits
            // within width - 45 pixels. Each pass emits one line and repeats on what remains.
            while (leftover.length() > 0) {
                String text = leftover;
                leftover = "";
                while (g2.getFontMetrics().getStringBounds(text, g2).getWidth() > this.width - 45) {
                    leftover = text.substring(text.length() - 1, text.length()) + leftover;
                    text = text.substring(0, text.length() - 1);
                }
                lines.add(text);
            }

            for (int y = 0; y < lines.size(); y++) {
                // The sender is already baked into the line text, so only color and tag are
                // copied.
                ChatMessage message = new ChatMessage();
                message.color = chat.color;
                message.tag = chat.tag;
                message.message = lines.get(y);
                // Lines are inserted at the top in order, so older messages end up above newer
                // ones. Newest [a1, a2] gives [a1, a2]; an older [b1] then gives [b1, a1, a2].
                chatMessages.add(y, message);
            }
        }

        positions.clear();
        // Line i is drawn at posY + 45 + i × lineHeight, at a 15-pixel indent.
        for (int i = 0; i < chatMessages.size(); i++) {
            positions.add(new int[] {
                    this.posX + 15,
                    (int) (this.posY + 45 + (i * lineHeight))
            });
        }
    }

    private void setupTagButtons() {
        setupDefaultTagButtons();

        int tagOffset = 5;
        // Each button steps 20 pixels, so the buttons sit at posX + 50, 70, 90, 110 and 130.
        int tagSpacing = TAG_WIDTH + tagOffset;

        // Setup tag button position
        worldTag.posX = posX + 50;
        worldTag.posY = posY + 15;

        mapTag.posX = worldTag.posX + tagSpacing;
        mapTag.posY = worldTag.posY;

        npcTag.posX = mapTag.posX + tagSpacing;
        npcTag.posY = mapTag.posY;

        monsterTag.posX = npcTag.posX + tagSpacing;
        monsterTag.posY = npcTag.posY;

        systemTag.posX = monsterTag.posX + tagSpacing;
        systemTag.posY = monsterTag.posY;
    }

    private void setupDefaultTagButtons() {
        // These default positions are overwritten by setupTagButtons. worldTag comes first and
        // gets width 15 before its own height line runs, so every height reads 15.
        for (UIComponent uiTag : getComponents()) {
            uiTag.posX = posX + TAG_WIDTH;
            uiTag.posY = posY + TAG_WIDTH;
            uiTag.width = TAG_WIDTH;
            uiTag.height = worldTag.width;
            uiTag.strokeThickness = 1;
        }
    }

    @Override
    public UIComponent[] getComponents() {
        return new UIComponent[] { worldTag, mapTag, npcTag, monsterTag, systemTag };
    }
}
