// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): TableOutput, the Table Output
// step, over JDBC: each input row is inserted into the table, every field into the column of the
// same name, and then passed on; a row the database refuses goes to the error row set.
package org.pentaho.di.trans.steps.tableoutput;

import java.sql.PreparedStatement;

import org.pentaho.di.core.exception.KettleDatabaseException;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseDatabaseStep;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;

public class TableOutput extends BaseDatabaseStep {

	private String insertSql;

	public TableOutput(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta,
			Trans trans) {
		super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	public boolean init(StepMetaInterface smi, StepDataInterface sdi) {
		TableOutputMeta meta = (TableOutputMeta) smi;
		boolean ok = super.init(smi, sdi);
		return initDatabase(meta.getDatabaseMeta(), meta.getCommitSize(), 1000) && ok;
	}

	public boolean processRow(StepMetaInterface smi, StepDataInterface sdi) throws KettleException {
		TableOutputMeta meta = (TableOutputMeta) smi;
		Object[] row = getRow();
		if (row == null) {
			inputDone();
			setOutputDone();
			return false;
		}
		RowMetaInterface rowMeta = getInputRowMeta();
		if (first) {
			first = false;
			checkConnected();
			if (meta.getTableName() == null || meta.getTableName().trim().length() == 0) {
				throw new KettleStepException("Step [" + getStepname() + "]: no target table name is set");
			}
			StringBuilder columns = new StringBuilder();
			StringBuilder values = new StringBuilder();
			for (int i = 0; i < rowMeta.size(); i++) {
				columns.append(i > 0 ? ", " : "").append(rowMeta.getValueMeta(i).getName());
				values.append(i > 0 ? ", " : "").append('?');
			}
			insertSql = "INSERT INTO " + meta.getTableName() + " (" + columns + ") VALUES (" + values + ")";
		}
		try {
			PreparedStatement insert = db.prepareInsert(insertSql);
			for (int i = 0; i < rowMeta.size(); i++) {
				db.setValue(insert, i + 1, rowMeta.getValueMeta(i), i < row.length ? row[i] : null);
			}
			db.executeUpdate(insert);
			putRow(rowMeta, row);
		} catch (KettleDatabaseException e) {
			putError(rowMeta, row, 1, e.getMessage(), null, "TOP001");
		}
		rowDone();
		return true;
	}
}
