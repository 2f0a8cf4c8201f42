// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): XMLHandler, reads an XML file
// (such as a .ktr transformation) into a DOM document with the JDK's parser.
package org.pentaho.di.core.xml;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.pentaho.di.core.exception.KettleXMLException;
import org.w3c.dom.Document;

public class XMLHandler {

	public static Document loadXMLFile(String filename) throws KettleXMLException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse(new File(filename));
		} catch (Exception e) {
			throw new KettleXMLException("Error reading information from file " + filename, e);
		}
	}
}
