// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): DeleteMeta, settings of the Delete
// step: the rows of the table that match the keys (see KeyedTableMeta) are deleted.
package org.pentaho.di.trans.steps.delete;

import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.steps.KeyedTableMeta;

public class DeleteMeta extends KeyedTableMeta {

	public DeleteMeta() {
	}

	public StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr,
			TransMeta transMeta, Trans trans) {
		return new Delete(stepMeta, stepDataInterface, copyNr, transMeta, trans);
	}

	protected StepDataInterface createStepData() {
		return new DeleteData();
	}
}
