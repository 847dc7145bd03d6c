/*
 * Wraps one JDBC connection to a MySQL database for the Api that owns it. connect loads the
 * driver, opens the connection and sets the connected flag. The statement helpers then all go
 * through that connection and log each SQL string at debug level. Call connect successfully before
 * close or any statement method. Until then the inner connection is null and those calls throw.
 */
package pritavio.manager.api;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;

import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import pritavio.manager.log.L;

public class Connection {

	protected Api api;
	private java.sql.Connection connection;
	private boolean connected;
	
	public Connection(Api api) {
		this.api = api;
	}

	/**
	 * getSession only builds a session object. JSch opens no network connection until connect is
	 * called on that session.
	 */
	public void test(String serverHost, int serverPort, String serverUser, String serverPassword){
	    JSch jsch = new JSch();
	    try {    
	    	jsch.getSession(serverUser, serverHost,serverPort);
	    }
	    catch(JSchException E) {
			
		}
	}
	
	private void sshtest() {
		int lport = 0;
	    int rport = 0;
	    String rhost = null;
	    lport = 4321;
	    rhost = "localhost";
	    rport = 3306;
	    lport = 3306;
	    L.debug(this.getClass(), "An example for updating a Row from Mysql Database!");
	    //Connect to the database
	    java.sql.Connection con = null;
	    String driver = "com.mysql.jdbc.Driver";
	    String url = "jdbc:mysql://" + rhost + ":" + lport + "/";
	    String db = "";
	    String dbUser = "";
	    String dbPasswd = "";
	    try {
	      Class.forName(driver);
	      con = DriverManager
	          .getConnection(url + db, dbUser, dbPasswd);
	      //Executing SQL statement from local system into database
	      try {
	        Statement st = con.createStatement();
	        String sql = "UPDATE MyTableName SET email = 'new.address@mail.example' WHERE email='old.address@mail.example'";
	        L.debug(this.getClass(), "Execute SQL: " + sql);
	        int update = st.executeUpdate(sql);
	        if(update>=1){
	          L.debug(this.getClass(), "Row is updated.");
	        }else{
	          L.debug(this.getClass(), "Row is not updated.");
	        }
	      } catch (SQLException s) {
	        L.error(this.getClass(), "SQL statement is not executed!");
	      }
	    } catch (Exception e) {
	      L.error(this.getClass(), "Exception: " + e.getMessage());
	    }

	    L.debug(this.getClass(), "Disconnecting session...");
	    L.debug(this.getClass(), "Session disconnected!");
	}
	
	public void ssh(String host, int port, String user, String password) {
		
	}
	
	public void connect(String host, int port, String databaseName, String username, String password) throws SQLException {
		// The password is masked in the log line, while host, port, database and user are shown.
		L.debug(this.getClass(), "CONNECT: " + host + ", " + port + ", " + databaseName + ", " + username
				+ ", ****");
		// Cleared first, so a failed attempt leaves isConnected false even after an earlier
		// success.
		this.connected = false;
		try {
			Class.forName("com.mysql.jdbc.Driver");
		} catch (ClassNotFoundException e) {
			// Rewraps a missing driver as SQLException, so callers handle one exception type for
			// every connect failure.
			throw new SQLException(e.getMessage());
		}
		
		String connectionString = String.format("jdbc:mysql://%s:%d/%s", host, port, databaseName);
		this.connection = DriverManager.getConnection(connectionString, username, password);
		// Set only after getConnection returns. If getConnection throws, this line is skipped and
		// the flag stays false.
		this.connected = true;
		L.debug(this.getClass(), "Connected to Database!");
	}
	
	public void close() throws SQLException {
		this.connection.close();
	}
	
	public boolean isConnected() {
		return this.connected;
	}
	
	public Statement createStatement() throws SQLException {
		return this.connection.createStatement();
	}
	
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		L.debug(this.getClass(), "Prepare: " + sql);
		return this.connection.prepareStatement(sql);
	}
	
	/**
	 * These convenience overloads create a new Statement on every call. execute and executeUpdate
	 * close it again before they return.
	 */
	public boolean execute(String sql) throws SQLException {
		// try-with-resources closes the statement even when execute throws.
		try (Statement statement = this.createStatement()) {
			return this.execute(statement, sql);
		}
	}
	
	public boolean execute(Statement statement, String sql) throws SQLException {
		L.debug(this.getClass(), "Execute: " + sql);
		return statement.execute(sql);
	}
	
	public int executeUpdate(String sql) throws SQLException {
		try (Statement statement = this.createStatement()) {
			return this.executeUpdate(statement, sql);
		}
	}
	
	public int executeUpdate(Statement statement, String sql) throws SQLException {
		L.debug(this.getClass(), "Execute Update: " + sql);
		return statement.executeUpdate(sql);
	}
	
	public ResultSet executeQuery(String sql) throws SQLException {
		// This statement is not closed here, because closing a Statement also closes the ResultSet
		// it produced.
		return this.executeQuery(this.createStatement(), sql);
	}
	
	public ResultSet executeQuery(Statement statement, String sql) throws SQLException {
		L.debug(this.getClass(), "Execute Query: " + sql);
		return statement.executeQuery(sql);
	}
	
}
