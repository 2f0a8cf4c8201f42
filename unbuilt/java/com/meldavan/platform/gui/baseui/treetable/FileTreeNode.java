/*
 * Wraps a File for a tree table, showing its bare name and listing its children lazily as further
 * nodes sorted by name.
 */
package com.meldavan.platform.gui.baseui.treetable;

import java.io.File;

class FileTreeNode {
	File file;
	Object children[];

	public FileTreeNode(File file) {
	    this.file = file;
	}

	/**
	 * One sorter is shared by all nodes and orders names by String.compareTo, so "B" sorts before
	 * "a".
	 */
	private static MergeSort sorter = new MergeSort() {
	    public int compareElementsAt(int index1, int index2) {
		return ((String)toSort[index1]).compareTo((String)toSort[index2]);
	    }
	};

	public String toString() {
	    return file.getName();
	}

	public File getFile() {
		return file;
	}

	/**
	 * A cached listing is returned as is, and an empty directory caches a zero-length array. A
	 * plain file, an unlistable directory or a SecurityException returns null, and the listing is
	 * tried again on the next call.
	 */
	protected Object[] getChildren() {
	    if (children != null) {
		return children;
	    }
	    try {
		String[] files = file.list();
		if (files != null) {
		    sorter.sort(files);
		    children = new FileTreeNode[files.length];
		    String path = file.getPath();
		    for (int i = 0; i < files.length; i++) {
			File childFile = new File(path, files[i]);
			children[i] = new FileTreeNode(childFile);
		    }
		}
	    }
	    catch (SecurityException se) { }
	    return children;
	}
}
