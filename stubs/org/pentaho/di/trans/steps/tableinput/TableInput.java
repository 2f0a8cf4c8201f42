// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): TableInput, the Table Input step,
// over JDBC. The first processRow opens the query (capped at the row limit); each call then puts
// one row out, and the call after the last row marks the output done and returns false. dispose
// closes the result set.
package org.pentaho.di.trans.steps.tableinput;

import org.pentaho.di.core.exception.KettleDatabaseException;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseDatabaseStep;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaInterface;

public class TableInput extends BaseDatabaseStep {

	private final TableInputData data;
	private int rowLimit;
	private long rowsRead;

	public TableInput(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta,
			Trans trans) {
		super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
		this.data = (TableInputData) stepDataInterface;
	}

	public TableInputData getData() {
		return data;
	}

	public boolean init(StepMetaInterface smi, StepDataInterface sdi) {
		TableInputMeta meta = (TableInputMeta) smi;
		boolean ok = super.init(smi, sdi);
		String limit = meta.getRowLimit();
		if (limit != null && limit.trim().length() > 0) {
			try {
				rowLimit = Integer.parseInt(limit.trim());
			} catch (NumberFormatException e) {
				log.error("Step [{}]: row limit [{}] is not a number", getStepname(), limit);
				return false;
			}
		}
		return initDatabase(meta.getDatabaseMeta(), null, 0) && ok;
	}

	public boolean processRow(StepMetaInterface smi, StepDataInterface sdi) throws KettleException {
		TableInputMeta meta = (TableInputMeta) smi;
		TableInputData d = (TableInputData) sdi;
		if (first) {
			first = false;
			checkConnected();
			if (meta.getSQL() == null || meta.getSQL().trim().length() == 0) {
				throw new KettleStepException("Step [" + getStepname() + "]: no SQL is set");
			}
			d.rs = db.openQuery(meta.getSQL(), rowLimit);
			d.rowMeta = db.getReturnRowMeta();
		}
		Object[] row = d.rs == null ? null : db.getRow(d.rs);
		if (row == null) {
			setOutputDone();
			return false;
		}
		putRow(d.rowMeta, row);
		rowsRead++;
		if (rowLimit > 0 && rowsRead >= rowLimit) {
			setOutputDone();
			return false;
		}
		return !isStopped();
	}

	public void dispose(StepMetaInterface smi, StepDataInterface sdi) {
		TableInputData d = (TableInputData) sdi;
		if (d.rs != null && db != null) {
			try {
				db.closeQuery(d.rs);
			} catch (KettleDatabaseException e) {
				log.error("Step [" + getStepname() + "] could not close its query", e);
			}
		}
		super.dispose(smi, sdi);
	}
}
