package pritavio.admin.window.player.list;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pritavio.admin.APritavioAdminController;
import pritavio.admin.window.player.chat.PlayerChatFrame;
import pritavio.admin.window.player.inventory.PlayerInventoryFrame;
import pritavio.entity.account.AccountEntity;
import pritavio.entity.account.AccountInventoryEntity;
import pritavio.game.Config;
import pritavio.manager.api.Api;
import pritavio.manager.log.L;

/**
 * A controller for Player selection and interaction
 */
public class PlayersController extends APritavioAdminController<PlayersFrame, PlayersPanel> {

    /**
     * Construct a players controller
     * @param frame The frame to be used with this controller
     * @param panel The panel to be used with this controller
     */
    public PlayersController(PlayersFrame frame, PlayersPanel panel) {
        super(frame, panel);
    }

    @Override
    public void initialize() {	
        fillPlayersList();
        // getValueIsAdjusting is not checked, so one mouse selection can log several times while
        // the selection is still changing.
        panel().getPlayersList().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                L.debug(PlayersController.class, "Player selected!");
            }
        });

        panel().getMessageButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                L.debug(PlayersController.class, "Message player!");
                // Nothing opens without a selection; with one, every click opens another chat
                // frame.
                if (panel().getPlayersList().isSelectionEmpty()) {
                    L.debug(PlayersController.class, "No player selected...");
                    return;
                }
                AccountEntity player = panel().getPlayersList().getSelectedValue();
                openPlayersChat(player);
            }
        });

        panel().getSelectButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                L.debug(PlayersController.class, "Select player!");
                // Same guard as the message button; every click with a selection opens another
                // inventory frame.
                if (panel().getPlayersList().isSelectionEmpty()) {
                    L.debug(PlayersController.class, "No player selected...");
                    return;
                }
                AccountEntity player = panel().getPlayersList().getSelectedValue();
                openPlayersInventory(player);
            }
        });
    }
    
    /**
     * Fill the players list with the accounts table, through the Api connection the migrations
     * use. It connects with the database config when nothing has connected yet.
     */
    private void fillPlayersList() {
        Api api = Api.getInstance();
        Config.ConfigStruct database = Config.getInstance().getDatabase();
        try {
            if (!api.connection().isConnected()) {
                api.connection().connect(database.getHost(), database.getPort(), database.getName(),
                        database.getUser(), database.getPassword());
            }
        } catch (SQLException e) {
            L.error(getClass(), e.getMessage());
        }
        panel().getPlayersList().setListData(new Vector<>(api.reader().fetchAccounts()));
    }

    /**
     * Open a player chat frame
     * @param account The account to chat with
     */
    public void openPlayersChat(AccountEntity account) {
        // Each call builds and initializes a new frame; nothing tracks frames already open for the
        // same account.
        L.debug(getClass(), "Open players chat frame");
        PlayerChatFrame chat = new PlayerChatFrame(account);
        chat.initialize();
    }

    /**
     * Open a player inventory frame
     * @param account The account whose inventory to edit
     */
    public void openPlayersInventory(AccountEntity account) {
        // Each call builds and initializes a new inventory frame, with no check for one already
        // open.
        L.debug(getClass(), "Open players inventory frame");
        AccountInventoryEntity inventory = null;
        PlayerInventoryFrame inventoryFrame = new PlayerInventoryFrame(inventory);
        inventoryFrame.initialize();
    }

}
