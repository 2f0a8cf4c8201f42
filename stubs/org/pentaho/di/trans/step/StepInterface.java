// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): StepInterface, one running step.
// processRow handles one input row (or, for an input step, produces one row) and returns false
// once there is nothing left to do.
package org.pentaho.di.trans.step;

import org.pentaho.di.core.exception.KettleException;

public interface StepInterface {

	boolean init(StepMetaInterface stepMetaInterface, StepDataInterface stepDataInterface);

	boolean processRow(StepMetaInterface smi, StepDataInterface sdi) throws KettleException;

	void dispose(StepMetaInterface smi, StepDataInterface sdi);

	boolean isStopped();

	void stopAll();
}
