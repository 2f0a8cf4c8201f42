/*
 * Persistent job definition that runs its own schedule on a worker thread. start() keeps jobs in a
 * map stored in EOTApplicationContext under getCacheName(), keyed by the job id as a string. If an
 * entry with this id already exists, that job is stopped and awaited until its finish flag is set,
 * and then a new thread runs this instance. run() calls execute() once, or again and again while
 * repeat equals 1, until the stopped flag is set, and then sets finish. execute() waits until the
 * next time given by the scheduler type and then calls the beginProcessing() hook.
 */
package com.meldavan.platform.job.imp;

import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.job.JobInterface;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.SequenceGenerator;
import javax.persistence.Transient;

/**
 * 调度
 *
 */
@MappedSuperclass
public  class AbstractJob extends EOTEntity implements JobInterface, Runnable{
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key taken from the eot_job_seq sequence; start() and stop() call toString() on it
	 * for the map key, so it must be non-null before either is called.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "eot_job_seq")
	@SequenceGenerator(name = "eot_job_seq", sequenceName = "eot_job_seq")
	private Long jobid;

	/**
	 * 没有调度，手工调用
	 */
	@Transient
	public static final int NOSCHEDULING = 0;
	
	/**
	 * 每间隔一段时间循环执行
	 */	
	@Transient
	public static final int INTERVAL = 1;
	
	/**
	 * 每天定时执行
	 */
	@Transient
	public static final int DAILY = 2;

	/**
	 * 每周的某一天执行
	 */
	@Transient
	public static final int WEEKLY = 3;

	/**
	 * 每月的某天定时运行
	 */
	@Transient
	public static final int MONTHLY = 4;
	
	/**
	 * 启动标志
	 */	
	@Transient
	private volatile boolean start;
	/**
	 * 停止标志
	 */	
	@Transient
	private volatile boolean stopped;
	@Transient
	private boolean dummy;
	/**
	 * 完成标志
	 */
	@Transient
	private volatile boolean finish;

	/**
	 * 流程ID
	 */	
	@Transient
	private String processInstanceId;
	
	/**
	 * 流程状态
	 */	
	@Transient
	private Long wf_status;
	
	@Column(name = "JOBNAME")
	private String jobname;
	
	/**
	 * Only the value 1 makes run() loop; null or any other value runs execute() a single time.
	 */
	@Column(name = "REPEAT")
	private Long repeat; //循环；
	
	public Long getJobid() {
		return jobid;
	}
	public void setJobid(Long jobid) {
		this.jobid = jobid;
	}

	public String getProcessInstanceId() {
		return processInstanceId;
	}
	public void setProcessInstanceId(String processInstanceId) {
		this.processInstanceId = processInstanceId;
	}
	public Long getWf_status() {
		return wf_status;
	}
	public void setWf_status(Long wf_status) {
		this.wf_status = wf_status;
	}
	/**
	 * Chooses one of the scheduling constants in getNextExecutionTime(); any value outside 0 to 4
	 * behaves like NOSCHEDULING and waits 0 ms. Must be non-null, because intValue() is called on
	 * it.
	 */
	@Column(name = "SCHEDULERTYPE")
	private Long schedulerType = 0l ;
	
	@Column(name = "INTERVALSECONDS")
	private Long intervalSeconds = 0l;
	
	/**
	 * With the defaults, an INTERVAL job waits 0 s plus 60 min, that is 3,600,000 ms, before each
	 * run.
	 */
	@Column(name = "INTERVALMINUTES")
	private Long intervalMinutes = 60l;
	
	/**
	 * Hour on a 24-hour clock; the daily, weekly and monthly calculations turn values above 12
	 * into PM hours.
	 */
	@Column(name = "HOUR")
	private Long hour = 12l;

	@Column(name = "MINUTES")
	private Long minutes = 0l;

	@Column(name = "WEEKDAY")
	private Long weekDay = 1l;//每周周一
	
	@Column(name = "DAYOFMONTH")
	private Long dayOfMonth = 1l;//每月1号
	
	@Column(name = "MEMO")
	private String memo;
	
	@Column(name = "STATUS")
	private Long status;
	
	/**
	 * Always throws, so a subclass must override it to name the application-context attribute that
	 * holds its running jobs; start() and stop() read it first.
	 */
	public String getCacheName() {
		throw new EOTException("请指定作业实例存放位置");
	}
	
	
	public Long getJobRunPosition() {
		return null;
	}
	
	public boolean start() {
		// Shared map of running jobs for this cache name; it is created and registered on first
		// use so that later start() and stop() calls find it.
		Map jobsMap =(Map)EOTApplicationContext.getAttribute(getCacheName());
		if(jobsMap==null){
			jobsMap = new HashMap();
			EOTApplicationContext.addAttribue(getCacheName(), jobsMap);
		}
		
		Map threadsMap =(Map)EOTApplicationContext.getAttribute(getCacheName()+"Thread");
		if(jobsMap==null){
			threadsMap = new HashMap();
			EOTApplicationContext.addAttribue(getCacheName()+"Thread", threadsMap);
		}
		
		// A hit means a job with the same id was started before and may still be running.
		JobInterface job = (JobInterface)jobsMap.get(getJobid().toString());
		if(job==null){
			Thread jobThread = new Thread((Runnable)this);
			// 启动标志须在线程开始前设置：线程的execute()只在已启动时执行
			this.setStart(true);
			this.setStopped(false);
			jobThread.start();
			
		}else{
			// The cached job leaves its run loop only after its stopped flag is set; the empty
			// loop then spins until that run() sets finish, before a new thread is started.
			job.stop();
			// 等待已缓存的作业结束
			do {
			} while (!job.isFinish());
			Thread jobThread = new Thread((Runnable)this);
			this.setFinish(false);
			this.setStart(true);
			this.setStopped(false);
			jobThread.start();
		}
		
		// This instance replaces any earlier one under the same id, so the next stop() reaches it.
		jobsMap.put(getJobid().toString(), this);
		
		return true;
	}
	
	
	/**
	 * Neither interrupts nor joins the thread. It sets flags on the cached job with the same id,
	 * or on this instance if none is cached. The worker notices within about a second through the
	 * sleep loop in execute().
	 */
	public boolean stop() {
		Map jobsMap =(Map)EOTApplicationContext.getAttribute(getCacheName());
		// A missing map is replaced by a local empty one that is not registered, so the lookup
		// below simply misses.
		if(jobsMap==null){
			jobsMap = new HashMap();
		}
		Map threadsMap =(Map)EOTApplicationContext.getAttribute(getCacheName()+"Thread");
		if(jobsMap==null){
			threadsMap = new HashMap();
		}
		
		JobInterface job = (JobInterface)jobsMap.get(getJobid().toString());
		if(job==null){
			this.setStart(false);
			this.setStopped(true);
		}else{
			job.setStart(false);
			job.setStopped(true);
		}
		
		return true;
	}
	
	
	
	
	public boolean pause() {
		return false;
	}

	
	/**
	 * Hook for the real work. execute() calls it once the wait is over, and only if the job was
	 * not stopped. It is empty here.
	 */
	public void beginProcessing() {
		
	}

	public boolean isStart() {
		return start;
	}

	public boolean isDummy() {
		return dummy;
	}

	
	
	public boolean isStopped() {
		return stopped;
	}
	
	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	public boolean isFinish() {
		return finish;
	}
	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public void run() {
	    boolean isFirst = true;
	    
	    // isFirst forces one pass even when repeat is not 1; a stopped flag ends the loop before
	    // any pass.
	    while ((repeat!=null&&repeat.equals(1l)||isFirst)&&!isStopped()) {
	      isFirst = false;
	      try {
	    	  execute();
	      }
	      catch (InterruptedException e) {
	        // An interrupt is only printed, and the loop goes on to its next check.
	        e.printStackTrace();
	      }
	    }
	    // Set only after the loop ends, so a later start() with the same id stops waiting on this
	    // instance.
	    this.finish =true;

	}

	/**
	 * 判断是否执行本次任务，执行还是进入休眠
	 * @throws InterruptedException
	 */
	public void execute() throws InterruptedException {
	    // Nothing is waited for or done unless the start flag is set.
	    if (this.isStart()) {
	    	try {
	        long sleepTime = getNextExecutionTime();
	        if((sleepTime)>0){
	        	long slept=0;
		        // Sleeps in one-second steps so a stop() is noticed within about a second. The
		        // wait is rounded up to whole seconds: for 2,500 ms, slept goes 0, 1000, 2000, 3000,
		        // so the loop sleeps three times.
		        while ((slept<sleepTime)&&!isStopped()) {
		        	Thread.sleep(1000);
		        	slept+=1000;
		        }      
	        }
	        if(isStopped()==false){
	        	beginProcessing(); 
	        }
	      }
	      catch (InterruptedException e) {
	        throw e;
	      }
	    }
	}
	
	/**
	 * Returns the wait in milliseconds from now until the next run.
	 */
	private long getNextExecutionTime() {
		    switch (schedulerType.intValue()) {
		      case NOSCHEDULING:
		        return 0;

		      case INTERVAL:
		        return getNextIntervalExecutionTime();

		      case DAILY:
		        return getNextDailyExecutionTime();

		      case WEEKLY:
		        return getNextWeeklyExecutionTime();

		      case MONTHLY:
		        return getNextMonthlyExecutionTime();
		    }

		    return 0;
	}
	                    
	private long getNextIntervalExecutionTime() {
		// For 10 s and 60 min this gives 10,000 + 3,600,000 = 3,610,000 ms.
		return (intervalSeconds * 1000) + (intervalMinutes * 1000 * 60);
	}

	/**
	 * Takes today at hour:minutes on dayOfMonth and moves it one month ahead if that moment is not
	 * later than now. Seconds and milliseconds are kept from the current time. A dayOfMonth past
	 * the month's end rolls into the next month under Calendar's lenient mode.
	 */
	private long getNextMonthlyExecutionTime() {
	    Calendar calendar = Calendar.getInstance();
	    long nowMillis = calendar.getTimeInMillis();
	    Long amHour = this.hour;
	    // Splits a 24-hour value into Calendar's 12-hour fields: 15 becomes PM with HOUR 3, while
	    // 12 or less stays AM with the value unchanged.
	    if((amHour != null)&&(amHour > 12)){
	      amHour -=12; 
	      calendar.set(java.util.Calendar.AM_PM,java.util.Calendar.PM);
	    } else{  
	    	   calendar.set(java.util.Calendar.AM_PM,java.util.Calendar.AM);
	    }

	    if (amHour != null) {
	      calendar.set(java.util.Calendar.HOUR, amHour.intValue());
	    }

	    if (this.minutes != null) {
	      calendar.set(java.util.Calendar.MINUTE, this.minutes.intValue());
	    }

	    if (dayOfMonth != null) {
	      calendar.set(java.util.Calendar.DATE, dayOfMonth.intValue());
	    }
	    // A target equal to now also counts as past, so it waits a full month instead of 0 ms.
	    if (calendar.getTimeInMillis() <= nowMillis) {
	      calendar.add(java.util.Calendar.MONTH, 1);
	    }

	    return calendar.getTimeInMillis() - nowMillis;
	}

	/**
	 * Same hour and minute handling as the monthly calculation, but the target is moved to the
	 * given weekday of the current week.
	 */
	private long getNextWeeklyExecutionTime() {
	    Calendar calendar = Calendar.getInstance();
	    long nowMillis = calendar.getTimeInMillis();
	    Long amHour = this.hour;
	    if((amHour != null)&&(amHour > 12)){
	      amHour -=12; 
	      calendar.set(java.util.Calendar.AM_PM,java.util.Calendar.PM);
	    } else{  
	    	   calendar.set(java.util.Calendar.AM_PM,java.util.Calendar.AM);
	    }

	    if (amHour != null) {
	      calendar.set(java.util.Calendar.HOUR, amHour.intValue());
	    }

	    if (this.minutes != null) {
	      calendar.set(java.util.Calendar.MINUTE, this.minutes.intValue());
	    }

	    if (this.weekDay != null) {
	      // Calendar counts Sunday as 1, so a weekDay of 1 becomes 2, which is Monday.
	      calendar.set(java.util.Calendar.DAY_OF_WEEK, this.weekDay.intValue() + 1);
	    }

	    // A target already past moves one week ahead. For example, Monday 12:00 set on a Tuesday
	    // lands on the next Monday.
	    if (calendar.getTimeInMillis() <= nowMillis) {
	      calendar.add(java.util.Calendar.WEEK_OF_YEAR, 1);
	    }
	    return calendar.getTimeInMillis() - nowMillis;
	}
	
	/**
	 * Today at hour:minutes, or tomorrow if that is not later than now. For example, at 13:00 with
	 * hour 12 and minutes 0, the wait is about 23 hours.
	 */
	private long getNextDailyExecutionTime() {
	    Calendar calendar = Calendar.getInstance();
	    long nowMillis = calendar.getTimeInMillis();

	    Long amHour = this.hour;
	    if((amHour != null)&&(amHour > 12)){
	      amHour -=12; 
	      calendar.set(java.util.Calendar.AM_PM,java.util.Calendar.PM);
	    } else{  
	    	   calendar.set(java.util.Calendar.AM_PM,java.util.Calendar.AM);
	    }

	    if (amHour != null) {
	      calendar.set(java.util.Calendar.HOUR, amHour.intValue());
	    }

	    if (this.minutes != null) {
	      calendar.set(java.util.Calendar.MINUTE, this.minutes.intValue());
	    }

	    if (calendar.getTimeInMillis() <= nowMillis) {
	      calendar.add(java.util.Calendar.DATE, 1);
	    }

	    return calendar.getTimeInMillis() - nowMillis;
	}

	public void setDummy(boolean dummy) {
		this.dummy = dummy;
	}

	public void setStart(boolean start) {
		this.start = start;
	}

	
	public String getJobname() {
		return jobname;
	}

	public void setJobname(String jobname) {
		this.jobname = jobname;
	}

	
	public Long getRepeat() {
		return repeat;
	}

	public void setRepeat(Long repeat) {
		this.repeat = repeat;
	}

	public Long getWeekDay() {
		return weekDay;
	}

	public void setWeekDay(Long weekDay) {
		this.weekDay = weekDay;
	}

	public Long getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(Long dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public Long getIntervalSeconds() {
		return intervalSeconds;
	}

	public void setIntervalSeconds(Long intervalSeconds) {
		this.intervalSeconds = intervalSeconds;
	}

	public Long getIntervalMinutes() {
		return intervalMinutes;
	}

	public void setIntervalMinutes(Long intervalMinutes) {
		this.intervalMinutes = intervalMinutes;
	}

	public Long getMinutes() {
		return minutes;
	}

	public void setMinutes(Long minutes) {
		this.minutes = minutes;
	}

	public Long getHour() {
		return hour;
	}

	public void setHour(Long hour) {
		this.hour = hour;
	}

	public Long getSchedulerType() {
		return schedulerType;
	}

	public void setSchedulerType(Long schedulerType) {
		this.schedulerType = schedulerType;
	}


	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getStatus() {
		return status;
	}
	public void setStatus(Long status) {
		this.status = status;
	}

	/**
	 * Reports every pair of jobs as equal.
	 */
	public int compareTo(Object o) {
		return 0;
	}

	/**
	 * Names of the persistent properties with jobid first; the transient flags are not listed.
	 */
	public String[] getAllProperties() {
		return new String[]{"jobid","jobname","repeat","schedulerType","intervalSeconds","intervalMinutes","hour","minutes","weekDay","dayOfMonth","status","memo"};
	}


	
	
	
	
}
