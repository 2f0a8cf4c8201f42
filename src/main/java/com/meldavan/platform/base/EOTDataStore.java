/*
 * In-memory set of entities, registered as a Spring component, with add, update, replace and
 * delete operations. Added entities without a temporary id get one from a counter.
 */
package com.meldavan.platform.base;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 内存数据集，负责数据的添加、更新、
 * 替换和删除
 */
@Component("EOTDataStore")
public class EOTDataStore {
	/**
	 * Static, so every store instance draws ids from the same counter, which starts at 1.
	 */
	private static int idSeq = 1;
	private HashSet entities = new HashSet();
	
	public EOTDataStore() {
		super();
		init();
	}
	public EOTEntity[] getAllDatas(){
		return (EOTEntity[])entities.toArray(new EOTEntity[0]);
	}
	
	public List getAllDatasList(){
		List list = new ArrayList();
		for(EOTEntity entity:this.getAllDatas()){
			list.add(entity);
		}
		return list;
	}
	
	/**
	 * Removes and then re-adds, so an equal entry already in the set is replaced by this instance.
	 */
	public void update(EOTEntity object){
		entities.remove(object);
		entities.add(object);
	}
	
	public void delete(EOTEntity object){
		entities.remove(object);
	}
	
	public void add(EOTEntity object){
		// Only an id of 0 counts as unassigned; an entity that already has an id keeps it.
		if(object.getEot_tmpid()==0){
			object.setEot_tmpid(idSeq++);
		}
		entities.add(object);
	}
	
	/**
	 * Does nothing when the old object is absent. Otherwise the new object inherits the old
	 * temporary id when its own is 0.
	 */
	public void replace(EOTEntity oldObject,EOTEntity newObject){
		if(entities.contains(oldObject)){
			entities.remove(oldObject);
			if(newObject.getEot_tmpid()==0){
				newObject.setEot_tmpid(oldObject.getEot_tmpid());
			}
			entities.add(newObject);
		}
	}
	
	public void clear(){
		entities.clear();
	}
	
	public void addAll(List<EOTEntity> list){
		for(int i=0;i<list.size();i++){
			add(list.get(i));
		}
	}
	private void init(){
	}
	
	
	

}
