// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): Repository, a Kettle repository
// with its own metastore. The stand-in has no repository implementation.
package org.pentaho.di.repository;

import org.pentaho.metastore.api.IMetaStore;

public interface Repository {

	IMetaStore getMetaStore();
}
