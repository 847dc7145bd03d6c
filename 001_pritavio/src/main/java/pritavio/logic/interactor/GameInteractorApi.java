/*
 * Runs a socket server on a background thread so an outside client can drive the game. Each
 * request package is routed by its id to a handler, and the handler's reply goes back on the same
 * socket. start creates the thread if needed. The thread opens the server on the local host, then
 * accepts one client at a time and serves it until a read fails, after which it waits for the next
 * client. Handlers are keyed by the ids from IGameInteract.
 */
package pritavio.logic.interactor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import pritavio.game.component.GameComponent;
import pritavio.logic.interactor.handling.AbstractInteractorHandler;
import pritavio.logic.interactor.handling.DirectionHandler;
import pritavio.logic.interactor.handling.PathFinderHandler;
import pritavio.manager.log.L;
import pritavio.window.game.GamePanel;

public class GameInteractorApi extends GameComponent implements IGameInteract {

	protected Thread thread;
	Socket client;
	ServerSocket server;
	InetAddress bindAddr;
	/**
	 * Maps package ids to handlers; an id with no entry gets an error reply.
	 */
	private Map<Integer, AbstractInteractorHandler> handlers = new HashMap<>(); 
	
	public GameInteractorApi(GamePanel gp) {
		super(gp);
		
		handlers.put(DIRECTION, new DirectionHandler(gp));
		handlers.put(PATH_FINDER, new PathFinderHandler(gp));
	}
	
	/**
	 * Keeps accepting while thread is non-null. When a read fails, handleClient ends with an
	 * IOException, which is logged here before the next accept.
	 */
	protected void handleClients() {
		while(thread != null) {
			try {
				L.debug(getClass(), "Waiting connection...");
				client = server.accept();
				handleClient(client);
			}
			catch (IOException e) {
				L.warning(getClass(), String.format("Game Interactor: %s", e.getMessage()));
			}
		}
	}
	
	protected void handleClient(Socket client) throws IOException {
		L.debug(getClass(), "CLIENT CONNECTED!");		
		// Serves one request at a time: read, dispatch, reply. The loop ends only when
		// receivePackage throws, because send reports a failure by returning false.
		while(true) {
			InteractPackage in = receivePackage();
			InteractPackage out = null;
			if (handlers.containsKey(in.getPackageId())) {
				AbstractInteractorHandler handler = handlers.get(in.getPackageId());
				out = handler.handle(in);
			}
			// An unknown id, or a handler that returns null, gets reply id 0 with an error
			// message.
			if (out == null) {
				out = new InteractPackage(0, "{\"message\":\"Unknown package id!\"}");
			}
			out.send(client);
		}
	}
	
	/**
	 * Writes to the most recently accepted client and returns false if writing fails.
	 */
	public boolean sendPackage(int id, String jsonString) {
		InteractPackage ip = new InteractPackage(id, jsonString);
		return ip.send(client);
	}
	
	public InteractPackage receivePackage() throws IOException {
		InteractPackage ip = new InteractPackage();
		// A failed receive becomes an IOException, so handleClient stops serving this client.
		if(!ip.receive(client)) {
			throw new IOException("Bot gone away!");
		}
		return ip;
	}
	
	protected void startupSocketServer() {
		try {
			bindAddr = InetAddress.getLocalHost();
			// Port 9998 on the local host address; a backlog of 0 lets the system choose its
			// default queue length.
			server = new ServerSocket(9998, 0, bindAddr);
		}
		catch (IOException e) {
			L.warning(getClass(), "Game Interactor Api startup exception: " + e.getMessage());
			throw new RuntimeException(e.getMessage());
		}
	}
	
	
	public void start() {
		L.debug(getClass(), "Starting interactor...");
		if (thread == null) {
			initializeThread();
		}
		// A Thread can run only once, so calling start again while the same thread exists throws
		// IllegalThreadStateException.
		thread.start();
	}

	public void stop() {
		if (thread == null) {
			return;
		}
		// Clearing thread makes handleClients stop after its current accept returns, and the next
		// start builds a new thread.
		thread.interrupt();
		thread = null;
	}
	
	protected void initializeThread() {
		this.thread = new Thread(new Runnable() {
			@Override
			public void run() {
				startupSocketServer();
				handleClients();
			}
		});
	}

}
