// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): TableOutputMeta, settings of the
// Table Output step: the connection and table that every input field is inserted into (columns
// named as the fields), with the commit size used on the step's own connection.
package org.pentaho.di.trans.steps.tableoutput;

import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseStepMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;

public class TableOutputMeta extends BaseStepMeta {

	private DatabaseMeta databaseMeta;
	private String tableName;
	private String commitSize = "1000";

	public TableOutputMeta() {
	}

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

	public String getCommitSize() {
		return commitSize;
	}

	public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr,
			TransMeta transMeta, Trans trans) {
		return new TableOutput(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	protected StepDataInterface createStepData() {
		return new TableOutputData();
	}
}
