// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): Variables, the variable space
// handed to a transformation as its parent; the stand-in engine substitutes no variables.
package org.pentaho.di.core.variables;

public class Variables {

	public Variables() {
	}
}
