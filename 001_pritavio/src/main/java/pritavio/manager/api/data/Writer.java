/*
 * Holds a back reference to the Api that constructs it.
 */
package pritavio.manager.api.data;

import pritavio.manager.api.Api;

public class Writer {
	
	protected Api api;

	public Writer(Api api) {
		this.api = api;
	}
	
	
}
