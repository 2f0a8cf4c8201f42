/*
 * Transactional service that fetches cloud-print standard templates from two external SDK clients,
 * reshapes them into PrintTemplateForEC lists, and bulk-marks transfer rows as authorized. The
 * PopClient path serialises the SDK response to JSON and walks it as nested maps, while the
 * TaobaoClient path reads the typed response objects. Both filter by providerCode and throw
 * EOTException when the remote side reports failure or no data. goBackOnline writes straight to
 * EOT_LOGISTICS_COMPANY_TRANSFER through the logisticsCompanyDao bean and then clears the server
 * cache.
 */
package com.meldavan.platform.common.logisticscompany.service;

import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.cache.EOTCacheOnServer;
import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransfer;
import com.meldavan.platform.common.logisticscompany.domain.PrintTemplateForEC;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.util.ObjectHelper;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pdd.pop.sdk.common.util.JsonUtil;
import com.pdd.pop.sdk.http.PopClient;
import com.pdd.pop.sdk.http.PopHttpClient;
import com.pdd.pop.sdk.http.api.pop.request.PddCloudprintStdtemplatesGetRequest;
import com.pdd.pop.sdk.http.api.pop.response.PddCloudprintStdtemplatesGetResponse;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoClient;
import com.taobao.api.request.CainiaoCloudprintMystdtemplatesGetRequest;
import com.taobao.api.response.CainiaoCloudprintMystdtemplatesGetResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("logisticsCompanyService")
@Transactional
public class LogisticsCompanyService extends AbstractEOTService {

	/**
	 * 日志记录.
	 */
	Logger logger = Logger.getLogger(LogisticsCompanyService.class);

	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier(value = "logisticsCompanyDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * Builds a client from the given id and secret on each call, asks for templates of
	 * providerCode, and turns every standard template of each matching wp_code entry into a
	 * PrintTemplateForEC. Ids are 1-based positions within that entry: two templates A and B yield
	 * ids 1 and 2.
	 */
	public List printTemplateECForPDD(String client_id, String client_secret, String providerCode) throws Exception {
		List<PrintTemplateForEC> list = new ArrayList<PrintTemplateForEC>();
		PopClient client = new PopHttpClient(client_id, client_secret);
		PddCloudprintStdtemplatesGetRequest request = new PddCloudprintStdtemplatesGetRequest();
		request.setWpCode(providerCode);
		PddCloudprintStdtemplatesGetResponse response = client.syncInvoke(request);
		ObjectMapper objectMapper = new ObjectMapper();
		// Round-tripping through JSON lets the response be read by its wire field names; a missing
		// top-level response key is handled by the else branch as an error.
		String urlJson = JsonUtil.transferToJson(response);
		Map dataMap = objectMapper.readValue(urlJson, Map.class);
		if (!ObjectHelper.isNULL(dataMap.get("pdd_cloudprint_stdtemplates_get_response"))) {
			Map pdd_cloudprint_stdtemplates_get_response = (Map) dataMap.get("pdd_cloudprint_stdtemplates_get_response");
			Map result = (Map) pdd_cloudprint_stdtemplates_get_response.get("result");
			List datas = (List) result.get("datas");
			for (int i = 0; i < datas.size(); i++) {
				Map data = (Map) datas.get(i);
				String wp_code = (String) data.get("wp_code");
				// Several entries may match; ids restart at 1 for each one, so an id is unique
				// only within its entry.
				if (wp_code.equals(providerCode)) {
					List standard_templates = (List) data.get("standard_templates");
					for (int j = 0; j < standard_templates.size(); j++) {
						Map standard_template = (Map) standard_templates.get(j);
						String standard_template_url = (String) standard_template.get("standard_template_url");
						String standard_template_name = (String) standard_template.get("standard_template_name");
						PrintTemplateForEC printTemplateForEC = new PrintTemplateForEC();
						printTemplateForEC.setName(standard_template_name);
						printTemplateForEC.setUrl(standard_template_url);
						printTemplateForEC.setId(Long.parseLong(String.valueOf(j + 1)));
						list.add(printTemplateForEC);
					}
				}
			}
			return list;
		} else {
			logger.error("拼多多获取标准模板URL出错");
			throw new EOTException("拼多多获取标准模板URL出错");
		}
	}

	/**
	 * Collects the transferid of every given entity and sets AUTHORIZATIONSTATUS to 1 for those
	 * rows in one named-parameter update that does not go through the entity setters.
	 */
	public void goBackOnline(List<LogisticscomTransfer> entitys) throws Exception {
		List<Long> list = new ArrayList<Long>();
		for (int i = 0; i < entitys.size(); i++) {
			list.add(entitys.get(i).getTransferid());
		}
		Map map = new HashMap();
		map.put("list", list);
		String updateSql = " update EOT_LOGISTICS_COMPANY_TRANSFER set AUTHORIZATIONSTATUS = 1 where transferid in (:list) ";
		getDao().executeUpdate(updateSql, map);
		// The update does not go through the entity layer, so cached copies would still show the
		// old status; clearing the cache forces fresh reads.
		EOTCacheOnServer.clear();
	}

	/**
	 * Asks a TaobaoClient bound to expressurl, partner and verify for the user's standard
	 * templates, with expresskey passed as the session. Returns the first template of the first
	 * entry whose cp code equals providerCode. Returns null when the list is non-empty but no
	 * entry matches. Throws EOTException when the result reports failure, has no entries, or the
	 * matching entry has no templates.
	 */
	public List printTemplateECForCAINIAO(String partner, String verify, String providerCode, String expressurl, String expresskey) {
		List<PrintTemplateForEC> list = new ArrayList<PrintTemplateForEC>();
		TaobaoClient client = new DefaultTaobaoClient(expressurl, partner, verify);
		CainiaoCloudprintMystdtemplatesGetRequest modelReq = new CainiaoCloudprintMystdtemplatesGetRequest();
		CainiaoCloudprintMystdtemplatesGetResponse modelRsp = null;
		try {
			modelRsp = client.execute(modelReq, expresskey);
		} catch (ApiException e) {
			logger.error("获取菜鸟用户标准模板信息出错", e);
			throw new EOTException("获取菜鸟用户标准模板信息出错");
		}
		CainiaoCloudprintMystdtemplatesGetResponse.CloudPrintBaseResult result = modelRsp.getResult();
		Boolean modelSuccess = result.getSuccess();
		if (!modelSuccess) {
			throw new EOTException("获取菜鸟用户标准模板信息出错");
		}
		List<CainiaoCloudprintMystdtemplatesGetResponse.UserTemplateResult> userTemplateResults = result.getDatas();
		// A null or empty datas list is treated as an error rather than an empty result.
		if (!ObjectHelper.isNULL(userTemplateResults) && userTemplateResults.size() != 0) {
			String userStdTemplateUrl = "";
			Long userStdTemplateId = null;
			for (int i = 0; i < userTemplateResults.size(); i++) {
				CainiaoCloudprintMystdtemplatesGetResponse.UserTemplateResult userTemplateResult = userTemplateResults.get(i);
				String repCpCode = userTemplateResult.getCpCode();
				// providerCode is the receiver of equals, so a null cp code in the response simply
				// fails to match.
				if (providerCode.equals(repCpCode)) {
					List<CainiaoCloudprintMystdtemplatesGetResponse.UserTemplateDo> userStdTemplates = userTemplateResult.getUserStdTemplates();
					if (!ObjectHelper.isNULL(userStdTemplates) && userStdTemplates.size() > 0) {
						// only the first template of the matching provider is taken
						for (int j = 0; j < userStdTemplates.size(); j++) {
							CainiaoCloudprintMystdtemplatesGetResponse.UserTemplateDo userTemplateDo = userStdTemplates.get(j);
							userStdTemplateUrl = userTemplateDo.getUserStdTemplateUrl();
							userStdTemplateId = userTemplateDo.getUserStdTemplateId();
							String userStdTemplateName = userTemplateDo.getUserStdTemplateName();
							PrintTemplateForEC printTemplateForEC = new PrintTemplateForEC();
							printTemplateForEC.setName(userStdTemplateName);
							printTemplateForEC.setUrl(userStdTemplateUrl);
							// Unlike the PopClient path, the id here is the remote template id,
							// not a position.
							printTemplateForEC.setId(userStdTemplateId);
							list.add(printTemplateForEC);
							break;
						}
						return list;
					} else {
						logger.error("菜鸟获取标准模板URL出错");
						throw new EOTException("菜鸟获取标准模板URL出错");
					}
				}
			}
			return null;
		} else {
			throw new EOTException("获取菜鸟用户标准模板信息出错：返回值为空！");
		}
	}
}
