/*
 * Gives the abstract service base a concrete DAO and overrides its hooks. The DAO is
 * field-injected under the qualifier defaultEOTDao and returned by getDao, the override declared
 * by the base. The Courier finders, wholeQuery, saveAndRetEntity and the four before/after save
 * hooks return null here. save, the tree saves, saveImp, getMapValue and the operation-log
 * switches pass straight to AbstractEOTService.
 */
package com.meldavan.platform.server.service;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.server.dao.DefaultEOTDao;
import com.meldavan.platform.server.dao.EOTDao;

import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class DefaultEOTService extends AbstractEOTService {
	
	@Autowired
	@Qualifier(value="defaultEOTDao")
	private EOTDao dao ;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
	public void test(){
		// The cast throws ClassCastException when the injected EOTDao is not a DefaultEOTDao.
		DefaultEOTDao testdao = (DefaultEOTDao) dao;
		testdao.test();
	}
	
	public Courier findByQueryObject (Courier reqCourier, Courier respCourier){
		return null;
	}
	
	public Courier findAll (Courier reqCourier, Courier respCourier){
		return null;
	}
	
	public Courier findByMaps (Courier reqCourier, Courier respCourier){
		return null;
	}
	
	public Courier findByProperty (Courier reqCourier, Courier respCourier){
		return null;
	}
	
	public Courier save (Courier reqCourier, Courier respCourier){
		return null;
	}
	
	public List wholeQuery(Courier reqCourier, Courier respCourier) throws InterruptedException{
		return null;
	}

	public EOTEntity saveAndRetEntity(EOTEntity entity) {
		return null;
	}
	
	public Object getMapValue(Map map,String key){
		return super.getMapValue(map, key);
	}
	
	/**
	 * Delegates to the inherited save, unlike saveAndRetEntity, which returns null here.
	 */
	public EOTEntity save(EOTEntity entity) throws Exception{
		return super.save(entity);
	}
	
	public EOTEntity beforeSaveEOTEntityImp(EOTEntity entity) throws Exception{
		return null;
	}
	
	public EOTEntity afterSaveEOTEntityImp(EOTEntity entity) throws Exception{
		return null;
	}
	
	public EOTEntity beforeSaveEOTEntity(EOTEntity entity) throws Exception{
		return null;
	}
	
	public EOTEntity afterSaveEOTEntity(EOTEntity entity) throws Exception {
		return null;
	}
	
	public void saveChildsImp(DefaultMutableTreeNode parentNode) throws Exception {
		super.saveChildsImp(parentNode);
	}
	
	public void saveChilds(DefaultMutableTreeNode parentNode) throws Exception {
		super.saveChilds(parentNode);
	}
	
	public EOTEntity saveImp(EOTEntity entity) throws Exception{
		return super.saveImp(entity);
	}
	
	/**
	 * This overload takes a tree root, while the saveImp above takes a single entity; both
	 * delegate.
	 */
	public void saveImp(DefaultMutableTreeNode root) throws Exception{
		super.saveImp(root);
	}
	
	public void logOpOpen(){
		super.logOpOpen();
	}
	
	public void logOpClose(){
		super.logOpClose();
	}
}
