// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): UpdateMeta, settings of the Update
// step (see KeyedTableMeta for the keys): table column updateLookup[i] gets stream field
// updateStream[i]. With skipLookup the update runs without looking the row up first.
package org.pentaho.di.trans.steps.update;

import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.steps.KeyedTableMeta;

public class UpdateMeta extends KeyedTableMeta {

	private String[] updateLookup = new String[0];
	private String[] updateStream = new String[0];
	private boolean skipLookup;

	public UpdateMeta() {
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

	public boolean isSkipLookup() {
		return skipLookup;
	}

	public void setSkipLookup(boolean skipLookup) {
		this.skipLookup = skipLookup;
	}

	public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr,
			TransMeta transMeta, Trans trans) {
		return new Update(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	protected StepDataInterface createStepData() {
		return new UpdateData();
	}
}
