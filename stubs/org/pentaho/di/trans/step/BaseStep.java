// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): BaseStep, the common part of
// every step: reading rows from the input row sets, writing rows to the output row sets (round
// robin when there are several, as Kettle distributes by default), sending failed rows to the
// error row set, and stopping.
//
// A step that is run on its own, outside a transformation that wires hops, gets one output row set
// at init, so the caller can read what it produced through getOutputRowSets. A row that fails in
// the database goes to the error row set (created with the first failure; getErrorRowSet is null
// while no row failed) and the step carries on with the next row.
package org.pentaho.di.trans.step;

import java.util.ArrayList;
import java.util.List;

import org.pentaho.di.core.QueueRowSet;
import org.pentaho.di.core.RowSet;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseStep implements StepInterface {

	protected final Logger log = LoggerFactory.getLogger(getClass());

	protected final StepMeta stepMeta;
	protected final TransMeta transMeta;
	protected final Trans trans;
	protected final int copyNr;

	/** True until the first row has been handled; steps prepare their work on the first row. */
	public boolean first = true;

	private List<RowSet> inputRowSets = new ArrayList<RowSet>();
	private List<RowSet> outputRowSets = new ArrayList<RowSet>();
	private RowSet errorRowSet;
	private RowMetaInterface inputRowMeta;
	private int nextOutput;
	private volatile boolean stopped;
	private long errors;
	private long linesRead;
	private long linesWritten;

	public BaseStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr, TransMeta transMeta,
			Trans trans) {
		this.stepMeta = stepMeta;
		this.copyNr = copyNr;
		this.transMeta = transMeta;
		this.trans = trans;
	}

	public boolean init(StepMetaInterface smi, StepDataInterface sdi) {
		if (outputRowSets.isEmpty()) {
			outputRowSets.add(new QueueRowSet());
		}
		return true;
	}

	/** A bare step has no work of its own. */
	public boolean processRow(StepMetaInterface smi, StepDataInterface sdi) throws KettleException {
		setOutputDone();
		return false;
	}

	public void dispose(StepMetaInterface smi, StepDataInterface sdi) {
	}

	public String getStepname() {
		return stepMeta == null ? null : stepMeta.getName();
	}

	public void setInputRowSets(List<RowSet> inputRowSets) {
		this.inputRowSets = inputRowSets;
	}

	public List<RowSet> getInputRowSets() {
		return inputRowSets;
	}

	public List<RowSet> getOutputRowSets() {
		return outputRowSets;
	}

	public RowSet getErrorRowSet() {
		return errorRowSet;
	}

	/** Layout of the row last returned by getRow. */
	public RowMetaInterface getInputRowMeta() {
		return inputRowMeta;
	}

	/**
	 * The next input row, or null when every input row set is empty and done. While an input row
	 * set is empty but not done, it waits for more rows (unless the step is stopped).
	 */
	public Object[] getRow() throws KettleException {
		while (!stopped) {
			boolean allDone = true;
			for (RowSet rowSet : inputRowSets) {
				boolean done = rowSet.isDone();
				Object[] row = rowSet.getRow();
				if (row != null) {
					inputRowMeta = rowSet.getRowMeta();
					linesRead++;
					return row;
				}
				if (!done) {
					allDone = false;
				}
			}
			if (allDone) {
				return null;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				stopAll();
			}
		}
		return null;
	}

	public void putRow(RowMetaInterface rowMeta, Object[] row) throws KettleException {
		if (outputRowSets.isEmpty()) {
			return;
		}
		RowSet rowSet = outputRowSets.get(nextOutput % outputRowSets.size());
		nextOutput++;
		rowSet.putRow(rowMeta, row);
		linesWritten++;
	}

	public void putError(RowMetaInterface rowMeta, Object[] row, long nrErrors, String errorDescriptions,
			String fieldNames, String errorCodes) throws KettleException {
		if (errorRowSet == null) {
			errorRowSet = new QueueRowSet();
		}
		errorRowSet.putRow(rowMeta, row);
		errors += nrErrors;
		log.error("Step [{}] row sent to the error rows ({}): {}", getStepname(), errorCodes, errorDescriptions);
	}

	/** Marks the output row sets (and the error row set) done: no more rows will come. */
	public void setOutputDone() {
		for (RowSet rowSet : outputRowSets) {
			rowSet.setDone();
		}
		if (errorRowSet != null) {
			errorRowSet.setDone();
		}
	}

	public boolean isStopped() {
		return stopped;
	}

	public void stopAll() {
		stopped = true;
	}

	public long getErrors() {
		return errors;
	}

	public long getLinesRead() {
		return linesRead;
	}

	public long getLinesWritten() {
		return linesWritten;
	}
}
