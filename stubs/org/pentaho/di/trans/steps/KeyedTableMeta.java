// Part of the stand-in for Pentaho Kettle (PDI, not served by Maven Central); no Kettle class of
// this name: the settings shared by the insert/update, update and delete steps. The key arrays
// pair by index: table column keyLookup[i] is compared with stream field keyStream[i] by
// keyCondition[i] (=, <>, <, <=, >, >=, LIKE, BETWEEN with keyStream2[i] as upper bound,
// IS NULL, IS NOT NULL, or "= ~NULL": equal or both null).
package org.pentaho.di.trans.steps;

import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.trans.step.BaseStepMeta;

public abstract class KeyedTableMeta extends BaseStepMeta {

	private DatabaseMeta databaseMeta;
	private String tableName;
	private String[] keyLookup = new String[0];
	private String[] keyCondition = new String[0];
	private String[] keyStream = new String[0];
	private String[] keyStream2 = new String[0];
	private String commitSize;

	public DatabaseMeta getDatabaseMeta() {
		return databaseMeta;
	}

	public void setDatabaseMeta(DatabaseMeta databaseMeta) {
		this.databaseMeta = databaseMeta;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String[] getKeyLookup() {
		return keyLookup;
	}

	public void setKeyLookup(String[] keyLookup) {
		this.keyLookup = keyLookup;
	}

	public String[] getKeyCondition() {
		return keyCondition;
	}

	public void setKeyCondition(String[] keyCondition) {
		this.keyCondition = keyCondition;
	}

	public String[] getKeyStream() {
		return keyStream;
	}

	public void setKeyStream(String[] keyStream) {
		this.keyStream = keyStream;
	}

	public String[] getKeyStream2() {
		return keyStream2;
	}

	public void setKeyStream2(String[] keyStream2) {
		this.keyStream2 = keyStream2;
	}

	public String getCommitSize() {
		return commitSize;
	}

	/** Rows per commit, as text; used only when the step runs on its own connection. */
	public void setCommitSize(String commitSize) {
		this.commitSize = commitSize;
	}
}
