// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): DatabaseMeta, the description of
// one database connection (type, host, port, database name or JDBC URL, user, password). As in
// this project's Kettle build it can carry the Database opened on it (setDatabase/getDatabase):
// the stand-in steps then work on that shared connection and leave commit and close to its owner.
package org.pentaho.di.core.database;

import org.pentaho.di.core.exception.KettleDatabaseException;

public class DatabaseMeta {

	private DatabaseInterface databaseInterface;
	private boolean usingConnectionPool;
	private Database database;

	public DatabaseMeta() {
	}

	public DatabaseMeta(DatabaseInterface databaseInterface) {
		this.databaseInterface = databaseInterface;
	}

	public void setDatabaseInterface(DatabaseInterface databaseInterface) {
		this.databaseInterface = databaseInterface;
	}

	public void setDBName(String databaseName) {
		databaseInterface.setDatabaseName(databaseName);
	}

	public void setHostname(String hostname) {
		databaseInterface.setHostname(hostname);
	}

	public void setDBPort(String port) {
		databaseInterface.setDatabasePortNumberString(port);
	}

	public void setUsername(String username) {
		databaseInterface.setUsername(username);
	}

	public String getUsername() {
		return databaseInterface.getUsername();
	}

	public void setPassword(String password) {
		databaseInterface.setPassword(password);
	}

	public String getPassword() {
		return databaseInterface.getPassword();
	}

	/** Recorded only: the stand-in opens one plain JDBC connection per Database. */
	public void setUsingConnectionPool(boolean usingConnectionPool) {
		this.usingConnectionPool = usingConnectionPool;
	}

	public String getDriverClass() {
		return databaseInterface.getDriverClass();
	}

	public String getURL() throws KettleDatabaseException {
		if (databaseInterface == null) {
			throw new KettleDatabaseException("No database type is set on this connection");
		}
		return databaseInterface.getURL(databaseInterface.getHostname(),
				databaseInterface.getDatabasePortNumberString(), databaseInterface.getDatabaseName());
	}

	public void setDatabase(Database database) {
		this.database = database;
	}

	public Database getDatabase() {
		return database;
	}

	public String toString() {
		return String.valueOf(databaseInterface);
	}
}
