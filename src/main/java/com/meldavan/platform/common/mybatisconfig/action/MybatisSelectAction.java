/*
 * Lets a request trigger loading of a MyBatis mapper file. init reads namespace, absolutePath and
 * filename from the request parameter map, hands them to the injected MybatisSelectService, and
 * then reports through the inherited success or failed calls.
 */
package com.meldavan.platform.common.mybatisconfig.action;

import com.meldavan.platform.common.mybatisconfig.service.MybatisSelectService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.io.FileNotFoundException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class MybatisSelectAction extends EOTServerAction{
	private static final long serialVersionUID = 1L;

	/**
	 * 日志
	 */
	Logger logger = Logger.getLogger(MybatisSelectAction.class);
	
	public EOTService service;
	
	@Override
	public EOTService getService() {
		return service;
	}
	@Autowired
	@Qualifier("mybatisSelectService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	/**
	 * 读取mybatis配置文件并初始化
	 */
	public void init(){
		// The cast requires the injected bean to be a MybatisSelectService; any other EOTService
		// makes this throw ClassCastException before any parameter is read.
		MybatisSelectService service = (MybatisSelectService)getService();
		String absolutePath = (String)this.getReqCourier().getParamMap().get("absolutePath");//mybatis配置文件路径
		String filename = (String)this.getReqCourier().getParamMap().get("filename");//mybatis配置文件名称
		String namespace = (String)this.getReqCourier().getParamMap().get("namespace");//mybatis命名空间
		try {
			service.readMybatisConfig(namespace,absolutePath,filename);
		} catch (FileNotFoundException e) {
			logger.error("mybatis配置文件不存在：" + filename, e);
			failed(null, "mybatis配置文件不存在：" + filename);
			// Returning here keeps success from also running after failed has been reported.
			return;
		}
		success(null, "初始化成功！");
	}
}
