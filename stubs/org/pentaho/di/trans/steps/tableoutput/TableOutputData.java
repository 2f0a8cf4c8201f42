// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): TableOutputData, the working data
// of the Table Output step.
package org.pentaho.di.trans.steps.tableoutput;

import org.pentaho.di.trans.step.BaseStepData;

public class TableOutputData extends BaseStepData {

	public TableOutputData() {
	}
}
