// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): BaseStepMeta, base of the step
// settings classes. getStepData creates the step's data once and then hands the same object out
// again, so after a run a caller can still reach what the step left in it (for example the
// result set of a table input, which the caller closes).
package org.pentaho.di.trans.step;

public abstract class BaseStepMeta implements StepMetaInterface {

	private StepDataInterface stepData;

	public synchronized StepDataInterface getStepData() {
		if (stepData == null) {
			stepData = createStepData();
		}
		return stepData;
	}

	protected abstract StepDataInterface createStepData();
}
