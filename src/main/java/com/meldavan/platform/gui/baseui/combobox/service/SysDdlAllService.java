/*
 * Serves dropdown item data read from the sys_ddl_all_v view. It can return every item for a
 * keyword, going through a server-side cache keyed by that keyword, or a single item matched by
 * keyword and ddlid. The Courier methods take their parameters from the request's param map, call
 * the typed lookups and put the result into the response courier under "ddls" or "sysDdlAll".
 */
package com.meldavan.platform.gui.baseui.combobox.service;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.cache.EOTCacheOnServer;
import com.meldavan.platform.gui.baseui.combobox.dao.SysDdlAllDao;
import com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 查询下拉框内容的服务
 */
@Service("sysDdlAllService")
@Transactional
public class SysDdlAllService extends AbstractEOTService {

	@Autowired
	@Qualifier("sysDdlAllDao")
	private EOTDao sysDdlAllDao;

	public EOTDao getDao() {
		return this.sysDdlAllDao;
	}

	public Courier findSysDdlAllByKeyWord(Courier reqCourier,
			Courier respCourier) {
		List<SysDdlAll> ddls = null;
		Map paramMap = reqCourier.getParamMap();
		String keyWord = (String) paramMap.get("keyWord");
		// Cache first: only a miss reaches the database, and whatever the query returns is stored
		// under the keyword for later requests.
		ddls = (List) EOTCacheOnServer.getSysddlMap().get(keyWord);
		if (ddls == null) {
			ddls = findSysDdlAllByKeyWord(keyWord);
			EOTCacheOnServer.getSysddlMap().put(keyWord, ddls);
		}
		// The response always carries a list under "ddls", even when the keyword was absent and
		// the lookup gave null.
		if (ddls == null) {
			ddls = new ArrayList();
		}
		respCourier.addList("ddls", ddls, ddls.getClass());

		return respCourier;
	}

	/**
	 * 按关键字加载 SysDdlAll 列表
	 * 
	 * @param keyWord
	 *            关键字
	 * @return
	 */
	public List<SysDdlAll> findSysDdlAllByKeyWord(String keyWord) {
		if (keyWord == null)
			return null;

		// The keyword is bound through #{keyword} from the second selectList argument rather than
		// concatenated into the text.
		String sql = "select * from sys_ddl_all_v t where t.keyword=#{keyword}";
		List<SysDdlAll> selectList = selectList(sql, keyWord, SysDdlAll.class);
		return selectList;
	}

	public Courier findSysDdlAllByKeyWordAndDdlid(Courier reqCourier,
			Courier respCourier) {
		SysDdlAll sysDdlAll = null;
		Map paramMap = reqCourier.getParamMap();
		String keyWord = (String) paramMap.get("keyWord");
		// ddlId arrives as text, so a non-numeric value makes Long.valueOf throw
		// NumberFormatException.
		Long ddlId = Long.valueOf((String) paramMap.get("ddlId"));
		sysDdlAll = findSysDdlAllByKeyWordAndDdlid(keyWord, ddlId);

		respCourier.add("sysDdlAll", sysDdlAll, SysDdlAll.class);

		return respCourier;
	}

	/**
	 * 按关键字和 ddlid 加载单个 SysDdlAll
	 * 
	 * @param keyWord
	 *            关键字
	 * @param ddlid
	 *            ddlid
	 * @return
	 */
	public SysDdlAll findSysDdlAllByKeyWordAndDdlid(String keyWord, Long ddlid) {
		// A non-empty keyword and a non-null id are both required; otherwise null is returned
		// without querying.
		if (keyWord != null && keyWord.length() > 0 && ddlid != null) {
			// 关键字以绑定参数传入
			String sql = "select * from sys_ddl_all_v t where t.keyword like #{keyword} and t.ddlid="
					+ ddlid.longValue();
			List<SysDdlAll> selectList = selectList(sql, keyWord,
					SysDdlAll.class);
			return selectList.isEmpty() ? null : selectList.get(0);
		} else {
			return null;
		}
	}
}
