// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): StepMetaDataCombi, a step with
// its settings and data, as a transformation keeps them.
package org.pentaho.di.trans.step;

public class StepMetaDataCombi {

	public StepMeta stepMeta;
	public String stepname;
	public int copy;
	public StepInterface step;
	public StepMetaInterface meta;
	public StepDataInterface data;
}
