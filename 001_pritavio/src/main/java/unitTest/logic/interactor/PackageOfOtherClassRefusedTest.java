package unitTest.logic.interactor;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

import pritavio.logic.interactor.InteractPackage;

import rms.test.exception.BuildingException;
import rms.test.exception.ExecutionException;
import rms.test.exception.VerificationException;
import rms.test.test.AUnitTest;

/**
 * A package is an id and a JSON text. A peer that sends another serializable class in its place
 * is refused before the object is built.
 */
public class PackageOfOtherClassRefusedTest extends AUnitTest {

	public PackageOfOtherClassRefusedTest() {
		super("Package of another class is refused test");
	}

	@Override
	public void build() throws BuildingException {
	}

	@Override
	public void execute() throws ExecutionException {
		try (ServerSocket server = new ServerSocket(0, 0, InetAddress.getLocalHost());
				Socket peer = new Socket(InetAddress.getLocalHost(), server.getLocalPort());
				Socket game = server.accept()) {
			ObjectOutputStream oos = new ObjectOutputStream(peer.getOutputStream());
			oos.writeObject(new Date());
			oos.writeObject("{}");
			String outcome;
			try {
				outcome = new InteractPackage().receive(game) ? "read" : "refused";
			} catch (ClassCastException e) {
				// The date was built and only then found not to be an id
				outcome = "read";
			}
			cache.put("outcome", outcome);
		} catch (IOException e) {
			throw new ExecutionException(e.getMessage());
		}
	}

	@Override
	public void verify() throws VerificationException {
		assertCacheString("refused", "outcome");
	}

}
