/*
 * Server action for logistics company transfer rows. updateLogisticscomTransferUrl writes one
 * print-template URL into every selected row through a native update. For CAINIAO companies it
 * first asks the Taobao cloud-print API for the user's custom area URL and, when one comes back,
 * writes that too. Each row is updated separately, and the response reports success and failure
 * counts.
 */
package com.meldavan.platform.common.logisticscompany.action;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransfer;
import com.meldavan.platform.common.logisticscompany.domain.PrintTemplateForEC;
import com.meldavan.platform.common.logisticscompany.service.LogisticscomTransferService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.util.ObjectHelper;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.request.CainiaoCloudprintCustomaresGetRequest;
import com.taobao.api.response.CainiaoCloudprintCustomaresGetResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class LogisticscomTransferAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(LogisticscomTransferAction.class);
	
	
	public EOTService service;

	public EOTService getService() {
		return service;
	}
	
	@Autowired
	@Qualifier("logisticscomTransferService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	
	@SuppressWarnings("unchecked")
	public void updateLogisticscomTransferUrl() {
		List<LogisticscomTransfer> entitys = (List<LogisticscomTransfer>) this.getReqCourier().getParamMap().get("entitys");
		PrintTemplateForEC printTemplateForEC = (PrintTemplateForEC) this.getReqCourier().getParamMap().get("printTemplateForEC");

		LogisticsCompany logisticsCompany = (LogisticsCompany) this.getReqCourier().getParamMap().get("logisticsCompany");

		
		// The company's type must be non-null, because equals is called on it directly below.
		String url = printTemplateForEC.getUrl();
		
		Map reqMap = new HashMap();
//		获取自定义模板的链接
		String addSqlString = "";
		String customTemplateUrl = "";
		// Only type 7 triggers the remote lookup, and printTemplateForEC's id is sent as the
		// standard template id.
		if(logisticsCompany.getType().equals(7L)){
			Long id = printTemplateForEC.getId();
			try {
				customTemplateUrl = getCAINIAOCustomTemplate(logisticsCompany,id);
				// A non-empty URL both adds the parameter and extends the SQL. For example, the
				// statement becomes "update ... set templateurl =:templateurl,customTemplateUrl
				// =:customTemplateUrl  where transferid=:transferid ".
				if(!ObjectHelper.isNULL(customTemplateUrl) && !customTemplateUrl.equals("")){
					reqMap.put("customTemplateUrl", customTemplateUrl);
					addSqlString = ",customTemplateUrl =:customTemplateUrl ";
				}
			} catch (ApiException e) {
				// An ApiException ends the request here, before any row is updated.
				this.getRespCourier().getParamMap().put("result", "error");
				this.getRespCourier().getParamMap().put("message", e.getMessage());
				e.printStackTrace();
				return;
			}
		}
		
		String sqlString = "update EOT_LOGISTICS_COMPANY_TRANSFER set templateurl =:templateurl"+addSqlString+" where transferid=:transferid ";

		List<EOTEntity> resplist = new ArrayList<EOTEntity>();
		int successcount = 0;
		int errorcount = 0;
		
		// The same reqMap is reused for every row. Only transferid and templateurl are overwritten
		// each time, while customTemplateUrl, if present, stays the same for all rows.
		for (int i = 0; i < entitys.size(); i++) {
			LogisticscomTransfer logisticscomTransfer = entitys.get(i);
			Long transferid = logisticscomTransfer.getTransferid();
			reqMap.put("transferid", transferid);
			reqMap.put("templateurl", url);
			
			try {
				((LogisticscomTransferService) this.service).updateLogisticscomTransferUrl(sqlString,reqMap);
				logisticscomTransfer.setTemplateurl(url);
				// Sets the entity's customTemplateUrl to the looked-up value only when the
				// database column was updated as well.
				if(!addSqlString.equals("")){
					logisticscomTransfer.setCustomTemplateUrl(customTemplateUrl);
				}
				resplist.add(logisticscomTransfer);
				successcount++;
			} catch (Exception e) {
				e.printStackTrace();
				errorcount++;
			}
		}
		
		this.getRespCourier().addList("entitys", resplist, EOTEntity.class);
		// The result is "success" even when every row failed. For example, three rows with one
		// failure give the message 成功：2条；失败：1条；.
		this.getRespCourier().getParamMap().put("result", "success");
		this.getRespCourier().getParamMap().put("message", "成功："+successcount+"条；失败："+errorcount+"条；");
	}

	private String getCAINIAOCustomTemplate(LogisticsCompany logisticsCompany,Long userStdTemplateId) throws ApiException {
		String expressurl = logisticsCompany.getExpressurl();
		String partner = logisticsCompany.getPartner();
		String verify = logisticsCompany.getVerify();
		String expresskey = logisticsCompany.getExpresskey();
		
		// Connects to the company's expressurl, with partner as the app key and verify as the app
		// secret. expresskey is passed as the session of the call.
		TaobaoClient client = new DefaultTaobaoClient(expressurl, partner, verify);

		CainiaoCloudprintCustomaresGetRequest customReq = new CainiaoCloudprintCustomaresGetRequest();
		customReq.setTemplateId(userStdTemplateId);
		CainiaoCloudprintCustomaresGetResponse customRsp = client.execute(customReq,expresskey);
		
		CainiaoCloudprintCustomaresGetResponse.CloudPrintBaseResult customResult = customRsp.getResult();
		Boolean customSuccess = customResult.getSuccess();
		// A reply that reports failure is turned into an EOTException instead of a URL.
		if(!customSuccess){
			throw new EOTException("获取菜鸟用户自定义模板信息出错");
		}else{
			String customAreaUrl = "";
			CainiaoCloudprintCustomaresGetResponse.CustomAreaResult customAreaResult = null;

			List<CainiaoCloudprintCustomaresGetResponse.CustomAreaResult> customDatas = customResult.getDatas();
			// Only the first data entry is used. A null or empty list yields the empty string,
			// which the caller treats as no custom template.
			if(!ObjectHelper.isNULL(customDatas) && customDatas.size()>0){
				customAreaResult = customDatas.get(0);
				customAreaUrl = customAreaResult.getCustomAreaUrl();
			}
			return customAreaUrl;
		}
	}
	
	
}
