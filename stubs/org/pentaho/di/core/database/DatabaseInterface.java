// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): DatabaseInterface, the
// connection settings of one database type and how that type builds its JDBC URL.
package org.pentaho.di.core.database;

import java.util.Properties;

import org.pentaho.di.core.exception.KettleDatabaseException;

public interface DatabaseInterface {

	void setPluginId(String pluginId);

	void setPluginName(String pluginName);

	void setDisplayName(String displayName);

	String getHostname();

	void setHostname(String hostname);

	/** The port as given, kept in the attribute PORT_NUMBER. */
	String getDatabasePortNumberString();

	void setDatabasePortNumberString(String port);

	String getDatabaseName();

	void setDatabaseName(String databaseName);

	String getUsername();

	void setUsername(String username);

	String getPassword();

	void setPassword(String password);

	Properties getAttributes();

	void setAttributes(Properties attributes);

	/** JDBC driver class, or null when the URL picks its driver through DriverManager. */
	String getDriverClass();

	String getURL(String hostname, String port, String databaseName) throws KettleDatabaseException;
}
