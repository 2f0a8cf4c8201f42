// Stand-in for the Pentaho metastore API (not served by Maven Central): DelegatingMetaStore, a list
// of metastores of which one, chosen by name, is the active one.
package org.pentaho.metastore.stores.delegate;

import java.util.ArrayList;
import java.util.List;

import org.pentaho.metastore.api.IMetaStore;
import org.pentaho.metastore.api.exceptions.MetaStoreException;

public class DelegatingMetaStore implements IMetaStore {

	private final List<IMetaStore> metaStoreList = new ArrayList<IMetaStore>();
	private String activeMetaStoreName;

	public DelegatingMetaStore() {
	}

	public void addMetaStore(IMetaStore metaStore) {
		metaStoreList.add(metaStore);
	}

	public void addMetaStore(int index, IMetaStore metaStore) {
		metaStoreList.add(index, metaStore);
	}

	public void setActiveMetaStoreName(String activeMetaStoreName) {
		this.activeMetaStoreName = activeMetaStoreName;
	}

	/** Name of the active metastore; fails when none of that name has been added. */
	public String getName() throws MetaStoreException {
		for (IMetaStore metaStore : metaStoreList) {
			if (metaStore.getName().equals(activeMetaStoreName)) {
				return activeMetaStoreName;
			}
		}
		throw new MetaStoreException("No active metastore named [" + activeMetaStoreName + "]");
	}
}
