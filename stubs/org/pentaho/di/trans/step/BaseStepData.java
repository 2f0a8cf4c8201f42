// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): BaseStepData, base of the step
// data classes.
package org.pentaho.di.trans.step;

public class BaseStepData implements StepDataInterface {

	public BaseStepData() {
	}
}
