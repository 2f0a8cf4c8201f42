/*
 * Page range held as a mutable start and end, ordered by start and then by end, so (2, 5) sorts
 * before (2, 7) and (3, 1). Comparing with anything that is not a PrintPage returns 0.
 */
package com.meldavan.platform.gui.navigation.ui;

public class PrintPage implements Comparable {

	private int start;

	private int end;

	public PrintPage(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int compareTo(Object o) {
		if (!(o instanceof PrintPage)) {
			return 0;
		}

		PrintPage page = (PrintPage) o;
		if (start > page.getStart()) {
			return 1;
		} else if (start < page.getStart()) {
			return -1;
		} else {
			if (end > page.getEnd()) {
				return 1;
			} else if (end < page.getEnd()) {
				return -1;
			}
			return 0;
		}
	}
}
