// Stand-in for Spring Rich Client (not served by Maven Central): tree.AbstractTreeModel.
package org.springframework.richclient.tree;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Base of tree models: keeps the root and the listeners; subclasses answer the questions about
 * children.
 */
public abstract class AbstractTreeModel implements TreeModel {

	private Object root;

	private final EventListenerList listenerList = new EventListenerList();

	public AbstractTreeModel(Object root) {
		this.root = root;
	}

	public Object getRoot() {
		return root;
	}

	public void setRoot(Object root) {
		Object oldRoot = this.root;
		this.root = root;
		if (oldRoot != root) {
			fireTreeStructureChanged(root == null ? null : new TreePath(root));
		}
	}

	public void addTreeModelListener(TreeModelListener listener) {
		listenerList.add(TreeModelListener.class, listener);
	}

	public void removeTreeModelListener(TreeModelListener listener) {
		listenerList.remove(TreeModelListener.class, listener);
	}

	/** Tells the listeners that the tree below the path changed as a whole. */
	public void fireTreeStructureChanged(TreePath path) {
		TreeModelEvent event = new TreeModelEvent(this, path);
		TreeModelListener[] listeners = listenerList.getListeners(TreeModelListener.class);
		for (int i = listeners.length - 1; i >= 0; i--) {
			listeners[i].treeStructureChanged(event);
		}
	}

	/** Tells the listeners that the nodes at the path changed. */
	public void fireTreeNodesChanged(TreePath parentPath, int[] childIndices, Object[] children) {
		TreeModelEvent event = new TreeModelEvent(this, parentPath, childIndices, children);
		TreeModelListener[] listeners = listenerList.getListeners(TreeModelListener.class);
		for (int i = listeners.length - 1; i >= 0; i--) {
			listeners[i].treeNodesChanged(event);
		}
	}
}
