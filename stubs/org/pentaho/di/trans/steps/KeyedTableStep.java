// Part of the stand-in for Pentaho Kettle (PDI, not served by Maven Central); no Kettle class of
// this name: the row loop and key handling shared by the insert/update, update and delete steps.
// Each input row is written with writeRow and then passed on to the next step; a row that fails in
// the database goes to the error row set instead.
package org.pentaho.di.trans.steps;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.util.Arrays;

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

public abstract class KeyedTableStep extends BaseDatabaseStep {

	private static final int DEFAULT_COMMIT_SIZE = 100;

	private int[] keyStreamIndex;
	private int[] keyStream2Index;
	private String[] conditions;

	public KeyedTableStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr,
			TransMeta transMeta, Trans trans) {
		super(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	public boolean init(StepMetaInterface smi, StepDataInterface sdi) {
		KeyedTableMeta meta = (KeyedTableMeta) smi;
		boolean ok = super.init(smi, sdi);
		return initDatabase(meta.getDatabaseMeta(), meta.getCommitSize(), DEFAULT_COMMIT_SIZE) && ok;
	}

	public boolean processRow(StepMetaInterface smi, StepDataInterface sdi) throws KettleException {
		KeyedTableMeta meta = (KeyedTableMeta) smi;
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
			prepareKeys(meta, rowMeta);
			prepare(meta, rowMeta);
		}
		try {
			writeRow(meta, rowMeta, row);
			putRow(rowMeta, row);
		} catch (KettleDatabaseException e) {
			putError(rowMeta, row, 1, e.getMessage(), null, "UPD001");
		}
		rowDone();
		return true;
	}

	/** Works out the statements once, from the settings and the layout of the first row. */
	protected abstract void prepare(KeyedTableMeta meta, RowMetaInterface rowMeta) throws KettleException;

	/** Does the database work for one row. */
	protected abstract void writeRow(KeyedTableMeta meta, RowMetaInterface rowMeta, Object[] row)
			throws KettleException;

	private void prepareKeys(KeyedTableMeta meta, RowMetaInterface rowMeta) throws KettleStepException {
		String[] lookup = meta.getKeyLookup();
		if (lookup == null || lookup.length == 0) {
			throw new KettleStepException("Step [" + getStepname() + "]: no key fields are set");
		}
		keyStreamIndex = new int[lookup.length];
		keyStream2Index = new int[lookup.length];
		conditions = new String[lookup.length];
		for (int i = 0; i < lookup.length; i++) {
			String condition = meta.getKeyCondition() != null && i < meta.getKeyCondition().length
					&& meta.getKeyCondition()[i] != null ? meta.getKeyCondition()[i].trim().toUpperCase() : "=";
			conditions[i] = condition.length() == 0 ? "=" : condition;
			keyStreamIndex[i] = -1;
			keyStream2Index[i] = -1;
			if (!conditions[i].equals("IS NULL") && !conditions[i].equals("IS NOT NULL")) {
				keyStreamIndex[i] = fieldIndex(rowMeta, meta.getKeyStream()[i]);
			}
			if (conditions[i].equals("BETWEEN")) {
				keyStream2Index[i] = fieldIndex(rowMeta, meta.getKeyStream2()[i]);
			}
		}
	}

	/** Index of a stream field; a missing field stops the step. */
	protected int fieldIndex(RowMetaInterface rowMeta, String name) throws KettleStepException {
		int idx = rowMeta == null ? -1 : rowMeta.indexOfValue(name);
		if (idx < 0) {
			throw new KettleStepException("Step [" + getStepname() + "]: field [" + name
					+ "] is not in the input row " + rowMeta);
		}
		return idx;
	}

	/** The key condition, for example "employeeid = ? AND salesdate BETWEEN ? AND ?". */
	protected String whereClause(KeyedTableMeta meta) {
		StringBuilder sb = new StringBuilder();
		String[] lookup = meta.getKeyLookup();
		for (int i = 0; i < lookup.length; i++) {
			if (i > 0) {
				sb.append(" AND ");
			}
			String column = lookup[i];
			String condition = conditions[i];
			if (condition.equals("BETWEEN")) {
				sb.append(column).append(" BETWEEN ? AND ?");
			} else if (condition.equals("IS NULL") || condition.equals("IS NOT NULL")) {
				sb.append(column).append(' ').append(condition);
			} else if (condition.equals("= ~NULL")) {
				sb.append("( ( ").append(column).append(" = ? ) OR ( ").append(column).append(" IS NULL AND ? IS NULL ) )");
			} else {
				sb.append(column).append(' ').append(condition).append(" ?");
			}
		}
		return sb.toString();
	}

	/** Binds the key values of a row from parameter index start on; returns the next free index. */
	protected int bindKeys(PreparedStatement ps, int start, RowMetaInterface rowMeta, Object[] row)
			throws KettleDatabaseException {
		int index = start;
		for (int i = 0; i < conditions.length; i++) {
			String condition = conditions[i];
			if (condition.equals("IS NULL") || condition.equals("IS NOT NULL")) {
				continue;
			}
			int k = keyStreamIndex[i];
			db.setValue(ps, index++, rowMeta.getValueMeta(k), row[k]);
			if (condition.equals("= ~NULL")) {
				db.setValue(ps, index++, rowMeta.getValueMeta(k), row[k]);
			} else if (condition.equals("BETWEEN")) {
				int k2 = keyStream2Index[i];
				db.setValue(ps, index++, rowMeta.getValueMeta(k2), row[k2]);
			}
		}
		return index;
	}

	/** The key values of a row as text, for error messages. */
	protected String keyText(RowMetaInterface rowMeta, Object[] row) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < keyStreamIndex.length; i++) {
			if (keyStreamIndex[i] >= 0) {
				sb.append(sb.length() > 0 ? ", " : "").append(rowMeta.getValueMeta(keyStreamIndex[i]).getName())
						.append('=').append(row[keyStreamIndex[i]]);
			}
		}
		return sb.toString();
	}

	/** Whether a value read from the table equals the stream value (numbers by value). */
	protected static boolean sameValue(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		if (a instanceof Number && b instanceof Number) {
			try {
				return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
			} catch (NumberFormatException e) {
				return a.equals(b);
			}
		}
		if (a instanceof java.util.Date && b instanceof java.util.Date) {
			return ((java.util.Date) a).getTime() == ((java.util.Date) b).getTime();
		}
		if (a instanceof byte[] && b instanceof byte[]) {
			return Arrays.equals((byte[]) a, (byte[]) b);
		}
		return a.toString().equals(b.toString());
	}

	protected static String join(String[] names) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			sb.append(i > 0 ? ", " : "").append(names[i]);
		}
		return sb.toString();
	}
}
