package com.meldavan.platform.util;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 公共工具：客户端按关键字取系统字典（结果放入EOTCacheOnClient的字典缓存）、按账号取角色，
 * 以及账号是否为数字、日期转字符串。
 */
public class PubUtil {

	/**
	 * 按关键字从服务端取字典列表（sysDdlAll_findSysDdlAllByKeyWord），并缓存到客户端
	 */
	@SuppressWarnings("unchecked")
	public static List<SysDdlAll> getSysDdlAllList(String keyWord) {
		Courier courier = new Courier();
		courier.addObject("keyWord", keyWord);
		Courier respCourier = new EOTReqHelper().sendRequest(courier, "eotserver", "sysDdlAll_findSysDdlAllByKeyWord");
		if (respCourier == null) {
			return null;
		}
		List<SysDdlAll> ddls = (List<SysDdlAll>) respCourier.getParamMap().get("ddls");
		if (ddls != null) {
			EOTCacheOnClient.getSysddlMap().put(keyWord, ddls);
		}
		return ddls;
	}

	/**
	 * 一次取多个关键字的字典（sysDdlAll_findSysDdlAllByKeyWords），逐个放入客户端缓存
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, List<SysDdlAll>> getSysDdlAllList(List<String> keyWords) {
		Map<String, List<SysDdlAll>> ddlsMap = new HashMap<String, List<SysDdlAll>>();
		if (keyWords == null || keyWords.size() == 0) {
			return ddlsMap;
		}
		Courier courier = new Courier();
		courier.addList("keyWords", new ArrayList<String>(keyWords), String.class);
		Courier respCourier = new EOTReqHelper().sendRequest(courier, "eotserver", "sysDdlAll_findSysDdlAllByKeyWords");
		if (respCourier == null || respCourier.getParamMap().get("ddlsMap") == null) {
			return ddlsMap;
		}
		ddlsMap = (Map<String, List<SysDdlAll>>) respCourier.getParamMap().get("ddlsMap");
		for (Iterator<Map.Entry<String, List<SysDdlAll>>> it = ddlsMap.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, List<SysDdlAll>> entry = it.next();
			if (entry.getValue() != null) {
				EOTCacheOnClient.getSysddlMap().put(entry.getKey(), entry.getValue());
			}
		}
		return ddlsMap;
	}

	/**
	 * 按登录账号（人员ID、操作码或邮箱）取人员的角色列表（login_getRole）
	 */
	@SuppressWarnings("unchecked")
	public static List<Role> getRoleList(String account) {
		Courier courier = new Courier();
		courier.addObject("account", account);
		Courier respCourier = new EOTReqHelper().sendRequest(courier, "eotserver", "login_getRole");
		if (respCourier == null) {
			return null;
		}
		return (List<Role>) respCourier.getParamMap().get("roleList");
	}

	/** 字符串是否全部由数字组成（空串与null为false） */
	public static boolean isNum(String str) {
		if (str == null || str.length() == 0) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/** 日期转为yyyyMMddHHmmss */
	public static String dateToString(Date date) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
	}
}
