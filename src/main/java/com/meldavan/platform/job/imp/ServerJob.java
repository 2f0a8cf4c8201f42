/*
 * Job whose running instances are kept under the "ServerJob" attribute; it reports no run
 * position, never pauses and does no work.
 */
package com.meldavan.platform.job.imp;

public class ServerJob extends AbstractJob{

	@Override
	public Long getJobRunPosition() {
		return null;
	}
	@Override
	public String getCacheName() {
		return "ServerJob";
	}
	
	@Override
	public boolean pause() {
		return false;
	}

	@Override
	public void beginProcessing() {
		
	}
	
	
	
	
	
}
