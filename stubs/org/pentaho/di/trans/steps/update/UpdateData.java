// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): UpdateData, the working data of
// the Update step.
package org.pentaho.di.trans.steps.update;

import org.pentaho.di.trans.step.BaseStepData;

public class UpdateData extends BaseStepData {

	public UpdateData() {
	}
}
