// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): StepDataInterface, the working
// data of one running step (open result set, prepared statements, ...).
package org.pentaho.di.trans.step;

public interface StepDataInterface {
}
