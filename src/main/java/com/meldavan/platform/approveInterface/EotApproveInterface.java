/*
 * Declares how approval implementations decide whether an EOTMap needs approval, given a DAO and a
 * service, and optionally an approve node id, reporting through ApproveResult.
 */
package com.meldavan.platform.approveInterface;

import com.meldavan.platform.approveInterface.domain.ApproveResult;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;
import com.meldavan.platform.util.EOTMap;

/**
 * 审批接口，所有的审批实现类都必须继承该接口
 */
public interface EotApproveInterface {

	ApproveResult judgeNeedApprove(EOTMap eotMap, EOTDao eotDao, AbstractEOTService eOTService)
			throws Exception;

	ApproveResult judgeNeedApprove(EOTMap eotMap, EOTDao dao, AbstractEOTService eotService, Long approveNodeId)
			throws Exception;
}
