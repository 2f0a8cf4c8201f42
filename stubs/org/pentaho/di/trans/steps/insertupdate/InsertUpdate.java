// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): InsertUpdate, the Insert/Update
// step, over JDBC. For each row it looks the keys up in the table; with no match it inserts the
// row's update fields (all of them, whatever their update flag); with a match it updates the
// flagged columns, but only when one of them differs from the stream value.
package org.pentaho.di.trans.steps.insertupdate;

import java.sql.PreparedStatement;

import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleStepException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.steps.KeyedTableMeta;
import org.pentaho.di.trans.steps.KeyedTableStep;

public class InsertUpdate extends KeyedTableStep {

	private int[] updateStreamIndex;
	private boolean[] updateFlag;
	private boolean anyUpdate;
	private String lookupSql;
	private String insertSql;
	private String updateSql;

	public InsertUpdate(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta,
			Trans trans) {
		super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	protected void prepare(KeyedTableMeta keyedMeta, RowMetaInterface rowMeta) throws KettleException {
		InsertUpdateMeta meta = (InsertUpdateMeta) keyedMeta;
		String[] lookup = meta.getUpdateLookup() == null ? new String[0] : meta.getUpdateLookup();
		if (lookup.length == 0) {
			throw new KettleStepException("Step [" + getStepname() + "]: no update fields are set");
		}
		Boolean[] flags = meta.getUpdate();
		updateStreamIndex = new int[lookup.length];
		updateFlag = new boolean[lookup.length];
		StringBuilder set = new StringBuilder();
		StringBuilder values = new StringBuilder();
		for (int i = 0; i < lookup.length; i++) {
			updateStreamIndex[i] = fieldIndex(rowMeta, meta.getUpdateStream()[i]);
			updateFlag[i] = flags == null || i >= flags.length || flags[i] == null || flags[i].booleanValue();
			if (updateFlag[i]) {
				set.append(anyUpdate ? ", " : "").append(lookup[i]).append(" = ?");
				anyUpdate = true;
			}
			values.append(i > 0 ? ", " : "").append('?');
		}
		String table = meta.getTableName();
		String where = whereClause(meta);
		lookupSql = "SELECT " + join(lookup) + " FROM " + table + " WHERE " + where;
		insertSql = "INSERT INTO " + table + " (" + join(lookup) + ") VALUES (" + values + ")";
		updateSql = "UPDATE " + table + " SET " + set + " WHERE " + where;
	}

	protected void writeRow(KeyedTableMeta meta, RowMetaInterface rowMeta, Object[] row) throws KettleException {
		PreparedStatement lookup = db.prepareLookup(lookupSql);
		bindKeys(lookup, 1, rowMeta, row);
		Object[] found = db.getLookup(lookup);
		if (found == null) {
			PreparedStatement insert = db.prepareInsert(insertSql);
			for (int i = 0; i < updateStreamIndex.length; i++) {
				int k = updateStreamIndex[i];
				db.setValue(insert, i + 1, rowMeta.getValueMeta(k), row[k]);
			}
			db.executeUpdate(insert);
			return;
		}
		if (!anyUpdate) {
			return;
		}
		boolean changed = false;
		for (int i = 0; i < updateStreamIndex.length && !changed; i++) {
			changed = updateFlag[i] && !sameValue(found[i], row[updateStreamIndex[i]]);
		}
		if (!changed) {
			return;
		}
		PreparedStatement update = db.prepareUpdate(updateSql);
		int index = 1;
		for (int i = 0; i < updateStreamIndex.length; i++) {
			if (updateFlag[i]) {
				int k = updateStreamIndex[i];
				db.setValue(update, index++, rowMeta.getValueMeta(k), row[k]);
			}
		}
		bindKeys(update, index, rowMeta, row);
		db.executeUpdate(update);
	}
}
