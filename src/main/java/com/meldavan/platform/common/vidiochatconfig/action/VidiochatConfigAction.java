/*
 * Serves the active video chat configuration to the client. getVidiochatConfig asks the injected
 * service for the row in use, puts an entity and a success result into the response courier, then
 * calls afterExecute. A failure puts a failed result instead.
 */
package com.meldavan.platform.common.vidiochatconfig.action;

import com.meldavan.platform.common.vidiochatconfig.domain.VidiochatConfig;
import com.meldavan.platform.common.vidiochatconfig.service.VidiochatConfigService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class VidiochatConfigAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	
	public EOTService service;
	
	@Override
	public EOTService getService() {
		return service;
	}

	/**
	 * Spring injects the vidiochatConfigService bean here. getVidiochatConfig casts it to
	 * VidiochatConfigService, so a service of another type would raise a ClassCastException.
	 */
	@Autowired
	@Qualifier("vidiochatConfigService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	public void getVidiochatConfig() throws Exception {
		try {			
			VidiochatConfig vidiochatConfig = ((VidiochatConfigService) getService()).getVidiochatConfig();	
			// A null from the service becomes a blank entity, so a successful response always
			// carries a vidiochatConfig object.
			if(vidiochatConfig == null) {
				vidiochatConfig = new VidiochatConfig();
			}
			getRespCourier().addObject("vidiochatConfig", vidiochatConfig);
			getRespCourier().getParamMap().put("result", "success");
			getRespCourier().getParamMap().put("message", "成功！");
			afterExecute();
		} catch (Exception e) {
			e.printStackTrace();
			failed(null, "失败！");
		}
	}
}
