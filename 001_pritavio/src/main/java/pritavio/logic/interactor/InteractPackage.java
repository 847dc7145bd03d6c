/*
 * Carries one request or reply on the interactor socket: an int id and a JSON string, written as
 * two serialized objects. Each send uses a new ObjectOutputStream and each receive uses a new
 * ObjectInputStream, so every package carries its own stream header. Both sides must therefore
 * pair one receive with one send. On receive, the JSON text is parsed into json; a package built
 * for sending leaves json null.
 */
package pritavio.logic.interactor;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import pritavio.manager.log.L;

import lansatec.structure.json.JsonObject;

public class InteractPackage {

	// A package is an Integer id, read with its superclass Number, and a JSON String; no other
	// class is read from the stream.
	private static final ObjectInputFilter FILTER =
			ObjectInputFilter.Config.createFilter("java.lang.Integer;java.lang.Number;java.lang.String;!*");

	private int packageId;
	private String jsonString;
	private JsonObject json;
	
	public InteractPackage() {
		// NOP
	}
	
	public InteractPackage(int packageId, JsonObject json) {
		this(packageId, json.toJsonString());
	}
	
	public InteractPackage(int packageId, String jsonString) {
		this.packageId = packageId;
		this.jsonString = jsonString;
	}
	
	/**
	 * Returns false after logging if writing fails; writeObject receives the id boxed as an
	 * Integer.
	 */
	public boolean send(Socket client) {
		try {
			ObjectOutputStream oos = new ObjectOutputStream(client.getOutputStream());
			oos.writeObject(packageId);
			oos.writeObject(jsonString);
			return true;
		}
		catch (IOException e) {
			L.error(getClass(), "InteractPackage-Send: " + e.getMessage());
			return false;
		}
	}
	
	/**
	 * Returns false after logging if reading fails. A class rejected by FILTER raises
	 * InvalidClassException, which is an IOException, so it is caught here too.
	 */
	public boolean receive(Socket client) {
		try {
			ObjectInputStream ois = new ObjectInputStream(client.getInputStream());
			ois.setObjectInputFilter(FILTER);
			packageId = (Integer) ois.readObject();
			jsonString = (String) ois.readObject();
			json = new JsonObject(jsonString);
			return true;
		}
		catch (IOException | ClassNotFoundException e) {
			L.error(getClass(), "InteractPackage-Receive: " + e.getMessage());
			return false;
		}
	}
	
	public int getPackageId() {
		return packageId;
	}
	
	/**
	 * Null unless receive filled this package.
	 */
	public JsonObject getJson() {
		return json;
	}
	
}
