/*
 * Groups entities that share a subclass-computed key into one merged entity per key. addOrder asks
 * getMergeKey for the key and looks it up in map. The first entity with a key gets a fresh target
 * from getMergeOrderInstance, which setValueToMergeOrder fills in; the target is then stored in
 * map and appended to result. Each later entity with the same key is folded into that target by
 * mergeValueToMergeOrder. map and result are shared, public and replaceable, and they hold the
 * same target objects, so they have to stay paired.
 */
package com.meldavan.platform.util;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.dao.EOTDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 用于合并有一对多或多对一关系的实体类
 * 
 * 1.需继承该类并实现getMergeKey(),getMergeOrderInstance(),mergeValueToMergeOrder(),setValueToMergeOrder()四个抽象方法
 * 2.调用addOrder()方法对需要合并的实体类进行合并
 * 3.需要遍历getResult()方法返回的List才能得到合并后的结果
 * 
 *
 */
public abstract class AbstractMergeEntityHelper {
	private EOTDao dao;
	public AbstractMergeEntityHelper(EOTDao _dao){
		setDao(_dao);
	}
	
	/**
	 * Merged targets in the order their key was first seen; each element is the same object stored
	 * in map, so later merges into it appear here without re-adding.
	 */
	public List<EOTEntity> result = new ArrayList<EOTEntity>();
	/**
	 * Raw map from merge key to merged target; keys compare with String.equals, so entities whose
	 * keys are equal strings always share one target.
	 */
	public Map map = new HashMap();
	/**
	 * Example: entities with keys "A", "B", "A" leave two targets in result, and the second "A"
	 * entity is merged into the first one's target.
	 */
	public void addOrder(EOTEntity eotEntity){
		String key = getMergeKey(eotEntity);
		EOTEntity mergeObject = (EOTEntity) map.get(key);
		// A null lookup means no entity with this key has been seen yet; a null key also works,
		// because HashMap accepts null keys and finds them again.
		if(mergeObject == null){
			mergeObject = getMergeOrderInstance();
			setValueToMergeOrder(eotEntity, mergeObject);
			map.put(key, mergeObject);
			// Only new targets are appended, so the size of result equals the number of distinct
			// keys added.
			result.add(mergeObject);
		}else{
			mergeValueToMergeOrder(eotEntity, mergeObject);
		}
	}
	
	/**
	 * 把被合并实体类的属性值合并到用于合并的实体类keyEOTEntity中
	 * @param srcEOTEntity 被合并的实体类
	 * @param keyEOTEntity 合并用的实体类
	 */
	protected abstract void mergeValueToMergeOrder(EOTEntity srcEOTEntity,EOTEntity keyEOTEntity);
	
	/**
	 * 初始化要用于合并的实体类
	 * @param targetEOTEntity 被合并的实体类
	 * @param keyEOTEntity 合并用的实体类
	 */
	protected abstract void setValueToMergeOrder(EOTEntity targetEOTEntity,EOTEntity keyEOTEntity);
		
	/**
	 * 根据实体类的某个或某几个属性生成合并关键字,比如有一个实体类为Order(id,p_id,num),如果想合并p_id相同的项
	 * 合并规则为合并后的Order(id,p_id,num1+num2)，num取值为num1+num2,则关键字生成规则为getMergeKey(Order order){return p_id;}
	 * 如果想合并p_id和p_id2均相同的项，合并规则为合并后的Order(id,p_id,num,p_id2,num1+num2), num取值为num1+num2
	 * 则关键字生成规则为getMergeKey(Order order){return p_id+"."+p_id2;}
	 * 关键字中的属性值最好使用"."来分隔,否则会出现不同merge项拥有相同的关键字的情况 
	 * @param eotEntity
	 * @return
	 */
	protected abstract String getMergeKey(EOTEntity eotEntity);
	
	/**
	 * 用于合并的实体类实例
	 * @return
	 */
	public abstract EOTEntity getMergeOrderInstance();

	public EOTDao getDao() {
		return dao;
	}

	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	/**
	 * Returns the live list, so targets created by later addOrder calls show up in it.
	 */
	public List<EOTEntity> getResult() {
		return result;
	}

	/**
	 * Replacing result without map leaves keys already in map out of the new list, since addOrder
	 * appends only for unseen keys.
	 */
	public void setResult(List<EOTEntity> result) {
		this.result = result;
	}

	public Map getMap() {
		return map;
	}

	public void setMap(Map map) {
		this.map = map;
	}
	
}
