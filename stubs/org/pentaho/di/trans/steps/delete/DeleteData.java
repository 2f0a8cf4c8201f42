// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): DeleteData, the working data of
// the Delete step.
package org.pentaho.di.trans.steps.delete;

import org.pentaho.di.trans.step.BaseStepData;

public class DeleteData extends BaseStepData {

	public DeleteData() {
	}
}
