// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): InsertUpdateMeta, settings of the
// Insert/Update step (see KeyedTableMeta for the keys). updateLookup[i] (table column) is filled
// from updateStream[i] (stream field); update[i] false means the column is written on insert but
// never overwritten.
package org.pentaho.di.trans.steps.insertupdate;

import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.steps.KeyedTableMeta;

public class InsertUpdateMeta extends KeyedTableMeta {

	private String[] updateLookup = new String[0];
	private String[] updateStream = new String[0];
	private Boolean[] update;

	public InsertUpdateMeta() {
	}

	public String[] getUpdateLookup() {
		return updateLookup;
	}

	public void setUpdateLookup(String[] updateLookup) {
		this.updateLookup = updateLookup;
	}

	public String[] getUpdateStream() {
		return updateStream;
	}

	public void setUpdateStream(String[] updateStream) {
		this.updateStream = updateStream;
	}

	/** Update flags by index; when not set, every update field is updated. */
	public Boolean[] getUpdate() {
		return update;
	}

	public void setUpdate(Boolean[] update) {
		this.update = update;
	}

	public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr,
			TransMeta transMeta, Trans trans) {
		return new InsertUpdate(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	protected StepDataInterface createStepData() {
		return new InsertUpdateData();
	}
}
