// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): Update, the Update step, over
// JDBC. For each row it looks the keys up (unless skipLookup is set); a row with no match in the
// table is an error row; with a match the update fields are written when one of them differs.
package org.pentaho.di.trans.steps.update;

import java.sql.PreparedStatement;

import org.pentaho.di.core.exception.KettleDatabaseException;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.steps.KeyedTableMeta;
import org.pentaho.di.trans.steps.KeyedTableStep;

public class Update extends KeyedTableStep {

	private int[] updateStreamIndex;
	private boolean skipLookup;
	private String lookupSql;
	private String updateSql;

	public Update(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta,
			Trans trans) {
		super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	protected void prepare(KeyedTableMeta keyedMeta, RowMetaInterface rowMeta) throws KettleException {
		UpdateMeta meta = (UpdateMeta) keyedMeta;
		String[] lookup = meta.getUpdateLookup() == null ? new String[0] : meta.getUpdateLookup();
		if (lookup.length == 0) {
			throw new KettleStepException("Step [" + getStepname() + "]: no update fields are set");
		}
		updateStreamIndex = new int[lookup.length];
		StringBuilder set = new StringBuilder();
		for (int i = 0; i < lookup.length; i++) {
			updateStreamIndex[i] = fieldIndex(rowMeta, meta.getUpdateStream()[i]);
			set.append(i > 0 ? ", " : "").append(lookup[i]).append(" = ?");
		}
		skipLookup = meta.isSkipLookup();
		String where = whereClause(meta);
		lookupSql = "SELECT " + join(lookup) + " FROM " + meta.getTableName() + " WHERE " + where;
		updateSql = "UPDATE " + meta.getTableName() + " SET " + set + " WHERE " + where;
	}

	protected void writeRow(KeyedTableMeta meta, RowMetaInterface rowMeta, Object[] row) throws KettleException {
		if (!skipLookup) {
			PreparedStatement lookup = db.prepareLookup(lookupSql);
			bindKeys(lookup, 1, rowMeta, row);
			Object[] found = db.getLookup(lookup);
			if (found == null) {
				throw new KettleDatabaseException("Entry to update with following key could not be found: "
						+ keyText(rowMeta, row));
			}
			boolean changed = false;
			for (int i = 0; i < updateStreamIndex.length && !changed; i++) {
				changed = !sameValue(found[i], row[updateStreamIndex[i]]);
			}
			if (!changed) {
				return;
			}
		}
		PreparedStatement update = db.prepareUpdate(updateSql);
		int index = 1;
		for (int i = 0; i < updateStreamIndex.length; i++) {
			int k = updateStreamIndex[i];
			db.setValue(update, index++, rowMeta.getValueMeta(k), row[k]);
		}
		bindKeys(update, index, rowMeta, row);
		db.executeUpdate(update);
	}
}
