/*
 * Lazily created singleton that builds one Connection, Writer and Reader and passes itself to each
 * one as a back reference. Call getInstance to reach them rather than constructing the parts
 * separately.
 */
package pritavio.manager.api;

import pritavio.manager.api.data.Reader;
import pritavio.manager.api.data.Writer;

public class Api {
	
	private static Api instance;
	private Connection connection;
	private Writer writer;
	private Reader reader;
	
	public static Api getInstance() {
		if (Api.instance == null) {
			Api.instance = new Api();
		}
		return Api.instance;
	}

	/**
	 * Connection is built first, then Writer, then Reader. Each receives this Api before
	 * getInstance returns it.
	 */
	private Api() {
		this.connection = new Connection(this);
		this.writer = new Writer(this);
		this.reader = new Reader(this);
	}

	public Connection connection() {
		return this.connection;
	}
	
	public Writer writer() {
		return this.writer;
	}
	
	public Reader reader() {
		return this.reader;
	}
	
}
