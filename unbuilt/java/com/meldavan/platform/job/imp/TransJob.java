/*
 * Job that keeps one instance per job id in an application-wide map stored under its cache name,
 * ClientJob. Starting either registers the job and runs it on a new thread, or stops the
 * registered job, waits for it to finish and reruns this instance. Stopping raises the stopped
 * flag on the registered job, or on this one when none is registered.
 */
package com.meldavan.platform.job.imp;

import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.job.JobInterface;

import java.util.HashMap;
import java.util.Map;

public class TransJob extends AbstractJob {

	@Override
	public Long getJobRunPosition() {
		return null;
	}
	
	@Override
	public String getCacheName() {
		return "ClientJob";
	}
	
	@Override
	public boolean start(){
		// Both maps are created and published on first use, so later calls under the same cache
		// name share them.
		Map map = (Map)EOTApplicationContext.getAttribute(getCacheName());
		if(map == null){
			map = new HashMap();
			EOTApplicationContext.addAttribue(getCacheName(), map);
		}
		Map threadMap = (Map)EOTApplicationContext.getAttribute(getCacheName()+"Thread");
		if(threadMap == null){
			threadMap = new HashMap();
			EOTApplicationContext.addAttribue(getCacheName()+"Thread", threadMap);
		}
		JobInterface job = (JobInterface)map.get(this.getJobId());
		//先判断job是否存在，不存在则新建
		if(job == null){
			map.put(this.getJobId(), this);
			Thread t = new Thread(this);
			t.start();
		}else{
			//如果存在则先停止已有任务，等待其结束后重新启动
			job.stop();
			// Spins until the old job reports finish, so the new thread never overlaps it.
			while(!job.isFinish()){
			}
			this.setStart(true);
			this.setStopped(false);
			map.put(this.getJobId(), this);
			Thread t = new Thread(this);
			t.start();
		}
		return true;
	}

	@Override
	public boolean stop() {
		Map map = (Map)EOTApplicationContext.getAttribute(getCacheName());
		if(map == null){
			map = new HashMap();
		}
		Map threadMap = (Map)EOTApplicationContext.getAttribute(getCacheName()+"Thread");
		if(map == null){
			threadMap = new HashMap();
		}
		JobInterface job = (JobInterface)map.get(this.getJobId());
		//先判断job是否存在，不存在则只设置当前实例的停止标志
		if(job == null){
			this.setStopped(true);
		}else{
			//否则直接设置值,让其下次结束
			job.setStopped(true);
			
		}
		
		return true;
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
