// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): KettleEnvironment. The real one
// loads the plugin registry and kettle.properties; this stand-in has its step types built in and
// reads no settings, so there is nothing to prepare and init always succeeds.
package org.pentaho.di.core;

import org.pentaho.di.core.exception.KettleException;

public class KettleEnvironment {

	public static void init() throws KettleException {
	}
}
