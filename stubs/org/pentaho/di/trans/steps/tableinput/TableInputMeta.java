// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): TableInputMeta, settings of the
// Table Input step: the SQL, its connection and an optional row limit (as text, 0 or empty = none).
package org.pentaho.di.trans.steps.tableinput;

import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseStepMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;

public class TableInputMeta extends BaseStepMeta {

	private String sql;
	private DatabaseMeta databaseMeta;
	private String rowLimit = "0";

	public TableInputMeta() {
	}

	public String getSQL() {
		return sql;
	}

	public void setSQL(String sql) {
		this.sql = sql;
	}

	public DatabaseMeta getDatabaseMeta() {
		return databaseMeta;
	}

	public void setDatabaseMeta(DatabaseMeta databaseMeta) {
		this.databaseMeta = databaseMeta;
	}

	public String getRowLimit() {
		return rowLimit;
	}

	public void setRowLimit(String rowLimit) {
		this.rowLimit = rowLimit;
	}

	public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr,
			TransMeta transMeta, Trans trans) {
		return new TableInput(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	protected StepDataInterface createStepData() {
		return new TableInputData();
	}
}
