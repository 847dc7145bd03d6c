/*
 * Drives the game server through a fixed script over a socket: run waits a second, sends four
 * direction commands, waits again, then asks for a path to one world position. Each request is a
 * JSON string wrapped in an InteractPackage tagged with an id from IGameInteract (DIRECTION or
 * PATH_FINDER). After sending, each method blocks in handleResponse, which reads one package back
 * and logs its "message" field. The shared ip field holds the last package sent or received, so
 * requests and responses strictly alternate. The window only hosts a BotPanel.
 */
package pritavio.bot.game;

import java.net.Socket;
import java.util.Locale;

import javax.swing.JFrame;

import pritavio.game.Struct;
import pritavio.logic.direction.Direction;
import pritavio.logic.interactor.IGameInteract;
import pritavio.logic.interactor.InteractPackage;
import pritavio.manager.log.L;

/**
 * A preprogrammed bot for the Pritavio game. A Game Bot client accesses
 * a Game server on localhost. The Bot is a fast way to execute a programmed
 * set of actions on the server.
 *
 */
public class BotGame extends JFrame implements IGameInteract {

    private static final long serialVersionUID = 1L;

    private Socket client;
    private BotPanel bp;

    /**
     * Reassigned for every request and every response, so it only ever holds the latest package.
     */
    private InteractPackage ip = null;

    public BotGame ( Socket client ) {
        this.client = client;

        bp = new BotPanel(this);
    }

    public void generateWindow () {
        setVisible(false);
        setTitle("Pritavio bot");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setContentPane(bp);
        setSize(640, 480);
        setResizable(false);
    }

    public void showWindow () {
        setVisible(true);
    }

    public void run () throws InterruptedException {
        L.debug(getClass(), "Bot is running...");

        Thread.sleep(1000);

        sendDirection(Direction.DOWN, 48);
        sendDirection(Direction.UP, 48);
        sendDirection(Direction.DOWN, 240);
        sendDirection(Direction.RIGHT, 480);

        // The second pause separates the movement commands from the single path request.
        Thread.sleep(1000);

        findPath(240.0f, 336.0f);

        L.debug(getClass(), "DONE!");
    }

    private void findPath ( float worldX, float worldY ) {
        // Whatever the default locale, (240.0, 336.0) yields {"coordinates":"240.00,336.00"}.
        String message = String.format(Locale.ROOT, "{\"coordinates\":\"%.2f,%.2f\"}", worldX, worldY);
        ip = new InteractPackage(PATH_FINDER, message);
        ip.send(client);

        handleResponse(PATH_FINDER);
    }

    private void sendDirection ( Direction direction, int steps ) {
        String directionString = Struct.directionToString(direction);
        // Steps are sent as a quoted string, so DOWN with 48 gives "steps": "48".
        String message = String.format("{\"direction\":\"%s\", \"steps\": \"%d\"}", directionString, steps);
        ip = new InteractPackage(DIRECTION, message);
        ip.send(client);

        // Each command waits for its reply before returning, so the four moves in run are sent one
        // at a time.
        handleResponse(DIRECTION);
    }

    private void handleResponse ( int packageId ) {
        ip = new InteractPackage();

        // On a failed receive the method returns before reading JSON, so getJson is only called on
        // a package that was received successfully.
        if (ip.receive(client) == false) {
            L.warning(getClass(), String.format("Client did not send a correct message (packageid: %d)!", packageId));
            return;
        }
        L.debug(getClass(), String.format("Game response: %s", ip.getJson().getString("message")));
    }

}
