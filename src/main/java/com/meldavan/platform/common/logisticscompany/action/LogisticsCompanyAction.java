package com.meldavan.platform.common.logisticscompany.action;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticscompany.domain.ExpressProviderType;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransfer;
import com.meldavan.platform.common.logisticscompany.service.LogisticsCompanyService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class LogisticsCompanyAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(LogisticsCompanyAction.class);
	
	
	public EOTService service;

	public EOTService getService() {
		return service;
	}
	
	@Autowired
	@Qualifier("logisticsCompanyService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	
	
	/**
	 * Lists electronic waybill print templates for one logistics company. The company's type picks
	 * the provider: 6 goes through the PDD call and 7 through the CAINIAO call. Each result and
	 * message ends up in the response param map.
	 */
	public void printTemplateEC(){
		// The company must be present in the request. These reads happen before the try, so a
		// missing entry raises outside the error handling below.
		LogisticsCompany logisticsCompany = (LogisticsCompany) this.getReqCourier().getParamMap().get("logisticsCompany");
		String client_id = logisticsCompany.getPartner();
		String client_secret = logisticsCompany.getVerify();
		String expressurl = logisticsCompany.getExpressurl();
		String expresskey = logisticsCompany.getExpresskey();
		Long providertype = logisticsCompany.getProvidertype();
		Long type = logisticsCompany.getType();
		
		List<EOTEntity> resplist = new ArrayList<EOTEntity>();

		try {
			// isNULL is checked before equals, so a null type goes to the else branch instead of
			// throwing. The literals 6L and 7L make the comparison Long to Long; a plain int
			// literal would box to Integer and never match.
			if(!ObjectHelper.isNULL(type) && type.equals(6L)){
//				拼多多
				String providerCode = ExpressProviderType.getProviderCode4PDD(providertype);
				// The PDD path passes the constant "0" for the URL and key because
				// printTemplateECForPDD takes neither. This lets the URL and key checks pass.
				checkConfigForEC(client_id,client_secret,providerCode,"0","0","拼多多");
				if("error".equals(this.getRespCourier().getParamMap().get("result"))){ this.getRespCourier().addList("entitys", resplist, EOTEntity.class); return ; }
				resplist = ((LogisticsCompanyService) this.service).printTemplateECForPDD(client_id,client_secret,providerCode);
			}else if(!ObjectHelper.isNULL(type) && type.equals(7L)){
//				菜鸟
				String providerCode = ExpressProviderType.getProviderCode4CAINIAO(providertype);
				checkConfigForEC(client_id,client_secret,providerCode,expressurl,expresskey,"菜鸟");
				if("error".equals(this.getRespCourier().getParamMap().get("result"))){ this.getRespCourier().addList("entitys", resplist, EOTEntity.class); return ; }
				resplist = ((LogisticsCompanyService) this.service).printTemplateECForCAINIAO(client_id,client_secret,providerCode,expressurl,expresskey);
			}else{
				// Any type other than 6 or 7, including null, ends here and returns without
				// calling the service.
				logger.error("物流公司定义：承运商类型为空异常--------------------");
				this.getRespCourier().getParamMap().put("result", "error");
				this.getRespCourier().getParamMap().put("message", "物流公司定义：承运商类型为空异常");
				return ;
			}

			this.getRespCourier().getParamMap().put("result", "seccuss");
			this.getRespCourier().getParamMap().put("message", "查询模板列表成功");
			this.getRespCourier().addList("entitys", resplist, EOTEntity.class);
		}catch (Exception e) {
			// Any exception from the provider lookup or the service is turned into an error result
			// whose message carries the exception text.
			this.failed(resplist, "失败原因\n" + e.getMessage());
			this.getRespCourier().getParamMap().put("result", "error");
			this.getRespCourier().getParamMap().put("message", "失败原因\n" + e.getMessage());
		}
	}

	/**
	 * Checks the settings in a fixed order: client id, secret, provider code, key, then URL. It
	 * stops at the first missing one, so only one error message is ever recorded.
	 */
	private void checkConfigForEC(String client_id, String client_secret, String providerCode,String expressurl,String expresskey,String name) {
		if(ObjectHelper.isNULL(client_id)){
			logger.error(name+"电子面单：licenseid对应的client_id为空");
			this.getRespCourier().getParamMap().put("result", "error");
			this.getRespCourier().getParamMap().put("message", name+"电子面单：licenseid对应的client_id为空");
			return ;
		}
		if(ObjectHelper.isNULL(client_secret)){
			logger.error(name+"电子面单：接口秘钥为空");
			this.getRespCourier().getParamMap().put("result", "error");
			this.getRespCourier().getParamMap().put("message", name+"电子面单：接口秘钥为空");
			return ;
		}
		
		if(ObjectHelper.isNULL(providerCode)){
			logger.error(name+"获取承运商失败"+providerCode);
			this.getRespCourier().getParamMap().put("result", "error");
			this.getRespCourier().getParamMap().put("message", name+"获取承运商失败"+providerCode);
			return ;
		}
		
		if(ObjectHelper.isNULL(expresskey)){
			logger.error("菜鸟电子面单：expresskey为空");
			this.getRespCourier().getParamMap().put("result", "error");
			this.getRespCourier().getParamMap().put("message", "菜鸟电子面单：expresskey为空");
			return ;
		}
		
		if(ObjectHelper.isNULL(expressurl)){
			logger.error("菜鸟电子面单：expressurl为空");
			this.getRespCourier().getParamMap().put("result", "error");
			this.getRespCourier().getParamMap().put("message", "菜鸟电子面单：expressurl为空");
			return ;
		} 
	}

	/**
	 * Passes the transfer entities from the request to the service to bring them back online. On
	 * success the entitys list in the response is the new empty list, not the updated rows.
	 */
	@SuppressWarnings("unchecked")
	public void goBackOnline() {
		List<LogisticscomTransfer> entitys = (List<LogisticscomTransfer>) this.getReqCourier().getParamMap().get("entitys");
		
		List<EOTEntity> resplist = new ArrayList<EOTEntity>();

		try {
			((LogisticsCompanyService) this.service).goBackOnline(entitys);
			this.getRespCourier().getParamMap().put("result", "seccuss");
			this.getRespCourier().getParamMap().put("message", "重新上线成功");
			this.getRespCourier().addList("entitys", resplist, EOTEntity.class);
		}catch (Exception e) {
			this.failed(resplist, "失败原因\n" + e.getMessage());
			this.getRespCourier().getParamMap().put("result", "error");
			this.getRespCourier().getParamMap().put("message", "失败原因\n" + e.getMessage());
		}
	}
	
}
