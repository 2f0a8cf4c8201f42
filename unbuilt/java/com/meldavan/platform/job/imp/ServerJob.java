/*
 * Job under cache name ServerJob whose run position and id are null, whose pause always refuses,
 * and whose processing does nothing.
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

	@Override
	public String getJobId() {
		return null;
	}

}
