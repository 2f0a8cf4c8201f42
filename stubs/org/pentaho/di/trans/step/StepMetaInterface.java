// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): StepMetaInterface, the settings
// of one step, and the factory of its data and of the step that does the work.
package org.pentaho.di.trans.step;

import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;

public interface StepMetaInterface {

	StepInterface getStep(StepMeta stepMeta, StepDataInterface stepDataInterface, int copyNr,
			TransMeta transMeta, Trans trans);

	StepDataInterface getStepData();
}
