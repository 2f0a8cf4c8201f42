/*
 * Lifecycle contract for a job with an id, pairing control calls with start, stopped and finish
 * flags that a runner and its controller share.
 */
package com.meldavan.platform.job;

public interface JobInterface {
	public Long getJobRunPosition();
	
	public boolean start();
	
	public boolean stop();
	
	public boolean pause();
	
	public void beginProcessing();
	
	public String getJobId();
	
	public void setStart(boolean start);
	
	public void setStopped(boolean stopped);
	
	public boolean isFinish();
	
	public void setFinish(boolean finish);
}
