// Stand-in for Spring Rich Client (not served by Maven Central): list.AbstractFilteredListModel.
package org.springframework.richclient.list;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Base of list models that show another list model: sizes and elements come from that model, and
 * its changes are passed on to this model's listeners.
 */
public abstract class AbstractFilteredListModel extends AbstractListModel implements ListDataListener {

	protected final ListModel filteredModel;

	public AbstractFilteredListModel(ListModel filteredModel) {
		this.filteredModel = filteredModel;
		filteredModel.addListDataListener(this);
	}

	public ListModel getFilteredModel() {
		return filteredModel;
	}

	public int getSize() {
		return filteredModel.getSize();
	}

	public Object getElementAt(int index) {
		return filteredModel.getElementAt(index);
	}

	public void contentsChanged(ListDataEvent e) {
		fireContentsChanged(this, e.getIndex0(), e.getIndex1());
	}

	public void intervalAdded(ListDataEvent e) {
		fireIntervalAdded(this, e.getIndex0(), e.getIndex1());
	}

	public void intervalRemoved(ListDataEvent e) {
		fireIntervalRemoved(this, e.getIndex0(), e.getIndex1());
	}
}
