// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): OverwritePrompter, asked whether
// an object being loaded may overwrite an existing one.
package org.pentaho.di.core.gui;

public interface OverwritePrompter {

	boolean overwritePrompt(String message, String rememberText, String rememberPropertyName);
}
