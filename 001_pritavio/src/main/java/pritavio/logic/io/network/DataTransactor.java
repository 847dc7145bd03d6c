/*
 * Pairs a send and a receive call for string maps; send does nothing and receive returns null.
 */
package pritavio.logic.io.network;

import java.util.Map;

public class DataTransactor {

    public void sendData(Map<String, String> data) {

    }

    public Map<String, String> receiveData() {
        return null;
    }
}
