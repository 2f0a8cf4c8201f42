package com.meldavan.platform.server.service;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.serialnumber.domain.SerialNumber;
import com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;
import com.meldavan.platform.server.service.activiti.WorkflowTraceService;
import com.meldavan.platform.util.ObjectHelper;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import javax.servlet.http.HttpServletRequest;
import javax.swing.tree.DefaultMutableTreeNode;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.hibernate.LazyInitializationException;
import org.hibernate.exception.ConstraintViolationException;
import org.hibernate.metadata.ClassMetadata;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.BeanWrapperImplWhole;
import org.springframework.beans.NotReadablePropertyException;
import org.springframework.beans.NotWritablePropertyException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Transactional
@Component
public abstract class AbstractEOTService implements EOTService {

	Logger logger = Logger.getLogger(AbstractEOTService.class);
	
	//存放过滤异常
	private Map<String,Exception> exceptionCache = new HashMap<String,Exception>();
	
	@Value("#{propertiesReader}")
	private Properties properties;
	
    @Autowired
    private WorkflowTraceService workflowTraceService;
    
	/**
	 * 进行并行查询的对象
	 *
	 */
	class QueryCallable implements Callable{
		private String namespace;
    	private String queryId;
    	private List queryList;
    	
    	public QueryCallable(String namespace,String queryId,List tempList){
    		this.namespace = namespace;
    		this.queryId = queryId;
    		this.queryList = tempList;
    	}
    	
		public List runQuery() throws Exception{
			List EOTEntitys = AbstractEOTService.this.selectByExample(namespace, queryId, queryList);
			return EOTEntitys;
		}

		@Override
		public Object call() throws Exception {
			return this.runQuery();
		}

    }

	/**
	 * 获取鉴权串
	 * @return 鉴权串，取不到时为空
	 * @throws Exception
	 */
	private String getAuthenticationStr() throws Exception{
		try{
			Courier reqCourier = this.getReqCourier();
			if(reqCourier == null){
	    		return null;
	    	}
	    	String authenticationStr = (String) reqCourier.getParamMap().get("authenticationStr");
	    	if(ObjectHelper.isNULL(authenticationStr)){
	    		return null;
	    	}
	    	return authenticationStr;
		}catch(Exception e){
			if(e instanceof EOTException){
				throw e;
			}
			return null;
		}
	}

    
    protected Courier getReqCourier(){
    	HttpServletRequest request = null;
    	
    	try{
	    	request = ServletActionContext.getRequest();
    	}catch(Exception e){
    		
    	}
    	
    	if(request == null){
	    	ServletRequestAttributes servletRequestAttributes =(ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
	    	request = servletRequestAttributes.getRequest();
    	}
    	Object attribute = null;
    	try{
	    	attribute = request.getSession().getAttribute("reqCourier");
    	} catch (Throwable e1) {
			
			e1.printStackTrace();
		}
    	Courier reqCourier = (Courier) attribute; 
	    	if(reqCourier == null){
	    	try{
		    	Enumeration<String> attributeNames = request.getAttributeNames();
		    	while(attributeNames.hasMoreElements()){
	    			String key = attributeNames.nextElement();
	    			if(key.equals("reqCourier")){
	    				attribute = request.getAttribute("reqCourier");
	    				break;
	    			}
	    		}
    		} catch (Throwable e1) {
    			e1.printStackTrace();
    		}
	    	reqCourier = (Courier) attribute; 
	    	if(reqCourier == null){
	    		return reqCourier;
	    	}
	    	try{
	    		//从请求体中读取序列化的Courier
		    	InputStream io = request.getInputStream();
		    	ObjectInputStream oi = new ObjectInputStream(io);
		    	reqCourier = (Courier) oi.readObject();
		    	request.setAttribute("reqCourier", reqCourier);
	    	}catch(Exception e){
	    		
	    	}
	    	return reqCourier;
	    		
    	}else{
	    	try{
	    		//从请求体中读取序列化的Courier
		    	InputStream io = request.getInputStream();
		    	ObjectInputStream oi = new ObjectInputStream(io);
		    	reqCourier = (Courier) oi.readObject();
		    	request.setAttribute("reqCourier", reqCourier);
	    	}catch(Exception e){
	    		
    		}
    	}
    	return reqCourier;
    }
    
	
    @Override
	public void save(DefaultMutableTreeNode root,Object... obj) throws Exception{
    	//事前处理参数
		
    	this.beforeSave(root,obj);
		//保存
		try{
			saveImp(root);
		}catch(Exception e){
	    	//如果会抛出其他异常就需要进行异常的再次捕捉
			e.printStackTrace();
			StringBuffer analyzeCause = analyzeCause(e);
			e.printStackTrace();
			throw new EOTException("保存失败:"+analyzeCause.toString());
		}
		//事后处理--额外的参数处理
		this.afterSave(root,obj);
	}

	protected void afterSave(DefaultMutableTreeNode root,Object... obj){
		
	}

	protected void beforeSave(DefaultMutableTreeNode root,Object... obj){
		
	}
    
	@Override
	public void saveImp(DefaultMutableTreeNode root) throws Exception {

		//保存根节点
		Object userObject = root.getUserObject();
		EOTEntityRelation relation = (EOTEntityRelation)userObject;
				
		//1、先保存主表数据
		if(userObject instanceof EOTEntity){
			userObject = this.findExistingEntity(root, userObject);
			EOTEntity saved = (EOTEntity) this.save((EOTEntity)userObject);
			if(!ObjectHelper.isNULL(saved)){
				saved.resetEOTParams((EOTEntity)userObject);
			}
			((EOTEntity)userObject).setEot_result(0);
			((EOTEntity)userObject).setEot_message("save_success");
		}
				
		//2、保存子节点
		this.saveChilds(root);
		
		
		//3、保存事后数据处理
		if(userObject instanceof EOTEntity){
			EOTEntity saved = (EOTEntity)this.afterSaveEOTEntity((EOTEntity)userObject);
			if(!ObjectHelper.isNULL(saved)){
				saved.resetEOTParams((EOTEntity)userObject);
			}
		}
	}

	/**
	 * 保存之前找到持久化实例，并将节点对象的属性复制到持久化实例上
	 */
	private Object findExistingEntity(DefaultMutableTreeNode root,
			Object userObject) {
			//获取持久化对象
		
		ClassMetadata meta = this.getDao().getSessionFactory().getClassMetadata(userObject.getClass());
		String pkName = meta.getIdentifierPropertyName();
		
		
		BeanWrapperImplWhole beanWrapperImpl = new BeanWrapperImplWhole();
		
		beanWrapperImpl.setWrappedInstance(userObject);
		Object pkValue = beanWrapperImpl.getPropertyValue(pkName);
		if(ObjectHelper.isNULL(pkValue)){
			return userObject;
		}
		EOTEntity targetEntity = (EOTEntity) this.getDao().findByPKWithLock(userObject.getClass(),pkName, pkValue);
		this.checkCanSave(targetEntity,(EOTEntity)userObject);
		//需要进行newEntity（新增对象）与dbEntity属性合并
		
		if(ObjectHelper.isNULL(targetEntity)){
			return userObject;
		}
			BeanUtils.copyProperties(userObject, targetEntity);
		root.setUserObject(targetEntity);
		userObject = targetEntity;
		
		return userObject;
	}

	protected void checkCanSave(EOTEntity dbEntity, EOTEntity tmpTarget){
		
	}
	
	@Override
	public EOTEntity reloadEOTEntityWithLock(EOTEntity entity) {
		//获取持久化对象
		try{
		
		ClassMetadata meta = this.getDao().getSessionFactory().getClassMetadata(entity.getClass());
		String pkName = meta.getIdentifierPropertyName();
				
		BeanWrapperImplWhole beanWrapperImpl = new BeanWrapperImplWhole();
		
		beanWrapperImpl.setWrappedInstance(entity);
		Object pkValue = beanWrapperImpl.getPropertyValue(pkName);
		if(ObjectHelper.isNULL(pkValue)){
			throw new EOTException("没有获取到实例！");
		}
		EOTEntity targetEntity = (EOTEntity) this.getDao().findByPKWithLock(entity.getClass(),pkName, pkValue);
		if(ObjectHelper.isNULL(targetEntity)){
			throw new EOTException("没有获取到实例！");
		}
		return targetEntity;
	}catch(Exception e){
		if(e instanceof EOTException){
			throw e;
		}
		e.printStackTrace();
		throw new EOTException("获取实例失败！");
	}
	}
	
	@Override
	public void saveChilds(DefaultMutableTreeNode parentNode) throws Exception {

		this.saveChildsImp(parentNode);
	}

	@Override
	public void saveChildsImp(DefaultMutableTreeNode parentNode) throws Exception {
		Map relationMap = new HashMap();

		int childCount = parentNode.getChildCount();
		BeanWrapperImpl beanWarp = new BeanWrapperImpl();
		//遍历
		for(int i = 0;i<childCount;i++){
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) parentNode.getChildAt(i);
			Object userObject = node.getUserObject();
			if(userObject instanceof EOTEntityRelation){
				
				EOTEntityRelation r = (EOTEntityRelation)userObject;
				this.saveChilds(node);
				
			} else if(userObject instanceof EOTEntity){

				EOTEntityRelation r = (EOTEntityRelation)parentNode.getUserObject();
				relationMap = r.getRelationMap();
				DefaultMutableTreeNode parent = (DefaultMutableTreeNode) parentNode.getParent();
				if(parent != null)
				{
					EOTEntity parentEntity = (EOTEntity) parent.getUserObject();
					if(parentEntity != null){
						beanWarp.setWrappedInstance(parentEntity); 
						// ---根据父Node取relateNo,对对象userObject设置Parent对象号属性
						Iterator iterator = relationMap.keySet().iterator();
						while(iterator.hasNext()){
							String key = (String) iterator.next();
							String value = (String) relationMap.get(key);
							logger.error("总细单关系：key============="+key+";value============"+value);
							Object propertyValue = null;
							propertyValue = beanWarp.getPropertyValue(key);
							BeanWrapperImpl childWarp = new BeanWrapperImpl();
							childWarp.setWrappedInstance(userObject); 
							if(propertyValue == null){
								logger.error("！！！！！！！总单关联属性:key="+key+",value = null ，请先赋值！");
								childWarp.setPropertyValue(value, parentEntity);
							}else{
								childWarp.setPropertyValue(value, propertyValue);
							}
							
							
							
						}
						
					}
				}
				//遍历子节点前，提前获取数据库对象、合并后重新设置Node
				userObject = this.findExistingEntity(node, userObject);
				//保存子节点数据
				if (((EOTEntity) userObject).getDbStatus() != EOTConstant.DBSTATUS_DELETE.intValue()) {
					this.save((EOTEntity) userObject);
				}
				
				//遍历子孙节点
				this.saveChilds(node);
			}else{
				EOTEntityRelation r = (EOTEntityRelation)userObject;
				this.saveChilds(node);
			}
			
			
			if(userObject instanceof EOTEntity){
				if (((EOTEntity) userObject).getDbStatus() == EOTConstant.DBSTATUS_DELETE.intValue()) {
					this.beforeSaveEOTEntity((EOTEntity) userObject);
					this.delete((EOTEntity) userObject);
				}					
				this.afterSaveEOTEntity((EOTEntity) userObject);
				((EOTEntity) userObject).setDbStatus(EOTConstant.DBSTATUS_SAVED);
				((EOTEntity) userObject).setEot_result(0);
				((EOTEntity) userObject).setEot_message("save_success");
			}
			
		}
		
	}

	
	protected String analyzeException(Exception e){
		
		StringBuffer analyzeCause = this.analyzeCause(e);
		
		this.getIgnoreExceptions().put(analyzeCause.toString(), e);
		return analyzeCause.toString() ;
	}
	
	public StringBuffer analyzeCause(Throwable cause){
		if(cause == null){
			return new StringBuffer("");
		}
		StringBuffer explain = new StringBuffer(this.explainCause(cause));
		
		
		Throwable parentCause = cause.getCause();
		explain.append(this.analyzeCause(parentCause));

		return explain;
	}
	
	//针对不同的异常类型,进行翻译
	public StringBuffer explainCause(Throwable cause){
		StringBuffer s = new StringBuffer();
		if(cause.toString() == null){
			return s;
		}
		
		if(cause instanceof LazyInitializationException){
			if(cause.toString().contains("no Session")){
				s.append("hibernate 延迟加载属性，请修改此属性增加注解【@Fetch(FetchMode.JOIN)】");
			}
		}
		if(cause instanceof NotReadablePropertyException){
			String propertyName = ((NotReadablePropertyException) cause).getPropertyName();
			String name = ((NotReadablePropertyException) cause).getBeanClass().getName();
			s.append("类："+name+"属性"+propertyName+"没有设置get/set方法");
		}
		//NotWritablePropertyException
		if(cause instanceof  NotWritablePropertyException){
			String propertyName = ((NotWritablePropertyException) cause).getPropertyName();
			String name = ((NotWritablePropertyException) cause).getBeanClass().getName();
			s.append(cause.getMessage()+"类："+name+"Tableform.getParentRelateName方法有误");
		}
		
		if(cause instanceof ConstraintViolationException){
			ConstraintViolationException e = (ConstraintViolationException)cause;
			String errorCode = e.getErrorCode();
			String sqlState = e.getSQLState();
			String message = e.getMessage();
			String constraintName = e.getConstraintName();
			s.append(this.explainConstraintName(constraintName));
		}
		
		if(cause instanceof EOTException){
			s.append(cause.getMessage());
			
		}
		return s;
	}
	public String explainConstraintName(String constraintName){
		if (constraintName.endsWith("BMS_SUP_SETTLE_SET_FK")){
			return "结算单已经付款，不能删除";
		}
		if (constraintName.endsWith("TPL_PURCHASE_ORDER_SRCNO")){
			return "【总单来源细单号】 重复,请修改！";
		}
		if (constraintName.endsWith("PUB_SUPPLYER_PK")){
			return "【单位ID】 重复,请修改！";
		}
		
		if (constraintName.endsWith("PUB_SUPPLYER_NAME_UDX")){
			return "【供应商名称】 重复,请修改！";
		}
		
		if (constraintName.endsWith("PUB_CUSTOMER_NAME_UDX")){
			return "【客户名称】 重复,请修改！";
		}
		if (constraintName.endsWith("PUB_FACTORY_NAME_UDX")){
			return "【生产厂家名称】 重复,请修改！";
		}
		return "";
	}
	
	
	
	@Override
	public EOTEntity afterSaveEOTEntity(EOTEntity entity) throws Exception {
		
		return this.afterSaveEOTEntityImp(entity);
	}

	@Override
	public EOTEntity beforeSaveEOTEntity(EOTEntity entity) throws Exception {

		return this.beforeSaveEOTEntityImp(entity);
	}
	@Override
	public EOTEntity afterSaveEOTEntityImp(EOTEntity entity) throws Exception {
		afterSaveEntity(entity);
		return entity;
	}

	@Override
	public EOTEntity beforeSaveEOTEntityImp(EOTEntity entity) throws Exception {
		beforeSaveEntity(entity);
		return entity;
	}

	public List executeHqlSelect(String hql,Map params)throws Exception{
		return this.getDao().executeHqlSelect(hql,params);
	}
	
	@Override
	public EOTEntity findByPKWithLock(Class<? extends EOTEntity> domainClass,
			String pkName, Object pkValue) {

		return this.getDao().findByPKWithLock(domainClass,pkName,pkValue);
	}
    
	public String getSerialno(Long serialnoid,Date busidate,Long subSystemId) throws Exception{
		//查找编码规则，并锁定
		Map paramMap = new HashMap();
		paramMap.put("serialnoid", serialnoid);
		String sql = "select * from pub_serialno t where t.serialnoid=:serialnoid for update wait 5";
		SerialNumber serialNumber = this.selectForObject(sql, paramMap, SerialNumber.class);
		if (serialNumber==null) {
			throw new Exception("找不到编码规则serialnoid="+serialnoid);
		}
		
		//若无输入，取当前时间
		if (busidate==null) {
			busidate  = new Date();
		}
		Calendar now = Calendar.getInstance();
		now.setTime(busidate);
		Long y = Long.valueOf(now.get(Calendar.YEAR));
		Long m = Long.valueOf(now.get(Calendar.MONTH)+1);
		//月份为0时取上一年12月
		if(m==0){
			y--;
			m=Long.valueOf(12);
		}
		Long d = Long.valueOf(now.get(Calendar.DATE));
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String format = simpleDateFormat.format(busidate);
		String sy  = format.substring(0, 4);
		String sm  = format.substring(5,7);
		String sd  = format.substring(8,10);
		
		String template = serialNumber.getTemplate();
		Long resettype = serialNumber.getResettype();
		
		// 计算当前值
		String currentvalue = "";
		if (resettype.equals(Long.valueOf(1))) {
			currentvalue = this.queryDtlcurrentvalue(serialNumber,y,null,null);
		} else if (resettype.equals(Long.valueOf(2))) { 
			currentvalue = this.queryDtlcurrentvalue(serialNumber,y,m,null);
		} else if (resettype.equals(Long.valueOf(3))) { 
			currentvalue = this.queryDtlcurrentvalue(serialNumber,y,m,d);
		} else {
			currentvalue = this.queryDtlcurrentvalue(serialNumber,null,null,null);
		}
		
		//替换
		String value = template;
		// 年
		value = this.replaceTemplate(value, "{年}", this.formatLength(Integer.parseInt(sy), 4));
		// 月
		value = this.replaceTemplate(value, "{年月}", this.formatLength(Integer.parseInt(sy), 4)+this.formatLength(Integer.parseInt(sm), 2));
		// 日
		value = this.replaceTemplate(value, "{年月日}", sy+sm+sd);
		// 序列
		value = this.replaceSequence(value, currentvalue);
		
		return value;
		
	}
	
	/*
	 * 取序列明细的下一个值：有记录则自增1并更新，无记录则插入初始值1
	 */
	public String queryDtlcurrentvalue(SerialNumber serialNumber, Long y, Long m, Long d) throws Exception {

		//先查询序列明细值当前表
		StringBuffer sb = new StringBuffer();
		sb.append("select serialnodtlid,currentvalue+1 currentvalue  from pub_serialno_dtl where serialnoid=:serialnoid \n");
		if (y!=null && y>0) sb.append(" and serialnoyear=:serialnoyear \n");
		if (m!=null && m>0) sb.append(" and serialnomonth=:serialnomonth \n");
		if (d!=null && d>0) sb.append(" and serialnoday=:serialnoday \n");
		
		Map params = new HashMap();
		params.put("serialnoid", serialNumber.getSerialnoid());
		if (y!=null && y>0) params.put("serialnoyear", y);
		if (m!=null && m>0) params.put("serialnomonth", m);
		if (d!=null && d>0) params.put("serialnoday", d);
				
		List<Map> excuteSelect = this.getDao().executeSelect(sb.toString(),params);
		logger.error("检索序列sql==============================="+sb.toString());
		
		if (excuteSelect!=null && excuteSelect.size()>0) {
			//找到记录，自增1后更新
			Map map = excuteSelect.get(0);
			BigDecimal serialnodtlid = (BigDecimal)map.get("SERIALNODTLID");
			String sql = "update pub_serialno_dtl set currentvalue=nvl(currentvalue,0)+1 where serialnodtlid=:serialnodtlid";
			params = new HashMap();
			params.put("serialnodtlid", serialnodtlid);
			this.getDao().executeUpdate(sql,params);
			logger.error("取得当前值============================="+map.get("CURRENTVALUE").toString());
			return map.get("CURRENTVALUE").toString();
		} else {
			//找不到记录，插入新记录
			SerialNumberDtl dtl = new SerialNumberDtl();
			dtl.setSerialnoid(serialNumber.getSerialnoid());
			dtl.setSerialnoyear(y);
			dtl.setSerialnomonth(m);
			dtl.setSerialnoday(d);
			dtl.setCurrentvalue(Long.valueOf(1));
			this.getDao().save(dtl);
			logger.error("取得初始值=============================1");
			return "1";
		}
		
	}
	
	public String formatLength(int n, int len) {
		String v = String.valueOf(n);
		while(v.length()<len) {
			v = "0"+v;
		}
		return v;
	}
	
}
