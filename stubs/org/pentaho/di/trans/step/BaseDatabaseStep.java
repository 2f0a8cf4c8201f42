// Part of the stand-in for Pentaho Kettle (PDI, not served by Maven Central); no Kettle class of
// this name: the common database handling of the stand-in's table steps.
//
// At init the step takes the Database that the caller opened on its DatabaseMeta
// (DatabaseMeta.setDatabase) and connects it if needed; it then works on that shared connection,
// commits it at the end of its input (as a Kettle step commits its work) and leaves statement
// closing and disconnecting to the caller, who owns it. Without one it opens its own connection,
// commits every commitSize rows and at the end of its input, and disconnects (committing) in
// dispose.
package org.pentaho.di.trans.step;

import org.pentaho.di.core.database.Database;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.exception.KettleDatabaseException;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;

public abstract class BaseDatabaseStep extends BaseStep {

	protected Database db;
	private boolean ownConnection;
	private int commitSize;
	private long rowsSinceCommit;
	private KettleDatabaseException connectError;

	public BaseDatabaseStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr,
			TransMeta transMeta, Trans trans) {
		super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	/** Connects as described above; false (with the reason logged) when that fails. */
	protected boolean initDatabase(DatabaseMeta databaseMeta, String commitSizeText, int defaultCommitSize) {
		commitSize = defaultCommitSize;
		if (commitSizeText != null && commitSizeText.trim().length() > 0) {
			try {
				commitSize = Integer.parseInt(commitSizeText.trim());
			} catch (NumberFormatException e) {
				log.error("Step [{}]: commit size [{}] is not a number, using {}", getStepname(), commitSizeText,
						defaultCommitSize);
			}
		}
		if (databaseMeta == null) {
			connectError = new KettleDatabaseException("Step [" + getStepname() + "] has no database connection set");
			log.error(connectError.getMessage());
			return false;
		}
		Database shared = databaseMeta.getDatabase();
		ownConnection = shared == null;
		db = ownConnection ? new Database(databaseMeta) : shared;
		try {
			db.connect();
			return true;
		} catch (KettleDatabaseException e) {
			connectError = e;
			log.error("Step [" + getStepname() + "] could not connect to the database", e);
			return false;
		}
	}

	/** Throws the reason why the step has no usable connection. */
	protected void checkConnected() throws KettleException {
		if (db == null || db.getConnection() == null) {
			throw connectError != null ? new KettleStepException("Step [" + getStepname()
					+ "] has no database connection: " + connectError.getMessage(), connectError)
					: new KettleStepException("Step [" + getStepname() + "] has no database connection");
		}
	}

	/** Counts a handled row; on its own connection commits once commitSize rows are done. */
	protected void rowDone() throws KettleException {
		rowsSinceCommit++;
		if (ownConnection && commitSize > 0 && rowsSinceCommit >= commitSize) {
			db.commit();
			rowsSinceCommit = 0;
		}
	}

	/** End of input: commits what is left. */
	protected void inputDone() throws KettleException {
		if (db != null && db.getConnection() != null) {
			db.commit();
			rowsSinceCommit = 0;
		}
	}

	public void dispose(StepMetaInterface smi, StepDataInterface sdi) {
		if (ownConnection && db != null) {
			try {
				db.disconnect();
			} catch (KettleDatabaseException e) {
				log.error("Step [" + getStepname() + "] could not disconnect", e);
			}
		}
		super.dispose(smi, sdi);
	}
}
