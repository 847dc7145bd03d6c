/*
 * Starts the bot client. main builds and shows a small status window, then run tries up to five
 * times to open a socket to port 9998 on the local host, reporting each attempt through
 * LauncherPanel messages. On success the socket is handed to a BotGame, whose window replaces this
 * one, and the bot's script runs on the calling thread. Closing the window closes the socket if
 * one was opened, and exit closes it and ends the process.
 */
package pritavio.bot.launcher;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.swing.JFrame;

import pritavio.bot.game.BotGame;
import pritavio.bot.launcher.component.LauncherKeys;
import pritavio.manager.log.L;

/**
 * The Game Bot Client launcher.
 *
 */
public class BotLauncher extends JFrame {

    private static final long serialVersionUID = 1L;

    private LauncherPanel lp;
    /**
     * Stays null until a connection succeeds, which is why the close handler and exit both allow
     * for null.
     */
    private Socket client;

    public LauncherKeys keys;

    public static void main ( String args[] ) throws InterruptedException {

        BotLauncher bot = new BotLauncher();
        bot.generateWindow();
        bot.showWindow();
        // Blocks until the bot script finishes or every connection attempt has failed.
        bot.run();
    }

    public BotLauncher () {
        lp = new LauncherPanel(this);
        client = null;

        keys = new LauncherKeys(this);
        addKeyListener(keys);
    }

    private void generateWindow () {
        setVisible(false);
        setTitle("Pritavio bot");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setContentPane(lp);
        setSize(480, 240);
        setResizable(false);

        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing ( WindowEvent e ) {
                if (client != null) {
                    try {
                        client.close();
                    } catch (IOException e1) {
                        L.error(getClass(), "Bot exception, while closing: " + e1.getMessage());
                    }
                }
            }

        });
    }

    private void showWindow () {
        setVisible(true);
    }

    private void run () throws InterruptedException {
        InetAddress address;

        // Each failed try spends 500 + 2000 + 1000 ms waiting, so five failures take about 17.5
        // seconds before giving up.
        for ( int tries = 1; tries <= 5; tries++ ) {
            try {
                Thread.sleep(500);

                lp.clear();
                lp.message("Connecting...");

                address = InetAddress.getLocalHost();
                client = new Socket(address, 9998);
                launchGameBot();
                // Reached only after the bot script has ended, and the return skips the give-up
                // log below.
                dispose();
                return;
            } catch ( IOException exception ) {
                lp.clear();
                lp.message("COULD NOT CONNECT TO Game.Interactor!");
                lp.message(exception.getMessage());
                Thread.sleep(2000);
                lp.clear();
                lp.message("Trying again (" + tries + " / 5)");
                Thread.sleep(1000);
            }
        }
        // After five failures L.critical logs and ends the program.
        L.critical(getClass(), "Bot gave up!");
    }

    private void launchGameBot () {
        BotGame bot = new BotGame(client);
        bot.generateWindow();
        bot.showWindow();
        // The launcher window is disposed before bot.run, because run blocks until the whole
        // script has been sent.
        dispose();

        try {
            // An interruption simply ends the script, and control returns to the connection loop,
            // which then returns.
            bot.run();
        } catch ( InterruptedException e ) {
        }
    }

    public void exit () {
        try {
            // If no connection was made, client is null and the resulting NullPointerException is
            // caught, so exit still disposes the window and stops the process.
            client.close();
        } catch ( NullPointerException | IOException exception ) {
        }

        dispose();
        System.exit(0);
    }

}
