/*
 * Base state shared by every persistent entity: transient runtime ids and row data, a result code
 * with a message key for reporting outcomes, the persisted workflow columns processInstanceId and
 * wf_status, and transient workflow engine objects. Child-form data lives in a map keyed by child
 * form id. setChilds replaces that map and then calls the distributeChild hook once per key, and
 * addToMap merges one stored child list into another. Equality rests only on eot_tmpid, which
 * addToMap relies on through List.contains and remove. deepClone copies through Java
 * serialization, and resetEOTParams copies runtime values from another instance onto this one.
 */
package com.meldavan.platform.base;

import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.richclient.application.Application;

/**
 * 所有实体类要继承此类
 */
@MappedSuperclass
public abstract class EOTEntity implements EOTEventObject, Serializable, Cloneable,Comparable {

    private static final long serialVersionUID = 1L;
    /**
     * Sole basis of equals; entities that never had it set all hold 0 and so compare equal to one
     * another.
     */
    @Transient
    // 程序运行临时id
    private long eot_tmpid;
    @Transient
    // 父程序运行临时id
    private long eot_parentTmpId;

    //父表单句柄
    @Transient
    private EOTEntity parentEntity;
    @Transient
    //用于系统内标识此新增的临时数据
    private String tempid;
    
    //行标识号
    @Transient
    private String rownum; 
    
     //记录DB存储状态
    @Transient
    private int dbStatus;
    

    //扩展字段
    @Transient
    // 结果 0为成功 -1为失败
    private int eot_result;
    /**
     * getResultMessage treats this as a message key and falls back to the key itself;
     * setSuccessMsg and setFaildMsg store their text here.
     */
    @Transient
    // 消息内容，i18n定义key code
    private String eot_message;
    @Transient
    //行号序列
    private int eot_index;
    
    
    @Column
    private String processInstanceId;
    @Column
    //工作流的状态
    private Long wf_status;
    
    @Transient
    //该节点等值的字段在实际数据库对应的常量值
    private Long eotstatus;
    
    
    @Transient
    private Color eot_color;
    
    
  
    
    /**
     * JPA ignores these workflow engine objects, but Java serialization does not, so deepClone
     * needs them to be null or serializable.
     */
    @Transient
    private Task task;
    
    @Transient
    private Map<String, Object> variables;

    @Transient
    private ProcessInstance processInstance;

    @Transient
    private HistoricProcessInstance historicProcessInstance;

    @Transient
    private ProcessDefinition processDefinition;
    
    
    //表单对象中 Child节点的子表单对象以及子表单数据
    @Transient
    private Map<String,List<EOTEntity>> childs = new HashMap<String, List<EOTEntity>>();
    
    
    @Transient
    //是否对关联过来的子明细数据进行显示汇总数值
    private boolean sumFlag = false;
    
    
    /**
     * Read by getAllProperties, which casts every element to String.
     */
    @Transient
    private List propertyList;

    /**
     * Returns null unless a subclass overrides it.
     */
    public Long getEOTId(){return  null;}

    public EOTEntity getParentEntity() {
    	return parentEntity;
    }

    public void setParentEntity(EOTEntity parentEntity) {
    	this.parentEntity = parentEntity;
    }

    public Map<String,List<EOTEntity>> getChilds() {
        return childs;
    }

    /**
     * The map must not be null, because distributeChilds iterates it right after the assignment
     * and calls distributeChild once per key.
     */
    public void setChilds(Map<String,List<EOTEntity>> childs) {
        this.childs = childs;
        distributeChilds();
    }

    public long getEot_parentTmpId() {
        return eot_parentTmpId;
    }

    public void setEot_parentTmpId(long parentId) {
    	this.eot_parentTmpId = parentId;
    }
    
    public String getEot_message() {
        return eot_message;
    }

    public void setEot_message(String message) {
        this.eot_message = message;
    }
    public void setEot_result( int result )
    {
    	eot_result = result;
    }
    public int getDbStatus() {
        return dbStatus;
    }

    public void setDbStatus(int dbStatus) {
        this.dbStatus = dbStatus;
    }
    
    
    public String getRownum()
    {
        return rownum;
    }

    public void setRownum(String rownum)
    {
        this.rownum = rownum;
    }

    
    public long getEot_tmpid()
    {
    	return eot_tmpid;
    }
    
    public void setEot_tmpid( long tmpid )
    {
    	eot_tmpid = tmpid;
    }

    public String getTempid() {
        return tempid;
    }

    public void setTempid(String tempid) {
        this.tempid = tempid;
    }

    public String toString( )
    {
    	return super.toString();
    }
    public EOTEntity deepClone() throws IOException, ClassNotFoundException{
        /* 写入当前对象的二进制流 */  
        ByteArrayOutputStream bo = new ByteArrayOutputStream();  
        ObjectOutputStream oo = new ObjectOutputStream(bo);  
        oo.writeObject(this);  
  
        /* 读出二进制流产生的新对象 */  
        ByteArrayInputStream bi = new ByteArrayInputStream(bo.toByteArray());  
        ObjectInputStream oi = new ObjectInputStream(bi);  
        EOTEntity readObject = (EOTEntity)oi.readObject(); 
        
        oo.close();
        bo.close();
        oi.close();
        bi.close();
        return readObject;  
    }
    
    /**
     * 功能：输出该实体的描述字段信息
     **/
    public String getDescription()
    {
        /* subClass Need Override */
        return "";
    }
    
    // 处理Child节点的关联计算
    private void distributeChilds() {
        
        // Goes through getChilds, so an overriding getter decides which map is walked; only the
        // keys are passed on.
        Map<String, List<EOTEntity>> childs = getChilds();
        
        Iterator<Entry<String, List<EOTEntity>>> iterator = 
            childs.entrySet().iterator();
        while(iterator.hasNext())
        {
            Entry<String, List<EOTEntity>> entry = iterator.next();
            String childFormId = entry.getKey();
            // 处理子表单数据
            distributeChild( childFormId );
        }
    }
    
    //动态处理子表单的各个字段的关联
    public void distributeChild( String childFormId ){};
    
    
    /**
    * 使用国际化获取本对象的eot_message对应的提示。
    */
    public String getResultMessage()
    {
    	// The key doubles as the default message, so an unknown key is returned unchanged; the
    	// lookup uses the JVM default locale.
    	return Application.instance().getApplicationContext().
    	getMessage(getEot_message(), null, getEot_message(), Locale.getDefault());
    }
    public int getEot_result() {
        return eot_result;
    }
    /**
     * Resets to the success state with an empty message; unlike setSuccessMsg, dbStatus is left
     * untouched.
     */
    public void clearResultMessage() {
        setEot_message("");
        setEot_result(0);
    }
    
    public void setUsestatus(Long usestatus)
    {
        /* Need Override! */
    }
    
    public Long getEotstatus() {
       return eotstatus;
    }

    public void setEotstatus(Long eotstatus)
    {
        this.eotstatus = eotstatus;
    }

	/**
	 * Class and persistent fields are ignored: instances of two different subclasses that both
	 * have eot_tmpid 7 are equal.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof EOTEntity) {
			EOTEntity eotEntity = (EOTEntity) obj;
			if (eotEntity.getEot_tmpid() == this.getEot_tmpid())
				return true;
		}
		return false;
	}

	public int hashCode() {
		return (int) (eot_tmpid ^ (eot_tmpid >>> 32));
	}
	
	public EOTEntity getEntity(){
		return this;
	}
	
	public EOTTableForm getOwnerForm(){
		return null;
	}

	public Object getObj() {
		return this;
	}
	
	/**
	 * Returns null at this level; addToMap reads the childs map directly instead.
	 */
	public List<EOTEntity> getChildDataByFormId(String childFormId){
		return null;
	}

    public String[] getChildsID(){
	    return null;
    }

    public List getPropertyList() {
    	return propertyList;
    }

    public void setPropertyList(List propertyList) {
    	this.propertyList = propertyList;
    }

    /**
     * A null list gives an empty array; a non-String element raises ClassCastException.
     */
    public String[] getAllProperties() {
        if (propertyList != null){
            String[] arr = new String[propertyList.size()];
            for (int i = 0; i < propertyList.size(); i++){
	            arr[i] = (String) propertyList.get(i);
            }
            return arr;
        }else{
	        return new String[0];
        }
    }

	/**
	 * Merges the children stored under childFormId into detailsData, creating the list when it is
	 * null, and returns that same list. A stored child equal by eot_tmpid to an entry already
	 * present replaces it, and a deep clone is appended at the end; other children are appended as
	 * they are. Example: detailsData [A(tmpid 1)] with stored [A'(1), B(2)] ends as [clone of A',
	 * B].
	 */
	protected List addToMap(String childFormId, List detailsData) {
		List list = getChilds().get(childFormId);
		if(detailsData==null){
			detailsData = new ArrayList();
		}
		if(list!=null&&list.size()>0){
			for(int i=0;i<list.size();i++){
				if(detailsData.contains(list.get(i))){
					try {
						EOTEntity entity = ((EOTEntity)list.get(i)).deepClone();
						detailsData.remove((EOTEntity)list.get(i));
						detailsData.add(entity);
						continue;
					} catch (Exception e) {
						e.printStackTrace();
						detailsData.remove((EOTEntity)list.get(i));
					}
				}
				detailsData.add(list.get(i));
			}
			return detailsData;
		}else{
			return detailsData;
		}
	}
	
	/**
	 * Result 0 pairs with getResultMessage, which resolves msg as a message key; setFaildMsg
	 * differs only in storing -1.
	 */
	public void setSuccessMsg(String msg){
		this.setEot_result(0);
		this.setEot_message(msg);
		this.setDbStatus(EOTConstant.DBSTATUS_SAVED);
	}
	
	public void setFaildMsg(String msg){
		this.setEot_result(-1);
		this.setEot_message(msg);
		this.setDbStatus(EOTConstant.DBSTATUS_SAVED);
	}

	public int getEot_index() {
		return eot_index;
	}

	public void setEot_index(int eot_index) {
		this.eot_index = eot_index;
	}
	
	
	
	public String getProcessInstanceId() {
    	return processInstanceId;
    }
	/**
	 * Reads the same field as getProcessInstanceId, under the bean property name
	 * processInstanceid, which has no setter.
	 */
	public String getProcessInstanceid() {
    	return processInstanceId;
    }

	public void setProcessInstanceId(String processInstanceId) {
    	this.processInstanceId = processInstanceId;
    }

	public Long getWf_status() {
    	return wf_status;
    }

	public void setWf_status(Long wf_status) {
    	this.wf_status = wf_status;
    }

	public Task getTask() {
    	return task;
    }

	public void setTask(Task task) {
    	this.task = task;
    }

	public Map<String, Object> getVariables() {
    	return variables;
    }

	public void setVariables(Map<String, Object> variables) {
    	this.variables = variables;
    }

	public ProcessInstance getProcessInstance() {
    	return processInstance;
    }

	public void setProcessInstance(ProcessInstance processInstance) {
    	this.processInstance = processInstance;
    }

	public HistoricProcessInstance getHistoricProcessInstance() {
    	return historicProcessInstance;
    }

	public void setHistoricProcessInstance(
            HistoricProcessInstance historicProcessInstance) {
    	this.historicProcessInstance = historicProcessInstance;
    }

	public ProcessDefinition getProcessDefinition() {
    	return processDefinition;
    }

	public void setProcessDefinition(ProcessDefinition processDefinition) {
    	this.processDefinition = processDefinition;
    }
	
	//保留运行时变量值、id临时变量
	public void resetEOTParams( EOTEntity entity )
	{
		// These EOTEntity fields are copied explicitly because getDeclaredFields below sees only
		// fields declared on the runtime subclass, not inherited ones.
		this.setEot_tmpid( entity.getEot_tmpid() );
		this.setEot_parentTmpId( entity.getEot_parentTmpId() );
		this.setEot_index( entity.getEot_index() );
		this.setDbStatus( entity.getDbStatus() );
		this.setEotstatus( entity.getEotstatus() );
		
		Class< ? extends EOTEntity> clazz = this.getClass();
		Field[] fields = clazz.getDeclaredFields();
		for( Field f : fields )
		{
			// Each @Transient field of the subclass is read from entity and written to this
			// through Spring bean accessors. Both sides need a getter or setter named after the
			// field, or BeanWrapperImpl throws: field qtyText needs getQtyText on entity and
			// setQtyText here.
			Transient annotation = f.getAnnotation( Transient.class );
			if (annotation != null) //存在@Transient
			{
				BeanWrapperImpl beanWarp = new BeanWrapperImpl();
				beanWarp.setWrappedInstance(entity);  
				Object propertyValue = beanWarp.getPropertyValue(f.getName());
				beanWarp = new BeanWrapperImpl();
				beanWarp.setWrappedInstance(this);
				if( propertyValue == null )
					beanWarp.setPropertyValue(f.getName() , null);
				else
					beanWarp.setPropertyValue(f.getName() , propertyValue );
			}
		}
	}

	public Color getEot_color() {
    	return eot_color;
    }

	public void setEot_color(Color eot_color) {
    	this.eot_color = eot_color;
    }

	public boolean isSumFlag() {
		return sumFlag;
	}

	public void setSumFlag(boolean sumFlag) {
		this.sumFlag = sumFlag;
	}

	/**
	 * Not linked to getDescription; returns an empty string at this level.
	 */
	public String getDiscription() {
		return "";
	}
}
