// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): BaseDatabaseMeta, the settings
// every database type shares. As in Kettle the port lives in the attribute PORT_NUMBER, so a port
// given through setAttributes is seen by getDatabasePortNumberString.
package org.pentaho.di.core.database;

import java.util.Properties;

public abstract class BaseDatabaseMeta implements DatabaseInterface {

	public static final String ATTRIBUTE_PORT_NUMBER = "PORT_NUMBER";

	private String pluginId;
	private String pluginName;
	private String displayName;
	private String hostname;
	private String databaseName;
	private String username;
	private String password;
	private Properties attributes = new Properties();

	public void setPluginId(String pluginId) {
		this.pluginId = pluginId;
	}

	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getHostname() {
		return hostname;
	}

	public void setHostname(String hostname) {
		this.hostname = hostname;
	}

	public String getDatabasePortNumberString() {
		return attributes.getProperty(ATTRIBUTE_PORT_NUMBER);
	}

	public void setDatabasePortNumberString(String port) {
		if (port == null) {
			attributes.remove(ATTRIBUTE_PORT_NUMBER);
		} else {
			attributes.setProperty(ATTRIBUTE_PORT_NUMBER, port);
		}
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Properties getAttributes() {
		return attributes;
	}

	public void setAttributes(Properties attributes) {
		this.attributes = attributes == null ? new Properties() : attributes;
	}

	public String toString() {
		return displayName != null ? displayName : pluginName != null ? pluginName : String.valueOf(pluginId);
	}
}
