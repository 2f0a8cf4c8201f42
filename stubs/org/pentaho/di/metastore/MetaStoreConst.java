// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): MetaStoreConst. The real local
// metastore is an XML store under ~/.pentaho/metastore; the stand-in engine keeps no shared
// objects there, so it hands out an empty store named by that folder and writes nothing.
package org.pentaho.di.metastore;

import java.io.File;

import org.pentaho.metastore.api.IMetaStore;
import org.pentaho.metastore.api.exceptions.MetaStoreException;

public class MetaStoreConst {

	public static IMetaStore openLocalPentahoMetaStore() throws MetaStoreException {
		final String name = System.getProperty("user.home") + File.separator + ".pentaho" + File.separator
				+ "metastore";
		return new IMetaStore() {
			public String getName() {
				return name;
			}
		};
	}
}
