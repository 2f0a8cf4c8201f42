// Stand-in for the Pentaho metastore API (not served by Maven Central): IMetaStore, a named store of
// shared objects (connections, ...) that a transformation may use.
package org.pentaho.metastore.api;

import org.pentaho.metastore.api.exceptions.MetaStoreException;

public interface IMetaStore {

	String getName() throws MetaStoreException;
}
