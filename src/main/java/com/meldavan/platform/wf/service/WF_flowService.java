/*
 * Transactional Spring service named wf_flowService that implements EOTService directly instead of
 * extending AbstractEOTService. Its working parts are instant messaging and an employee lookup.
 * The send methods open a chat per employee id through the EOTIMUtil singleton and send either
 * plain text or a prepared Smack Message. getAllUsers reads employee ids through the injected
 * wf_flowDao and returns them as Long values, the element type the bulk send methods take.
 */
package com.meldavan.platform.wf.service;

import com.meldavan.platform.authorization.login.domain.ServerUserinfo;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EntityProperty;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.im.EOTIMUtil;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.util.EOTMap;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.packet.Message;
import org.pentaho.di.core.exception.KettleDatabaseException;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("wf_flowService")
@Transactional
public class WF_flowService implements EOTService{
	/**
	 * Spring sets this once through setter injection with the wf_flowDao bean; getAllUsers reaches
	 * it through getDao, so calling that method before wiring throws NullPointerException.
	 */
	private EOTDao dao;
	
	@Override
	public EOTDao getDao() {
		return this.dao;
	}

	@Autowired
	@Qualifier("wf_flowDao")
	public void setDao(EOTDao dao)
	{
		this.dao = dao;
	}
	/**
	 * A null str gives false instead of throwing, while a null substr with a non-null str reaches
	 * String.contains and throws NullPointerException; for example contain("approve", "pro") is
	 * true and contain(null, "x") is false.
	 */
	public boolean contain(String str,String substr)
	{
		if(str==null)
		{
			return false;
		}
		else if(str.contains(substr))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	private Logger logger = LoggerFactory.getLogger(WF_flowService.class);

	@Override
	public Courier findByQueryObject(Courier reqCourier, Courier respCourier) {
		return null;
	}

	@Override
	public Courier findAll(Courier reqCourier, Courier respCourier) {
		return null;
	}

	@Override
	public Courier findByMaps(Courier reqCourier, Courier respCourier) {
		return null;
	}

	@Override
	public Courier findByProperty(Courier reqCourier, Courier respCourier) {
		return null;
	}

	@Override
	public Courier save(Courier reqCourier, Courier respCourier) {
		return null;
	}

	@Override
	public EOTEntity save(EOTEntity entity) throws Exception {
		return null;
	}

	@Override
	public EOTEntity saveAndRetEntity(EOTEntity entity) throws Exception {
		return null;
	}

	@Override
	public void update(EOTEntity entity) {

	}

	@Override
	public List wholeQuery(Courier reqCourier, Courier respCourier) throws InterruptedException {
		return null;
	}

	@Override
	public Object getMapValue(Map map, String key) {
		return null;
	}

	@Override
	public String getMapValueToString(Map map, String key) {
		return null;
	}

	@Override
	public List findAll() {
		return null;
	}

	@Override
	public void delete(EOTEntity entity) {

	}

	@Override
	public List<EOTEntity> doQueryOnClient(Long queryStringType, String queryString, Map params, Class cls)
			throws Exception {
		return null;
	}

	@Override
	public List doQuery(Long queryType, String queryString, List vars, Class cls) throws Exception {
		return null;
	}

	@Override
	public ServerUserinfo getServerUserinfo() throws Exception {
		return null;
	}

	@Override
	public ServerUserinfo getServerUserinfoImp() throws Exception {
		return null;
	}

	@Override
	public void afterSaveEntity(EOTEntity entity) throws Exception {

	}

	@Override
	public void beforeSaveEntity(EOTEntity entity) throws Exception {

	}

	@Override
	public EOTEntity afterSaveEOTEntity(EOTEntity entity) throws Exception {
		return null;
	}

	@Override
	public EOTEntity beforeSaveEOTEntity(EOTEntity entity) throws Exception {
		return null;
	}

	@Override
	public EOTEntity afterSaveEOTEntityImp(EOTEntity entity) throws Exception {
		return null;
	}

	@Override
	public EOTEntity beforeSaveEOTEntityImp(EOTEntity entity) throws Exception {
		return null;
	}

	@Override
	public void save(DefaultMutableTreeNode root, Object... obj)  throws Exception {

	}

	@Override
	public void saveImp(DefaultMutableTreeNode root) throws Exception {

	}

	@Override
	public void saveChilds(DefaultMutableTreeNode parentNode) throws Exception {

	}

	@Override
	public void saveChildsImp(DefaultMutableTreeNode parentNode) throws Exception {

	}

	@Override
	public List doQueryOnClientImp(Long queryStringType, String queryString, Map params, Class domainClass)
			throws Exception {
		return null;
	}

	@Override
	public List findAllImp() {
		return null;
	}

	@Override
	public void updateImp(EOTEntity entity) {

	}

	@Override
	public void deleteImp(EOTEntity entity) {

	}

	@Override
	public EOTEntity findByPKWithLock(Class<? extends EOTEntity> domainClass, String pkName, Object pkValue) {
		return null;
	}

	@Override
	public EOTEntity reloadEOTEntityWithLock(EOTEntity bEntity) {
		return null;
	}

	@Override
	public boolean wfDoApprove(EOTEntity entity, EntityProperty ep, Map<String, Object> varMap) throws Throwable {
		return false;
	}

	@Override
	public boolean startWorkflow(EOTEntity entity, EntityProperty ep, Map params) throws Exception, Throwable {
		return false;
	}

	@Override
	public Date getServerDate() {
		return null;
	}

	@Override
	public RowMetaInterface getTableRowMeta(String tableName) throws KettleDatabaseException, KettleException {
		return null;
	}

	@Override
	public RowMetaInterface getTableRowMetaWithGroupBy(String database, String finalSelection, String finalGroupBy)
			throws KettleException {
		return null;
	}

	@Override
	public void saveUserMessage(EOTUserMessage message) {

	}

	@Override
	public Long getSeqValue(String seqName) throws Exception {
		return null;
	}

	@Override
	public Map getWfTaskParams(EntityProperty ep, String userrole) throws Exception {
		return null;
	}

	@Override
	public boolean wf_apptask(EOTEntity entity, EntityProperty ep, Map<String, Object> varMap, String userrole,
			EOTEntity userMessage, String useruid, int[] numbers) throws Exception {
		return false;
	}

	@Override
	public void loggerToFile(String path, String baseName, String info) {

	}

	@Override
	public void logOpOpen() {

	}

	@Override
	public void logOpClose() {

	}

	@Override
	public List fillPrintMessage(List prEntityList, Printplan printPlan) {
		return null;
	}

	//群发
	@Override
	public void sendMsgToUsers(List<Long> employeeList,String msg) {
		// The try sits inside the loop, so a failure for one employee is printed and sending
		// continues with the next id. An empty list sends nothing, and a null list throws at
		// size() before any send.
		for(int i=0;i<employeeList.size();i++){
			Long employeeid=employeeList.get(i);
			try 
			{
				// The id's decimal string is what chatWithUser receives, so employee 1024 becomes
				// "1024"; a null element throws NullPointerException here and is caught like any
				// send failure.
				Chat chatWithUser = EOTIMUtil.getInstance().chatWithUser(employeeid.toString()); 
				chatWithUser.sendMessage(msg);
			} 
			catch (Exception e)
			{
				// Failures are only printed to standard error, and the caller gets no signal that
				// a message was not delivered.
				e.printStackTrace();
			} 
		}
	}
	//单发
	@Override
	public void sendMsgToUser(Long employeeid,String msg) {
			// One pass of the bulk loop on its own: a null employeeid raises NullPointerException
			// inside the try and is swallowed like a send error.
			try 
			{
				Chat chatWithUser = EOTIMUtil.getInstance().chatWithUser(employeeid.toString()); 
				chatWithUser.sendMessage(msg);
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			} 
	}
	//群发
	@Override
	public void sendMsgToUsers(List<Long> employeeList,Message msg) {
		// Same per-recipient loop as the text version, but the one Message instance is handed to
		// every chat in list order.
		for(int i=0;i<employeeList.size();i++){
			Long employeeid=employeeList.get(i);
			try 
			{
				Chat chatWithUser = EOTIMUtil.getInstance().chatWithUser(employeeid.toString()); 
				chatWithUser.sendMessage(msg);
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			} 
		}
	}
	//单发
	@Override
	public void sendMsgToUser(Long employeeid,Message msg) {
			try 
			{
				Chat chatWithUser = EOTIMUtil.getInstance().chatWithUser(employeeid.toString()); 
				chatWithUser.sendMessage(msg);
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			} 
	}
	@Override
	public List getAllUsers() throws Exception{
		List<Long> users = new ArrayList<Long>();
		// Only pub_employee rows whose selfflag column equals 1 are selected, and with no ORDER BY
		// the order of the returned ids is whatever the database yields.
		String sql="select t.employeeid from pub_employee t  where t.selfflag=1";
		List<Map> executeSelect = getDao().executeSelect(sql);
		for(int i=0;i<executeSelect.size();i++){
			// Each row is cast to EOTMap to use getLong, so executeSelect must return EOTMap rows;
			// any other Map type throws ClassCastException here and ends the whole call.
			EOTMap map=(EOTMap) executeSelect.get(i);
			Long employeeid = map.getLong("employeeid");
			// An empty result gives an empty list rather than null, so passing it to
			// sendMsgToUsers just sends nothing.
			users.add(employeeid);
		}
		return users;
	}
	@Override
	public String printSql(String querycode, List<HighQuery> aList) {
		return "";
	}
	@Override
	public List queryOnClient(String hql, Map params, Class clazz) {
		return null;
	}
	@Override
	public List fillPrintManid(List prEntityList, Printplan printPlan) {
		return null;
	}
}
