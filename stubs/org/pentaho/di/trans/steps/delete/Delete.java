// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): Delete, the Delete step, over
// JDBC: for each row, DELETE FROM table WHERE <keys>.
package org.pentaho.di.trans.steps.delete;

import java.sql.PreparedStatement;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.steps.KeyedTableMeta;
import org.pentaho.di.trans.steps.KeyedTableStep;

public class Delete extends KeyedTableStep {

	private String deleteSql;

	public Delete(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta,
			Trans trans) {
		super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	protected void prepare(KeyedTableMeta meta, RowMetaInterface rowMeta) throws KettleException {
		deleteSql = "DELETE FROM " + meta.getTableName() + " WHERE " + whereClause(meta);
	}

	protected void writeRow(KeyedTableMeta meta, RowMetaInterface rowMeta, Object[] row) throws KettleException {
		PreparedStatement delete = db.prepareUpdate(deleteSql);
		bindKeys(delete, 1, rowMeta, row);
		db.executeUpdate(delete);
	}
}
