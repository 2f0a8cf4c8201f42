// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): TransHopMeta, a hop that sends
// the rows of one step to another. A new hop is enabled.
package org.pentaho.di.trans;

import org.pentaho.di.trans.step.StepMeta;

public class TransHopMeta {

	private StepMeta fromStep;
	private StepMeta toStep;
	private boolean enabled = true;

	public TransHopMeta() {
	}

	public StepMeta getFromStep() {
		return fromStep;
	}

	public void setFromStep(StepMeta fromStep) {
		this.fromStep = fromStep;
	}

	public StepMeta getToStep() {
		return toStep;
	}

	public void setToStep(StepMeta toStep) {
		this.toStep = toStep;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled() {
		setEnabled(true);
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
