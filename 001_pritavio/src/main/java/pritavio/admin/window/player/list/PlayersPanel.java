/*
 * Holds the player selection view: a list of AccountEntity values at the top, and Message and
 * Select buttons at the bottom. PlayersController gets these through the getters to fill the list
 * and to attach a listener to each button.
 */
package pritavio.admin.window.player.list;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;

import pritavio.admin.APritavioAdminPanel;
import pritavio.entity.account.AccountEntity;

public class PlayersPanel extends APritavioAdminPanel<PlayersFrame> {

    private static final long serialVersionUID = 1L;

    private JList<AccountEntity> list;
    private JButton messageButton;
    private JButton selectButton;

    public PlayersPanel(PlayersFrame frame) {
        super(frame);
    }

    protected void createComponents() {
        // Starts with an empty model; PlayersController fills it with the accounts. Until a player
        // is selected, both buttons return early.
        list = new JList<>();
        messageButton = new JButton("Message");
        selectButton = new JButton("Select");
        
    }
    
    protected void initComponentStyle() {
    }

    protected void addComponentsToPanel() {
        setLayout(new BorderLayout());
        JPanel topPanel = new JPanel();
        JPanel bottomPanel = new JPanel();
        // The list goes straight into a FlowLayout panel with no scroll pane, so it shows at its
        // preferred size. Both buttons share the bottom panel, placed left to right in the order
        // they are added.
        topPanel.add(list);
        bottomPanel.add(messageButton);
        bottomPanel.add(selectButton);
        add(topPanel, BorderLayout.NORTH);
        add(bottomPanel, BorderLayout.SOUTH);
    }

    public JList<AccountEntity> getPlayersList() {
        return this.list;
    }

    public JButton getMessageButton() {
        return this.messageButton;
    }

    public JButton getSelectButton() {
        return this.selectButton;
    }

}
