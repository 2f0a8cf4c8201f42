/*
 * Holds a byte range within a file of totalLength bytes, plus whether a range was given at all.
 */
package com.meldavan.platform.util.file;

public class RangeSettings {
	private long start;
	private long end;
	private long contentLength;
	//文件总长度
	private long totalLength;
	private boolean range;

	public RangeSettings(){
		
	}
	/**
	 * Only this constructor marks the settings as a range, and range has no setter.
	 */
	public RangeSettings(long start, long end, long contentLength, long totalLength) {
		this.start = start;
		this.end = end;
		this.contentLength = contentLength;
		this.totalLength = totalLength;		
		this.range = true;
	}
	
	/**
	 * Describes the whole file: range stays false and start, end and contentLength stay 0.
	 */
	public RangeSettings(long totalLength) {
		this.totalLength = totalLength;
	}

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getEnd() {
		return end;
	}

	public void setEnd(long end) {
		this.end = end;
	}

	public long getContentLength() {
		return contentLength;
	}

	public void setContentLength(long contentLength) {
		this.contentLength = contentLength;
	}

	public long getTotalLength() {
		return totalLength;
	}

	public void setTotalLength(long totalLength) {
		this.totalLength = totalLength;
	}

	public boolean isRange() {
		return range;
	}
}
