// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): InsertUpdateData, the working
// data of the Insert/Update step.
package org.pentaho.di.trans.steps.insertupdate;

import org.pentaho.di.trans.step.BaseStepData;

public class InsertUpdateData extends BaseStepData {

	public InsertUpdateData() {
	}
}
