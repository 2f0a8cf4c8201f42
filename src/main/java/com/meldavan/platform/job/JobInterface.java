/*
 * Contract for a controllable background job: start, stop or pause it, run its work step, and read
 * or set its start, stopped and finish flags.
 */
package com.meldavan.platform.job;

public interface JobInterface{
	
	public Long getJobRunPosition();
	
	public abstract boolean start(); 
	
	
	public abstract boolean stop(); 
	
	
	public abstract boolean pause(); 
	
	
	public abstract void beginProcessing(); 
	
	public void setStart(boolean start); 
	
	public void setStopped(boolean stopped);
	
	public boolean isFinish();
	
	public void setFinish(boolean finish);
}
