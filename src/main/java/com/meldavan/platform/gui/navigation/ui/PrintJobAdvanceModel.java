/*
 * Groups of row indexes plus a group size for advanced printing; a group size of 0 makes
 * PrintJobSwingWorker ignore the model.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.ArrayList;
import java.util.Iterator;

public class PrintJobAdvanceModel {
	
	/**
	 *  advance printing item group size
	 */
	int groupSize = 0;
	
	/* advance printing groups */
	ArrayList<ArrayList<Integer>> groups = new ArrayList<ArrayList<Integer>>();

	public int getGroupSize() {
		return groupSize;
	}

	public void setGroupSize(int groupSize) {
		this.groupSize = groupSize;
	}

	public ArrayList<ArrayList<Integer>> getGroups() {
		return groups;
	}

	public void setGroups(ArrayList<ArrayList<Integer>> groups) {
		this.groups = groups;
	}

	/**
	 * Linear scan returning the first group holding an Integer equal to index, or null when none
	 * does.
	 */
	public ArrayList<Integer> contains(int index) {
		ArrayList<Integer> group;
		for(Iterator it = groups.iterator(); it.hasNext();) {
			group = (ArrayList<Integer>) it.next();
			if(group.contains(index)) {
				return group;
			}
		}
		return null;
	}
}
