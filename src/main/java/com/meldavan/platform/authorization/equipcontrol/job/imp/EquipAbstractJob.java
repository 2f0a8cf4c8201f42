/*
 * Base class for equipment jobs: a persistent id plus transient run-state flags and a table form.
 * start() gets a map from EOTApplicationContext keyed by getCacheName(), which holds jobs by id
 * string. It stops any job already registered under that id, launches a new thread running this
 * object and registers this object in the map. run() loops while isRunning, calling runEquip,
 * which delegates to the table form's getcautLightTask, then sleeping one minute. stop() updates
 * the flags and calls the table form's stop() when a job is registered. getCacheName throws here,
 * so subclasses must override it before start() or stop() can work.
 */
package com.meldavan.platform.authorization.equipcontrol.job.imp;

import com.meldavan.platform.authorization.equipcontrol.job.EquipJobInterface;
import com.meldavan.platform.authorization.equipcontrol.ui.EquipControlTableForm;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.SequenceGenerator;
import javax.persistence.Transient;

/**
 * 抽象的作业类定义
 * 
 * 
 */
@MappedSuperclass
public class EquipAbstractJob extends EOTEntity implements EquipJobInterface,
		Runnable {

	private static final long serialVersionUID = 1L;

	@Transient// EquipControl re-declares the id with its own sequence; two ids would make a composite id
	private Long equipid;

	@Transient
	private boolean start;
	@Transient
	private boolean stopped;
	@Transient
	private volatile boolean isRunning;
	/**
	 * The thread started last; an earlier thread of this job ends when it wakes.
	 */
	@Transient
	private transient volatile Thread runner;
	
	/**
	 * Must be set before the job runs. runEquip and stop() call it directly.
	 */
	@Transient
	private EquipControlTableForm tableForm;
	
	
	public Long getEquipid() {
		return equipid;
	}

	public void setEquipid(Long equipid) {
		this.equipid = equipid;
	}

	public EquipControlTableForm getTableForm() {
		return tableForm;
	}

	public void setTableForm(EquipControlTableForm tableForm) {
		this.tableForm = tableForm;
	}

	public boolean isRunning() {
		return isRunning;
	}

	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	public boolean isStart() {
		return start;
	}

	public void setStart(boolean start) {
		this.start = start;
	}

	public boolean isStopped() {
		return stopped;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	/**
	 * Subclasses override this. EquipControl returns "ClientJob".
	 */
	public String getCacheName() {
		throw new EOTException("请指定作业实例存放位置");
	}

	@Override
	public boolean stop() {
		// 当前作业是否在运行
		Map map = (Map) EOTApplicationContext.getAttribute(getCacheName());
		if (map == null) {
			map = new HashMap();
		}
		Map threadMap = (Map) EOTApplicationContext
				.getAttribute(getCacheName() + "Thread");
		if (map == null) {
			threadMap = new HashMap();
		}

		// Needs a non-null id, because getEquipid().toString() would throw on null.
		EquipJobInterface job = (EquipJobInterface) map.get(getEquipid()
				.toString());
		// 如果为空，则已经停止
		this.setStart(false);
		this.setStopped(true);
		this.setRunning(false);
		// Returns true in both branches. The table form is stopped only when a job is registered
		// under this id; any failure there is printed, not propagated.
		if (job != null) {
			try {
				this.getTableForm().stop();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return true;
		} else {
			
			return true;
		}
	}

	@Override
	public void run() {
		this.isRunning = this.isRunning();
		while (isRunning && runner == Thread.currentThread()) {
			try {
				runEquip();
				// 1000 * 60 ms gives one run per minute. The flags are marked started only after a
				// run and its sleep both succeed, and only while the job is still running.
				Thread.sleep(1000*60);
				if (isRunning) {
					this.setStart(true);
					this.setStopped(false);
				}
			} catch (Exception e) {
				// An exception does not end the loop. It flips the flags, and the next
				// iteration starts after the one-minute pause.
				this.setStart(false);
				this.setStopped(true);
				e.printStackTrace();
				try {
					Thread.sleep(1000*60);
				} catch (InterruptedException ie) {
				}
			}
		}
	}

	public void runEquip() throws Exception{
		String message = "";
		try {
			// With no table form set, this call fails and is rethrown as an EOTException.
			this.getTableForm().getcautLightTask();
		} catch (Exception e) {
			// Callers always receive an EOTException: an existing one is rethrown, and anything
			// else is printed and replaced by a new one.
			if(e instanceof EOTException){
				throw e;
			}else{
				e.printStackTrace();
				throw new EOTException(message);
			}
		}
	}
	
	/**
	 * Adds commandId to the parameters, creating the map if it is null, then sends through
	 * sendRequest.
	 */
	public Courier sendToServer(String commandId, Map reqParamMap,
			List entityList) {
		if (reqParamMap == null) {
			reqParamMap = new HashMap();
		}
		reqParamMap.put("commandId", commandId);
		Courier respCourier = sendRequest(commandId, reqParamMap);
		return respCourier;
	}

	/**
	 * 描述：发送命令
	 * 
	 * @param commandId
	 *            String 命令ID
	 * @param reqParamMap
	 *            Map 参数
	 * @return Courier
	 */
	private Courier sendRequest(String commandId, Map reqParamMap) {
		Courier reqCourier = new Courier();
		reqCourier.getParamMap().putAll(reqParamMap);
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(reqCourier,
				"eotserver", "equipControl_" + commandId);
		return respCourier;
	}

	/**
	 * The base class exposes only the id; EquipControl adds its own columns.
	 */
	public String[] getAllProperties() {
		return new String[] { "equipid" };
	}


	public int compareTo(Object o) {
		return 0;
	}

	@Override
	public boolean start() {
		// 当前作业是否在运行
		Map map = (Map) EOTApplicationContext.getAttribute(getCacheName());
		// On first use, the map is created and stored in the application context, so later start()
		// and stop() calls share it.
		if (map == null) {
			map = new HashMap();
			EOTApplicationContext.addAttribue(getCacheName(), map);
		}
		Map threadMap = (Map) EOTApplicationContext
				.getAttribute(getCacheName() + "Thread");
		if (threadMap == null) {
			threadMap = new HashMap();
			EOTApplicationContext.addAttribue(getCacheName() + "Thread", threadMap);
		}

		// Jobs are keyed by the id's string form. For example, id 5 is stored and looked up under
		// "5".
		EquipJobInterface job = (EquipJobInterface) map.get(getEquipid()
				.toString());
		// 如果为空，则启动
		if (job == null) {
			try {
				this.setRunning(true);
				Thread t = new Thread(this);
				runner = t;
				t.start();
			} catch (Exception e) {
				return false;
			}
		} else {
			// Any job already registered under this id is stopped first, then a fresh thread runs
			// this object.
			job.stop();
			try {
				this.setRunning(true);
				Thread t = new Thread(this);
				runner = t;
				t.start();
			} catch (Exception e) {
				return false;
			}
		}
		// The running flag is set before the thread is launched; the other flags and the map
		// registration are set after it, replacing any
		// earlier entry for the same id.
		this.setStart(true);
		this.setStopped(false);
		this.setRunning(true);
		map.put(getEquipid().toString(),this);
		return true;
	}
}
