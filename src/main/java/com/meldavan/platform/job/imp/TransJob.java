/*
 * Job whose running instances are kept under the "ClientJob" attribute, keyed by the Long job id
 * itself rather than its string form. start() caches this instance the first time and runs it on a
 * new thread. When an entry already exists, it stops that job, spins until the job finishes, then
 * sets this instance's start and stopped flags and starts a new thread. stop() only sets the
 * stopped flag and leaves the start flag as it is.
 */
package com.meldavan.platform.job.imp;

import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.job.JobInterface;

import java.util.HashMap;
import java.util.Map;

public class TransJob extends AbstractJob{

	@Override
	public Long getJobRunPosition() {
		return null;
	}
	@Override
	public String getCacheName() {
		return "ClientJob";
	}
	
	
	@Override
	public boolean start() {
		Map jobs = (Map)EOTApplicationContext.getAttribute(getCacheName());
		if(jobs==null){
			jobs = new HashMap();
			EOTApplicationContext.addAttribue(getCacheName(), jobs);
		}
		
		Map threadsMap =(Map)EOTApplicationContext.getAttribute(getCacheName()+"Thread");
		if(jobs==null){
			threadsMap = new HashMap();
			EOTApplicationContext.addAttribue(getCacheName()+"Thread", threadsMap);
		}
		
		
			// No toString() is called on the id, so a job with a null id can still be used as a
			// HashMap key here.
			JobInterface job = (JobInterface)jobs.get(this.getJobid());
			if(job==null){
				jobs.put(this.getJobid(), this);
				Thread jobThread = new Thread((Runnable)this);
				jobThread.start();
				
			}else{
				job.stop();
				// 等待已缓存的作业结束
				do {
				} while (!job.isFinish());
				
				this.setFinish(false);
				this.setStart(true);
				this.setStopped(false);
				jobs.put(this.getJobid(), this);
				Thread jobThread = new Thread((Runnable)this);
				jobThread.start();
			}
			
		
		return true;
	}
	
	
	@Override
	public boolean stop() {

		Map jobs =(Map)EOTApplicationContext.getAttribute(getCacheName());
		if(jobs==null){
			jobs = new HashMap();
		}
		Map threadsMap =(Map)EOTApplicationContext.getAttribute(getCacheName()+"Thread");
		if(jobs==null){
			threadsMap = new HashMap();
		}
		
		JobInterface job = (JobInterface)jobs.get(this.getJobid());
		if(job==null){
			this.setStopped(true);;
		}else{
			job.setStopped(true);
		}
		
		
		return true;
	}
	
	
	
	
	public boolean pause() {
		return false;
	}

	
	public void beginProcessing() {
		
	}



	
}
