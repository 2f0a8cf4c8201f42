/*
 * JPA entity on table eot_job that holds a job's TransControlDtl detail rows under the single
 * child form id jobDtl. The parent-child framework reads the child ids and child data through that
 * id. On save, distributeChild merges the incoming detail rows into jobDtls and then defers to the
 * superclass. beginProcessing loads each detail's Transform class by name, passes the Transform to
 * it when the instance is an AbstractTrans, and then runs the inherited job processing.
 */
package com.meldavan.platform.trans.base.control.domain;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.job.imp.AbstractJob;
import com.meldavan.platform.richclient.EOTDefObj;
import com.meldavan.platform.trans.base.transform.domain.Transform;
import com.meldavan.platform.trans.imp.AbstractTrans;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * <p>Title: 任务控制</p>
 */
@Entity
@Table(name="eot_job")
public class TransControl extends AbstractJob {
	
	private static final long serialVersionUID = 1L;

	public TransControl() {

	}
	/**
	 * The EOTDefObj argument is not read; only the status is set to EOTSTATUS_NULL.
	 */
	public TransControl(EOTDefObj eotDefObj){
		this.setEotstatus(EOTConstant.EOTSTATUS_NULL);	
	}
	
	/**
	 * Starts as an empty list; a setter may replace it with null, which distributeChild and
	 * beginProcessing both check for.
	 */
	@Transient
	@OneToMany(mappedBy="transControl" , fetch=FetchType.LAZY)
	private List<TransControlDtl> jobDtls = new ArrayList<TransControlDtl>();
	
	public List<TransControlDtl> getJobDtls() {
		return jobDtls;
	}
	public void setJobDtls(List<TransControlDtl> jobDtls) {
		this.jobDtls = jobDtls;
	}
	
	
	@Override
	/**
	 * @description 取出子dtl数据。固定设置方式。
	 * 
	 * @param childFormId
	 * @return
	 */
	public List<EOTEntity> getChildDataByFormId(String childFormId){
		// Any form id other than jobDtl yields null.
		if("jobDtl".equals(childFormId)){
			List details = this.getJobDtls();
			return details;
		}
		return null;
	}
	
	
	/**
	 * @description 返回子dtls id。固定设置方式。。
	 * 
	 * @return
	 */
	public String[] getChildsID(){
		// Must match the id tested in getChildDataByFormId and distributeChild.
		return new String[]{"jobDtl"};
	}
	
	/**
	 * @description 保存的时候执行，装置子数据tree。
	 * xml的子数据，存在于Map<String, List> childs这个变量里。
	 * 需要将每一个child调用distribute。因对多，可能没有。
	 * 
	 * @param childFormId
	 */
	@Override
	public void distributeChild(String childFormId){
		// Fetched before the id test; for other ids it is unused and only the superclass call
		// runs.
		List list = this.getChilds().get(childFormId);
		if("jobDtl".equals(childFormId)){
			List<TransControlDtl> detailsData =  this.getJobDtls();
			if(detailsData == null){
				detailsData =  new ArrayList<TransControlDtl>();
				this.setJobDtls(detailsData);
			}
			// An empty or missing child list returns here, so super.distributeChild is skipped
			// too.
			if(list == null || list.size() <= 0)
				return;
			for(int i = 0 ; i < list.size() ; i++){
				// A row equal to one already held, by the entity's equals, is treated as an
				// update; any other row is appended as new.
				if(detailsData.contains((TransControlDtl)list.get(i))){//先判断更新还是新增
					//更新
					EOTEntity entity;
					try {
						// If deepClone throws, the held row is removed and the incoming row is
						// appended as it is.
						entity = ((TransControlDtl)list.get(i)).deepClone();
						detailsData.remove((TransControlDtl)list.get(i));
						detailsData.add((TransControlDtl) entity);
					} catch (Exception e) {
						e.printStackTrace();
						detailsData.remove((TransControlDtl)list.get(i));
						detailsData.add((TransControlDtl)list.get(i));
					}
				}
				else{
					//新增
					detailsData.add((TransControlDtl)list.get(i));
				}
			}//for判断新增更新
		}
		super.distributeChild(childFormId);
	}
	
	@Override
	public void beginProcessing(){
		
		// getTransform and getClassname run outside the try, so a detail without a Transform ends
		// the loop with an exception and super.beginProcessing is not reached.
		if(!ObjectHelper.isNULL(jobDtls)){
		    for(int i=0;i<jobDtls.size();i++){
		    	TransControlDtl jobDtl=jobDtls.get(i);
		    	Transform transform=jobDtl.getTransform();
		    	String classname=transform.getClassname();
			    try {	
			        // Failures to load or instantiate the class are printed, and the loop moves on
			        // to the next detail; an instance that is not an AbstractTrans is created and
			        // then ignored.
			        Class<?> clazz = Class.forName(classname);
			        Object  instance =  clazz.newInstance();
			      
			        if(instance instanceof AbstractTrans){
			        	((AbstractTrans)instance).beginProcessing(transform);
			        }
			        
		        } catch (Exception e) {
	            e.printStackTrace();
			    }
		    
		    }
		    
		}
		super.beginProcessing();
	}

	
	@Override
	public String getCacheName() {
		return "ClientJob";
	}
	
	

	
	
}
