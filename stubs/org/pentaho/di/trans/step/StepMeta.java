// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): StepMeta, a named step of a
// transformation with its settings.
package org.pentaho.di.trans.step;

public class StepMeta {

	private String stepid;
	private String name;
	private StepMetaInterface stepMetaInterface;

	public StepMeta() {
	}

	public void setStepID(String stepid) {
		this.stepid = stepid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setStepMetaInterface(StepMetaInterface stepMetaInterface) {
		this.stepMetaInterface = stepMetaInterface;
	}

	public StepMetaInterface getStepMetaInterface() {
		return stepMetaInterface;
	}

	public String toString() {
		return name;
	}
}
