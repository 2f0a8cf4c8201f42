/*
 * Client-side helpers that send a fill request to the "eotserver" service and unwrap the filled
 * JasperPrint from the reply. Each overload puts its report or printplan and the parameters into a
 * courier, under the keys the server action reads. Each one returns the "entitys" value, or null
 * when the reply carries none; the reply's result and message are not checked. Only the Printplan
 * overload can target EOTParams.fileServer.
 */
package com.meldavan.platform.common.jasper.util;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.report.reportdef.domain.ReportDoc;
import com.meldavan.platform.util.EOTParams;

import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public class JasperUtil {
	public static JasperPrint getJasperPrint(JasperReport jasperReport, Map<String, Object> parameters){
		Courier courier = new Courier();
		courier.addObject("jasperReport", jasperReport);
		courier.addMap("parameters", parameters);
		
		EOTReqHelper reqHelper = new EOTReqHelper();
		// The request names jasperUtil_jasperReport, so the whole compiled report is sent to the
		// server along with the parameters.
		Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "jasperUtil_jasperReport");
		
		respCourier.getParamMap();
		JasperPrint jasperPrint = (JasperPrint)respCourier.getParamMap().get("entitys");

		if (jasperPrint != null){
			jasperPrint.getPages();
			return jasperPrint;
		}
		else {
			return null;
		}
	}
	public static JasperPrint getJasperPrint(Printplan printplan, Map<String, Object> parameters){

		Courier courier = new Courier();
		courier.addObject("printplan", printplan);
		courier.addMap("parameters", parameters);
		
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = null;
		
		// A fileServer that is null, empty or only whitespace (for example " ") counts as unset,
		// and the default request target is used instead.
		if(EOTParams.fileServer != null && EOTParams.fileServer.trim().length() > 0){
			respCourier = reqHelper.sendRequest(EOTParams.fileServer,courier, "eotserver", "jasperUtil_jasperPrint");
		}
		else{
			respCourier = reqHelper.sendRequest(courier, "eotserver", "jasperUtil_jasperPrint");
		}
		
		respCourier.getParamMap();
		JasperPrint jasperPrint = (JasperPrint)respCourier.getParamMap().get("entitys");
		if (jasperPrint != null){
			jasperPrint.getPages();
			return jasperPrint;
		}
		else {
			return null;
		}
	}
	
	public static JasperPrint getJasperPrint(ReportDoc report, Map<String, Object> parameters){
		Printplan printplan = new Printplan();
		// Only the filename is copied, and the server uses it to find the .jasper file. This
		// overload always uses the default target, even when a fileServer is configured.
		printplan.setFilename(report.getFilename());
		Courier courier = new Courier();
		courier.addObject("printplan", printplan);
		courier.addMap("parameters", parameters);
		
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "jasperUtil_jasperPrint");
		
		respCourier.getParamMap();
		JasperPrint jasperPrint = (JasperPrint)respCourier.getParamMap().get("entitys");
		if (jasperPrint != null){
			jasperPrint.getPages();
			return jasperPrint;
		}
		else {
			return null;
		}
	}

}
