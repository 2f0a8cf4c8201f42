// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): JobExecutionConfiguration, how a
// job is to be run. The stand-in runs no jobs; the class only exists to be created.
package org.pentaho.di.job;

public class JobExecutionConfiguration {

	public JobExecutionConfiguration() {
	}
}
