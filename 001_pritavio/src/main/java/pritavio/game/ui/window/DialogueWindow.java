/*
 * Shows a queue of dialogue texts one at a time in a wide window near the top of the screen.
 * Entries are added with addText. innerUpdate, which runs only while the window is visible, picks
 * the first entry when none is current. next() runs the shown entry's action, drops it, moves to
 * the next entry with text and copies that text into gp.chat according to the entity's type. When
 * the queue runs out, clear() hides and resets the window. Enter calls next().
 */
package pritavio.game.ui.window;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import pritavio.entity.Entity;
import pritavio.logic.action.Action;
import pritavio.manager.font.Fonts;
import pritavio.window.game.GamePanel;

public class DialogueWindow extends AbstractGameUIWindow {

    public Entity entity;
    private List<DialogueText> texts;
    private Font font;
    private DialogueText currentDialogue;
    private int textPosX, textPosY;
    private String text;

    public DialogueWindow(GamePanel gp) {
        super(gp);
        title = "Dialogue";
        texts = new ArrayList<>();
        super.visible = false;
    }

    @Override
    protected void innerUpdate() {
        // Starts the queue only when nothing is shown yet.
        if (texts.size() > 0 && currentDialogue == null) {
            next();
        }
    }

    @Override
    public void setup() {
        super.setup();

        posX = gp.tileSize();
        posY = gp.tileSize();
        width = gp.screenWidth() - (gp.tileSize() * 2);
        height = gp.tileSize() * 4;

        // The geometry is set even with an empty queue; title and text are loaded only when an
        // entry is current.
        if (texts.size() == 0 || currentDialogue == null) {
            return;
        }

        font = Fonts.Medium;
        textColor = Color.white;
        title = "Dialogue";
        if (entity != null) {
            title = entity.name + " is saying:";
        }
        calculateTitlePosition();

        // The text is copied here, so a new entry only appears after onTextChange clears setup.
        text = currentDialogue.text;
        textPosX = gp.tileSize() * 2;
        textPosY = gp.tileSize() * 3;
    }

    @Override
    protected void innerDraw() {
        if (texts.size() == 0 || text == null) {
            return;
        }

        g2.setFont(font);
        g2.setColor(textColor);
        g2.drawString(text, textPosX, textPosY);
    }

    public void addText(DialogueText text) {
        texts.add(text);
    }

    public void clear() {
        texts.clear();
        super.setup = false;
        super.visible = false;
        this.entity = null;
        currentDialogue = null;
    }

    /**
     * currentDialogue is always texts.get(0) when set, so the action run is the shown entry's.
     * Returns false once the queue is empty and the window is cleared, true when a new text is
     * shown.
     */
    public boolean next() {
        if (currentDialogue != null) {
            if (currentDialogue.action != null) {
                texts.get(0).action.execute();
            }

            texts.remove(0);
        }

        if (texts.size() == 0) {
            clear();
            return false;
        }

        if (texts.size() > 0) {
            currentDialogue = texts.get(0);
            // An entry with null text is skipped by recursing; that recursive call still runs its
            // action before removing it.
            if (currentDialogue.text == null) {
                return next();
            }
        }

        onTextChange();

        return true;
    }

    protected void onTextChange() {
        if (texts.size() == 0 || currentDialogue == null) {
            return;
        }

        // Clearing setup makes setup load the new text and title.
        super.setup = false;
        this.chatMessageByEntity(currentDialogue.text, this.entity);
    }

    private void chatMessageByEntity(String text, Entity entity) {
        // With no entity the text goes in as a game message; types other than the three cases post
        // nothing.
        if (entity == null) {
            super.gp.chat.addGameMessage(text);
            return;
        }

        switch (entity.type) {
            case MONSTER -> {
                super.gp.chat.addMonsterMessage(entity.name, text);
            }

            case NPC -> {
                super.gp.chat.addNPCMessage(entity.name, text);
            }

            case PLAYER -> {
                super.gp.chat.addPlayerMessage(text);
            }

            default -> {
                return;
            }
        }
    }

    public boolean handledKeyInput(KeyEvent event, boolean pressed) {
        // Every key is reported as handled.
        if (KeyEvent.VK_ENTER == event.getKeyCode()) {
            next();
        }

        return true;
    }

    /**
     * One queued entry: the text to show and an optional action run when the dialogue moves past
     * it.
     */
    public static class DialogueText {
        public String text;
        public Action action;
    }
}
