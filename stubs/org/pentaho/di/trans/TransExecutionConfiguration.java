// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): TransExecutionConfiguration, how
// a transformation is to be run; the stand-in engine gathers no step metrics, so the setting is
// only recorded.
package org.pentaho.di.trans;

public class TransExecutionConfiguration {

	private boolean gatheringMetrics;

	public TransExecutionConfiguration() {
	}

	public void setGatheringMetrics(boolean gatheringMetrics) {
		this.gatheringMetrics = gatheringMetrics;
	}
}
