/*
 * Declares the server-side service contract. It covers Courier request/response queries; entity
 * save, update and delete with before/after hooks and Imp variants; raw SQL queries; locked
 * reloads; workflow approval; Kettle table metadata; sequence values; print filling; operation
 * logging; and instant messages. DefaultEOTService is one implementation, and EOTListener receives
 * one under the qualifier systemService.
 */
package com.meldavan.platform.server.service;

import com.meldavan.platform.authorization.login.domain.ServerUserinfo;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EntityProperty;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.server.dao.EOTDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.transaction.Transactional;

import org.jivesoftware.smack.packet.Message;
import org.pentaho.di.core.exception.KettleDatabaseException;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMetaInterface;

/**
 * This is the javax.transaction annotation, not the Spring one used on MybatisConfigService. Its
 * effect depends on how transactions are configured.
 */
@Transactional
public interface EOTService {

	/**
	 * Each Courier method takes a request and a response Courier and returns a Courier.
	 * DefaultEOTService returns null from all five, so callers must handle null.
	 */
	Courier findByQueryObject (Courier reqCourier, Courier respCourier);
	
	Courier findAll (Courier reqCourier, Courier respCourier);

	Courier findByMaps (Courier reqCourier, Courier respCourier);

	Courier findByProperty (Courier reqCourier, Courier respCourier);

	Courier save (Courier reqCourier, Courier respCourier);

	EOTEntity save(EOTEntity entity) throws Exception ;
	
	/**
	 * Separate from save(EOTEntity): DefaultEOTService delegates save to its base class but
	 * returns null here.
	 */
	EOTEntity saveAndRetEntity(EOTEntity entity) throws Exception;
	
	void update(EOTEntity entity);
	
	public List wholeQuery(Courier reqCourier, Courier respCourier) throws InterruptedException;
	

	public Object getMapValue(Map map,String key);
	
	public String getMapValueToString(Map map,String key);

	public List findAll();
	
	public EOTDao getDao();
	
	public void delete(EOTEntity entity);
	
	/**
	 * doQueryOnClient takes its parameters as a Map and returns a List of EOTEntity. doQuery takes
	 * a List and returns a raw List. Both may throw Exception.
	 */
	public List<EOTEntity> doQueryOnClient(Long id, String sql, Map parameters, Class clss) throws Exception ;

	public List doQuery(Long id, String sql, List parameters, Class clss) throws Exception ;
	
	public ServerUserinfo getServerUserinfo() throws Exception;
	
	ServerUserinfo getServerUserinfoImp() throws Exception;
	
	public void afterSaveEntity(EOTEntity entity) throws Exception;

	public void beforeSaveEntity(EOTEntity entity) throws Exception;
	
	/**
	 * DefaultEOTService returns null from these four hooks, so a caller that chains the returned
	 * entity gets null.
	 */
	public EOTEntity afterSaveEOTEntity(EOTEntity entity) throws Exception;

	public EOTEntity beforeSaveEOTEntity(EOTEntity entity) throws Exception;
	
	public EOTEntity afterSaveEOTEntityImp(EOTEntity entity) throws Exception;

	public EOTEntity beforeSaveEOTEntityImp(EOTEntity entity) throws Exception;

	/**
	 * The varargs overload accepts extra objects, whereas saveImp and the child saves take only
	 * the tree node.
	 */
	public void save(DefaultMutableTreeNode root,Object... objs) throws Exception;
	public void saveImp(DefaultMutableTreeNode root) throws Exception;
	
	public void saveChilds(DefaultMutableTreeNode parentNode) throws Exception;
	public void saveChildsImp(DefaultMutableTreeNode parentNode) throws Exception;

	public List doQueryOnClientImp(Long conditionId, String sql,Map parameter2s, Class storedstructure) throws Exception ;

	public List findAllImp();

	public void updateImp(EOTEntity entity);
	
	public void deleteImp(EOTEntity entity);

	public EOTEntity findByPKWithLock(Class<? extends EOTEntity> clazz,String fieldName,Object value);
	
	public EOTEntity reloadEOTEntityWithLock(EOTEntity entity);
	
	/**
	 * Declared to throw Throwable, so a caller must catch Throwable and not just Exception.
	 */
	public boolean wfDoApprove(EOTEntity entity, EntityProperty property,Map<String, Object> params)
			throws Throwable;

	public boolean startWorkflow(EOTEntity entity, EntityProperty property,Map wfparams) throws Exception, Throwable;

	public Date getServerDate();
	
	/**
	 * Returns Kettle row metadata for a table; the Kettle exceptions are checked and reach the
	 * caller.
	 */
	public RowMetaInterface getTableRowMeta(String tableName) throws KettleDatabaseException, KettleException;

	public RowMetaInterface getTableRowMetaWithGroupBy(String sql,String groupby,String groupfield) throws KettleException;
	
	public void saveUserMessage(EOTUserMessage message);
	
	public Long getSeqValue(String seqName) throws Exception ;
	public List fillPrintMessage(List list, Printplan printplan);
	public List fillPrintManid(List list, Printplan printplan);


	public boolean wf_apptask(EOTEntity wf_processEntity,  EntityProperty property, Map<String, Object> params, 
			String listenerName, EOTEntity targetEntity,String relationproperty,int [] operateresult) throws Exception ;
	
	public void loggerToFile(String filePath,String operateunitname,String operateinfo);
	
	public void logOpOpen();
	
	public void logOpClose();
	
	public Map getWfTaskParams(EntityProperty property, String listenerName) throws Exception; 
	
	/**
	 * Four overloads: one or many user ids, paired with either plain text or a Smack Message
	 * packet.
	 */
	public void sendMsgToUsers(List<Long> userid,String msg);
	
	public void sendMsgToUser(Long userid,String msg);
	
	public void sendMsgToUsers(List<Long> userid,Message msg);
	
	public void sendMsgToUser(Long userid,Message msg);
	
	public List getAllUsers() throws Exception ;
	
	public String printSql(String sql,List<HighQuery> queries);

	public List queryOnClient(String sql,Map parameter2s, Class storedstructure) ;

}
