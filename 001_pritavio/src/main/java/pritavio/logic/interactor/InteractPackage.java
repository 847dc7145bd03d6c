package pritavio.logic.interactor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import pritavio.manager.log.L;

import lansatec.structure.json.JsonObject;

public class InteractPackage {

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
	
	public boolean receive(Socket client) {
		try {
			ObjectInputStream ois = new ObjectInputStream(client.getInputStream());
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
	
	public JsonObject getJson() {
		return json;
	}
	
}
