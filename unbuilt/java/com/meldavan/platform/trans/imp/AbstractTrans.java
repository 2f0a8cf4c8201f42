/*
 * Moves a batch of rows from a local Oracle table to a remote server, running single Kettle steps
 * by hand instead of a full transformation. beginProcessing gets a serial number from the server
 * and stamps it onto up to 1000 rows whose serialnumber is null. It commits, reads those rows back
 * by serial number and sends them, with the target-table mapping, in one Courier request. On a
 * success reply the same rows get the database date in DEALDATE, are written to the backup table
 * and are deleted from the local table. doQuery, update, insertUpdate and executeStep each build a
 * throwaway StepMeta, Trans and step, then call processRow until it returns false, so every step
 * runs on the caller's thread. The table and mapping getters are public and non-final, so a
 * subclass can override them.
 */
package com.meldavan.platform.trans.imp;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.TransInterface;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;
import com.meldavan.platform.trans.base.transform.domain.Transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.pentaho.di.core.KettleEnvironment;
import org.pentaho.di.core.QueueRowSet;
import org.pentaho.di.core.RowMetaAndData;
import org.pentaho.di.core.RowSet;
import org.pentaho.di.core.database.Database;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.database.OracleDatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseStep;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaDataCombi;
import org.pentaho.di.trans.step.StepMetaInterface;
import org.pentaho.di.trans.steps.delete.DeleteMeta;
import org.pentaho.di.trans.steps.insertupdate.InsertUpdateMeta;
import org.pentaho.di.trans.steps.tableinput.TableInputData;
import org.pentaho.di.trans.steps.tableinput.TableInputMeta;
import org.pentaho.di.trans.steps.tableoutput.TableOutputMeta;
import org.pentaho.di.trans.steps.update.UpdateMeta;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Concrete class: every hook has a working default, so it can run as it is against pub_employee or
 * be extended.
 */
public class AbstractTrans  implements TransInterface{
	Logger logger = LoggerFactory.getLogger(EOTTableForm.class);
	/**
	 * Only reached through the getter and setter; beginProcessing uses its own Transform parameter
	 * and never reads this field.
	 */
	private Transform transMeta;


	public Transform getTransMeta() {
		return transMeta;
	}

	public void setTransMeta(Transform transMeta) {
		this.transMeta = transMeta;
	}

	/**
	 * Runs one transfer batch end to end. Every exception, from a failed query to a missing
	 * Courier value, is caught at the bottom and logged, so callers get no failure signal.
	 */
	@Override
	public void beginProcessing(Transform transMeta) {
		try {
			// A failed Kettle environment init is only printed; the run goes on regardless.
			try {
				//spoon 组件初始化   数据传输初始化
				KettleEnvironment.init();
				logger.error("数据传输初始化");
			} catch (KettleException e) {
				e.printStackTrace();
			}
			//生成流水号，关键字段为序列 相当于oracle的sequence
			String serialnumber = getSequenceValue("EOT_TRANS_SERIALNUMBER_SEQ");
			
			// The serial number may be null if the server reply has no seqValue. The default
			// lockData does nothing, so rows are claimed only by the serialnumber update below.
			logger.error(this.getClass().getName()+":锁定数据");
			//流水号更新到 待更新数据，锁定数据。
			lockData(serialnumber);
			
			// Collects the fetched rows with the new serial number set; it becomes the only input
			// row set of the update step.
			RowSet prepareData = new QueueRowSet();
			//查询需要更新的数据，通过查询数据构建 更新的数据行。
			String sql = "select * from "+getTableName()+" where serialnumber is null";
			//源数据的连接
			DatabaseMeta databaseMeta = createFromDatabaseMeta(transMeta);
			Database database = new Database(databaseMeta);
			//每一个数据库一个Database类，如果需要查询多个库建立多个Database实例
			databaseMeta.setDatabase(database);
			//其实就是个select语句 输出 是个RowSet
			TableInputMeta tableInputMeta = createTableInputMeta(databaseMeta,sql);
			
			// The code reads index 0 of the returned list; that set holds at most 1000 rows
			// because of the row limit set in createTableInputMeta.
			List<RowSet> tableInput = doQuery(databaseMeta, tableInputMeta);
			//释放查询
			TableInputData stepData = (TableInputData) tableInputMeta.getStepData();
			// Closes the result set that the TableInput step left in its step data.
			database.closeQuery(stepData.rs);
			
			RowSet rowSet = tableInput.get(0);
			int size = rowSet.size();
			// With zero rows, nothing is waiting with a null serialnumber, and the batch skips
			// straight to the final close and commit.
			if (size>0) {
				logger.error(this.getClass().getName()+":取到数据条数"+size);
				Object[] row = null;
				//遍历1000条数据，构建更新数据行
				while((row=rowSet.getRow())!=null){
					RowMetaAndData rowMetaAndData = new RowMetaAndData(rowSet.getRowMeta(), row);
					
					// An index of -1, when the table has no serialnumber column, makes the next
					// assignment throw ArrayIndexOutOfBoundsException, which the outer catch logs.
					int idx = rowSet.getRowMeta().indexOfValue("serialnumber");
					// With serial number 42, for example, every fetched row gets 42 in
					// serialnumber before it is queued.
					row[idx] = serialnumber;
					prepareData.putRow(rowSet.getRowMeta(), row);
				}
				UpdateMeta updateMeta = createUpdateMeta(databaseMeta);
				List<RowSet> prepareList = new ArrayList<RowSet>();
				// setDone has to come before the step runs; without it the step keeps waiting for
				// more rows instead of ending.
				prepareData.setDone();
				prepareList.add(prepareData);
				// For each row, the update step matches employeeid and writes serialnumber, as set
				// by getKeyLookup, getUpdateLookup and getUpdateStream.
				update(databaseMeta, updateMeta, prepareList);
				//更新后，提交
				database.closeInsert();
				database.closeLookup();
				database.closeUpdate();
				database.commit();
				logger.error(this.getClass().getName()+":更新为传输中"+size);
				// Reads back only the rows stamped with this batch's serial number, again capped
				// at 1000.
				sql = "select * from "+getTableName()+" t where t.serialnumber="+serialnumber;
				//更新后，找到需要传输到服务器的数据
				tableInputMeta = createTableInputMeta(databaseMeta,sql);
				tableInput = doQuery(databaseMeta, tableInputMeta);
				stepData = (TableInputData) tableInputMeta.getStepData();
				database.closeQuery(stepData.rs);
				
				// Counts the rows read back into the first row set.
				int inputSize = tableInput.get(0).size();
				if (inputSize > 0) {
					logger.error(this.getClass().getName()+":发送传输请求"+size);
					//发送传输请求到服务端
					Courier sendToServer = sendTransRequest(tableInput,transMeta);
					RowSet errorRowSet = (RowSet) sendToServer.getParamMap().get("error");
					String result = (String)sendToServer.getParamMap().get("result");
					//反馈成功则遍历错误行
					if (result != null && result.equals("success")) {
						Object[] rowData = null;
						Set<String> failedIds = new HashSet<String>();
						while (errorRowSet != null && (rowData = errorRowSet.getRow())!=null) {
							RowMetaAndData rowMetaData = new RowMetaAndData(errorRowSet.getRowMeta(), rowData);
							String employeeid = rowMetaData.getString("employeeid", "-1");
							sql = "update "+getTableName()+" t set t.transresult=-1"
									+ " where t.employeeid="+employeeid;
							database.execStatement(sql);
							failedIds.add(employeeid);
						}
						//把该数据从待传输备份到历史表中去
						RowSet newRowSet = new QueueRowSet();
						RowSet newRowSetForDelete = new QueueRowSet();
						// Takes the read-back row set again, to copy its rows into two new sets.
						rowSet = tableInput.get(0);
						RowMetaInterface newRowMeta = rowSet.getRowMeta();
						// The date is fetched once and applied to every row, so all backup rows of
						// a batch share the same DEALDATE.
						Object dbDate = getDBDate(databaseMeta);
						while ((row = rowSet.getRow()) != null){
							if (failedIds.contains(newRowMeta.getString(row, "employeeid", "-1"))) {
								continue;
							}
							// Rows without a DEALDATE column (index -1) are copied unchanged.
							int indexOfValue = newRowMeta.indexOfValue("DEALDATE");
							if (indexOfValue >= 0) {
								row[indexOfValue] = dbDate;								
							}
							newRowSet.putRow(newRowMeta, row);
							// Two sets are needed because each step drains its own input set.
							newRowSetForDelete.putRow(newRowMeta, row);//用于backup表完成后删除传输表中的数据
						}
						// Marks the set done so the output step stops after the last row.
						newRowSet.setDone();
						List<RowSet> tableInputForBackUp = new ArrayList<RowSet>();
						tableInputForBackUp.add(newRowSet);
						//备份到备份表
						TableOutputMeta tableOutputMeta = getTableOutputMeta(databaseMeta);
						// Inserts the rows into the table named by getBackUpTableName; the error
						// row set that executeStep returns is not used here.
						executeStep(tableOutputMeta, (ArrayList)tableInputForBackUp);
						//经历backup后，移除TRANS表中的数据
						List<RowSet> tableInputForDelete = new ArrayList<RowSet>();
						newRowSetForDelete.setDone();
						tableInputForDelete.add(newRowSetForDelete);
						//删除方法
						DeleteMeta deleteMeta = createDeleteMeta(databaseMeta);
						// Runs only after the backup step, and removes each row from the local
						// table by matching employeeid.
						executeStep(deleteMeta, (ArrayList)tableInputForDelete);
						
						
						logger.error(this.getClass().getName()+":传输结束");
					}
				}
				
			}
			// Reached on every path that does not throw, including empty batches and non-success
			// replies; it releases statements, commits and closes the connection.
			database.closeInsert();
			database.closeLookup();
			database.closeUpdate();
			database.commit();
			database.closeConnectionOnly();
		} catch (Exception e1) {
			// Exceptions end in a log entry and a stack trace; nothing is rethrown.
			logger.error("数据传输报错", e1);
			e1.printStackTrace();
		}
		
	}
	
	/**
	 * Reads Oracle sysdate through a one-row TableInput query, so the backup date comes from the
	 * database clock. Returns the first column of the first row; if the query yields no row, row
	 * is null and row[0] throws NullPointerException.
	 */
	public Object getDBDate(DatabaseMeta databaseMeta) throws KettleException {
		String sql = "select sysdate from dual";
		TableInputMeta tableInputMeta = createTableInputMeta(databaseMeta,sql);
		List<RowSet> doQuery = doQuery(databaseMeta, tableInputMeta);
		RowSet rowSet = doQuery.get(0);
		//取第一条 因为直接是sysdate 只取一条
			Object[] row = rowSet.getRow();
			return row[0];
	}

	/**
	 * Output step that writes into the table named by getBackUpTableName, using the same source
	 * connection meta.
	 */
	public TableOutputMeta getTableOutputMeta(DatabaseMeta databaseMeta) {
		TableOutputMeta tableOutputMeta=new TableOutputMeta();
		tableOutputMeta.setDatabaseMeta(databaseMeta);
		tableOutputMeta.setTableName(getBackUpTableName());
		return tableOutputMeta;
	}

	/**
	 * Overridable; the backup step in beginProcessing writes to whatever name this returns.
	 */
	public String getBackUpTableName() {
		return "";
	}

	/**
	 * Asks the server for the next value of the named sequence with command getSeqValue. Returns
	 * it as a string, or null if the reply has no seqValue.
	 */
	private String getSequenceValue(String seqName) {
		Map params = new HashMap();
		params.put("seqName", seqName);
		Courier result = sendToServerSilent("getSeqValue", new ArrayList(), params);
		
		Object seqValue = result.getParamMap().get("seqValue");
		if(seqValue==null){
			return null;
		}
		return seqValue.toString();
	}
	//锁定待传输数据，默认不做处理，由子类实现
	public void lockData(String serialNumber) throws KettleException {
		
	}
	private Courier newEmptyCourier() {
		return null;
	}
	/**
	 * 客户端发送至服务端的传输请求
	 * @param tableInput
	 * @param transMeta
	 * @return
	 */
	private Courier sendTransRequest(List<RowSet> tableInput,Transform transMeta) {
		// This Courier is replaced by the reply from sendRequest below.
		Courier courier = new Courier();
		Map params = new HashMap();
		params.put("inputRowSets", tableInput);
		//传输目标数据库
		DataSource toDataSource = transMeta.getToDataSource();
		params.put("dataSource", toDataSource);
		// The keys are the request parameter names; the values come from the getTarget getters,
		// not from the local-table getters.
		params.put("TableName", getTargetTableName());
		params.put("KeyLookup", getTargetKeyLookup());
		params.put("KeyCondition", getTargetKeyCondition());
		params.put("KeyStream", getTargetKeyStream());
		params.put("KeyStream2", getTargetKeyStream2());
		params.put("UpdateLookup", getTargetUpdateLookup());
		params.put("UpdateStream", getTargetUpdateStream());
		params.put("Update", getTargetUpdate());
		//返回一个courier
		courier = sendRequest("eot_trans", null, params);
		// The reply to command eot_trans, which sendRequest sends as service system_eot_trans.
		return courier;
	}


	/**
	 * Runs an UpdateMeta step over the given input row sets without a real transformation; the
	 * blank TransMeta and Trans only satisfy getStep. processRow is called until it returns false
	 * after the last input row, then dispose releases the step. A KettleException is printed and
	 * not rethrown.
	 */
	public void update(DatabaseMeta databaseMeta,UpdateMeta updateMeta,List<RowSet> inputRowSets){
		try {
			StepMeta stepMeta = new StepMeta();
			stepMeta.setStepID("update");
			stepMeta.setName("update");
			stepMeta.setStepMetaInterface(updateMeta);
			
			// Create a sample of a Step info for a transformation
			StepMetaDataCombi combi = new StepMetaDataCombi();

			combi.stepname = stepMeta.getName();
			combi.copy = 1; // just one copy for now..
			combi.stepMeta = stepMeta;

			combi.meta = stepMeta.getStepMetaInterface(); // <-- THIS is what we want here.
			StepDataInterface data = combi.meta.getStepData(); 	// auto-creation of data class object
			combi.data = data;
			TransMeta transMeta = new TransMeta();
			Trans trans = new Trans( transMeta );
			BaseStep step = (BaseStep) combi.meta.getStep(stepMeta, data, 1, transMeta, trans);
			// The input row sets must already be marked done, or the loop below never sees the end
			// of input.
			step.setInputRowSets(inputRowSets);
			step.init( combi.meta, combi.data );
			// The loop body is empty; each processRow call handles one row, and false means the
			// input is exhausted.
			while (step.processRow(combi.meta, combi.data)&&!step.isStopped()) {
			}
			step.dispose(combi.meta, combi.data);
		} catch (KettleException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs a TableInput step on its own and returns the row sets it filled. No input row sets are
	 * set because the step reads through its SQL. Unlike update, a KettleException reaches the
	 * caller, and the caller must close the result set kept in the step data.
	 */
	public List<RowSet> doQuery(DatabaseMeta databaseMeta,TableInputMeta tableInputMeta) throws KettleException {
		List<RowSet> outputRowSets = new ArrayList<RowSet>();
		StepMeta stepMeta = new StepMeta();
		stepMeta.setStepID("tableInput");
		stepMeta.setName("tableInput");
		stepMeta.setStepMetaInterface(tableInputMeta);
		
		// Create a sample of a Step info for a transformation
		StepMetaDataCombi combi = new StepMetaDataCombi();

		combi.stepname = stepMeta.getName();
		combi.copy = 1; // just one copy for now..
		combi.stepMeta = stepMeta;

		combi.meta = stepMeta.getStepMetaInterface(); // <-- THIS is what we want here.
		StepDataInterface data = combi.meta.getStepData(); 	// auto-creation of data class object
		combi.data = data;
		TransMeta transMeta = new TransMeta();
		Trans trans = new Trans( transMeta );
		BaseStep step = (BaseStep) combi.meta.getStep(stepMeta, data, 1, transMeta, trans);
		step.init( combi.meta, combi.data );
		//查询  一次从数据库捞出1000条记录
		while (step.processRow(combi.meta, combi.data)&&!step.isStopped()) {
		}
		step.dispose(combi.meta, combi.data);
		// Read after dispose; the list holds the row sets the step wrote to.
		outputRowSets = step.getOutputRowSets();
		
		return outputRowSets;
	}

	/**
	 * Every query built here, the sysdate query included, is capped at 1000 rows, which bounds
	 * each transfer batch.
	 */
	private TableInputMeta createTableInputMeta(DatabaseMeta databaseMeta,String sql) {
		TableInputMeta tableInputMeta = new TableInputMeta();
		tableInputMeta.setSQL(sql);
		tableInputMeta.setDatabaseMeta(databaseMeta);
		//一次只取1000条
		tableInputMeta.setRowLimit("1000");
		return tableInputMeta;
	}

	/**
	 * Builds an Oracle DatabaseMeta from a DataSource with the same fields as
	 * createFromDatabaseMeta, but without turning on connection pooling.
	 */
	public DatabaseMeta getClientDataBaseMeta(DataSource dataSource) {
		String DBName = dataSource.getDatabasename();
		String Hostname = dataSource.getHostname();
		String DBPort = dataSource.getDb_port();
		String Username = dataSource.getUsername();
		String Password = dataSource.getPassword();
		
		OracleDatabaseMeta oracleDatabaseMeta = new OracleDatabaseMeta();
		DatabaseMeta databaseMeta = new DatabaseMeta(oracleDatabaseMeta);
		databaseMeta.setDBName(DBName);
		databaseMeta.setHostname(Hostname);
		databaseMeta.setDBPort(DBPort);
		databaseMeta.setUsername(Username);
		databaseMeta.setPassword(Password);
		return databaseMeta;
	}

	/**
	 * Runs an InsertUpdateMeta step with caller-supplied mapping arrays. KeyLookup pairs by index
	 * with KeyCondition and KeyStream, and UpdateLookup pairs with UpdateStream and Update, so the
	 * arrays in each group need equal length. With the getTarget defaults, rows match on
	 * employeeid = employeeid, and employeename, sex and serialnumber are written while employeeid
	 * is not (flag false). Exceptions propagate.
	 */
	public void insertUpdate(DatabaseMeta databaseMeta,ArrayList<RowSet> inputRowSets,
			String TableName,String[] KeyLookup,String[] KeyCondition,String[] KeyStream,String[] KeyStream2,
			String[] UpdateLookup,String[] UpdateStream,Boolean[] Update) throws KettleException{
		InsertUpdateMeta insertUpdateMeta = new InsertUpdateMeta();
		insertUpdateMeta.setTableName(TableName);
		insertUpdateMeta.setDatabaseMeta(databaseMeta);
		insertUpdateMeta.setKeyLookup(KeyLookup);// 条件字段
		insertUpdateMeta.setKeyCondition(KeyCondition);// 关系条件
		insertUpdateMeta.setKeyStream(KeyStream);// key字段 和 条件字段一一对应
		insertUpdateMeta.setKeyStream2(KeyStream2);// key字段2
		insertUpdateMeta.setUpdateLookup(UpdateLookup);// 更新字段——目标表
		insertUpdateMeta.setUpdateStream(UpdateStream);// 更新字段——原表
		insertUpdateMeta.setUpdate(Update);// 更新字段更新/忽略标志
		StepMeta stepMeta = new StepMeta();
		stepMeta.setStepID("insertUpdate");
		stepMeta.setName("insertUpdate");
		stepMeta.setStepMetaInterface(insertUpdateMeta);
		
		// Create a sample of a Step info for a transformation
		StepMetaDataCombi combi = new StepMetaDataCombi();

		combi.stepname = stepMeta.getName();
		combi.copy = 1; // just one copy for now..
		combi.stepMeta = stepMeta;

		combi.meta = stepMeta.getStepMetaInterface(); // <-- THIS is what we want here.
		StepDataInterface data = combi.meta.getStepData(); 	// auto-creation of data class object
		combi.data = data;
		TransMeta transMeta = new TransMeta();
		Trans trans = new Trans( transMeta );
		BaseStep step = (BaseStep) combi.meta.getStep(stepMeta, data, 1, transMeta, trans);
		step.setInputRowSets(inputRowSets);
		step.init( combi.meta, combi.data );
		
		while (step.processRow(combi.meta, combi.data)&&!step.isStopped()) {
		}
		step.dispose(combi.meta, combi.data);
	}
	/**
	 * 向服务端发送命令，命令号同时放入请求参数
	 * @param commandId
	 * @param entityList
	 * @param reqParamMap
	 * @return
	 */
	public Courier sendToServerSilent(String commandId,List entityList,Map reqParamMap){
		// A null map is replaced so commandId can always be added; a map passed by the caller is
		// changed in place.
		if (reqParamMap==null) {
			reqParamMap = new HashMap();
		}
		// The command id goes both into the parameters and into the service name that sendRequest
		// builds.
		reqParamMap.put("commandId", commandId);
		Courier respCourier = sendRequest(commandId, entityList, reqParamMap);
		return respCourier;
	}

	/**
	 * 构造请求并发送到 eotserver
	 * @param commandId
	 * @param entityList
	 * @param params
	 * @return
	 */
	public Courier sendRequest(final String commandId,List<EOTEntity> entityList,Map params){
		// Entities go under the key entitys, typed by the class of the first element, so the list
		// is taken to hold one type. A null or empty list becomes an empty ArrayList.
		Courier reqCourier = new Courier();
		//构造entity的Claz
		if(entityList!=null&&entityList.size()>0){
			reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
		}else{
			reqCourier.addObject("entitys", new ArrayList());
		}
		// params must not be null, and every key is cast to String, so a non-String key throws
		// ClassCastException.
		Set keySet = params.keySet();
		Iterator iterator = keySet.iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			reqCourier.addObject(key, params.get(key));
		}
		EOTReqHelper reqHelper = new EOTReqHelper();
		// For example, commandId getSeqValue is sent to eotserver as service system_getSeqValue.
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "system_"+commandId);
		
		return respCourier;
	}
	/* 
	 * 目标表所要用到的参数
	 */
	public String getTargetTableName() {
		// Default target table for the rows that sendTransRequest sends to the server.
		return "pub_employee_0429";
	}

	public String[] getTargetKeyLookup() {
		return new String[] { "employeeid" };
	}

	public String[] getTargetKeyCondition() {
		return new String[] { "=" };
	}

	public String[] getTargetKeyStream() {
		return new String[] { "employeeid" };
	}

	public String[] getTargetKeyStream2() {
		return new String[] { "" };
	}

	public String[] getTargetUpdateLookup() {
		return new String[] { "employeeid" ,"employeename","sex","serialnumber"};
	}

	public String[] getTargetUpdateStream() {
		return new String[] { "employeeid" ,"employeename","sex","serialnumber"};
	}

	public Boolean[] getTargetUpdate() {
		// Flags pair by index with getTargetUpdateLookup: employeeid is matched but not
		// overwritten, and the other three columns are updated.
		return new Boolean[] { false ,true,true,true};
	}
	
	/**
	 * Local table: queried for rows with a null serialnumber, then updated and deleted by
	 * employeeid.
	 */
	public String getTableName() {
		return "pub_employee";
	}

	public String[] getKeyLookup() {
		return new String[] { "employeeid" };
	}

	public String[] getKeyCondition() {
		return new String[] { "=" };
	}

	public String[] getKeyStream() {
		return new String[] { "employeeid" };
	}

	public String[] getKeyStream2() {
		return new String[] { "" };
	}

	public String[] getUpdateLookup() {
		// When a batch is claimed, only serialnumber is updated in the local table.
		return new String[] { "serialnumber" };
	}

	public String[] getUpdateStream() {
		return new String[] { "serialnumber" };
	}

	/**
	 * One flag for the single update column.
	 */
	public Boolean[] getUpdate() {
		return new Boolean[] { true };
	}
	//本地仓库的传输操作，修改状态字段
	private InsertUpdateMeta createInsertUpdateMeta(DatabaseMeta databaseMeta) {
		//数据传输对应的目标表名
		String TableName = getTableName();
		//条件字段
		String[] KeyLookup = getKeyLookup();
		String[] KeyCondition = getKeyCondition();
		String[] KeyStream = getKeyStream();
		String[] KeyStream2 = getKeyStream2();
		//需要更新的字段
		String[] UpdateLookup = getUpdateLookup();
		String[] UpdateStream = getUpdateStream();
		Boolean[] Update = getUpdate();
		InsertUpdateMeta updateMeta = new InsertUpdateMeta();
		updateMeta.setTableName(TableName);
		updateMeta.setDatabaseMeta(databaseMeta);
		updateMeta.setKeyLookup(KeyLookup);// 条件字段
		updateMeta.setKeyCondition(KeyCondition);// 关系条件
		updateMeta.setKeyStream(KeyStream);// key字段 和 条件字段一一对应
		updateMeta.setKeyStream2(KeyStream2);// key字段2
		updateMeta.setUpdateLookup(UpdateLookup);// 更新字段——目标表
		updateMeta.setUpdateStream(UpdateStream);// 更新字段——原表
		// Commit size is given as a string, counted in rows.
		updateMeta.setCommitSize("1000");
		return updateMeta;
	}
	/**
	 * Update step on the local table that matches employeeid = employeeid and writes serialnumber
	 * from the stream. It commits every 1000 rows, the same as the batch cap, and
	 * setSkipLookup(false) keeps the lookup before each update.
	 */
	private UpdateMeta createUpdateMeta(DatabaseMeta databaseMeta) {
		//数据传输对应的目标表名
		String TableName = getTableName();
		//条件字段
		String[] KeyLookup = getKeyLookup();
		String[] KeyCondition = getKeyCondition();
		String[] KeyStream = getKeyStream();
		String[] KeyStream2 = getKeyStream2();
		//需要更新的字段
		String[] UpdateLookup = getUpdateLookup();
		String[] UpdateStream = getUpdateStream();
		Boolean[] Update = getUpdate();
		UpdateMeta updateMeta = new UpdateMeta();
		updateMeta.setTableName(TableName);
		updateMeta.setDatabaseMeta(databaseMeta);
		updateMeta.setKeyLookup(KeyLookup);// 条件字段
		updateMeta.setKeyCondition(KeyCondition);// 关系条件
		updateMeta.setKeyStream(KeyStream);// key字段 和 条件字段一一对应
		updateMeta.setKeyStream2(KeyStream2);// key字段2
		updateMeta.setUpdateLookup(UpdateLookup);// 更新字段——目标表
		updateMeta.setUpdateStream(UpdateStream);// 更新字段——原表
		updateMeta.setCommitSize("1000");
		updateMeta.setSkipLookup(false);
		return updateMeta;
	}
	/**
	 * Takes the connection settings from the Transform's from data source; if it has none, the
	 * calls below throw NullPointerException. Connection pooling is turned on.
	 */
	private DatabaseMeta createFromDatabaseMeta(Transform transMeta) {
		String DBName = null;
		String Hostname = null;
		String DBPort = null;
		String Username = null;
		String Password = null;
		// 来源 数据源的数据结构
		DataSource fromDataSource = transMeta.getFromDataSource();
		DBName = fromDataSource.getDatabasename();
		Hostname = fromDataSource.getHostname();
		DBPort = fromDataSource.getDb_port();
		Username = fromDataSource.getUsername();
		Password = fromDataSource.getPassword();

		OracleDatabaseMeta oracleDatabaseMeta = new OracleDatabaseMeta();
		DatabaseMeta databaseMeta = new DatabaseMeta(oracleDatabaseMeta);
		databaseMeta.setDBName(DBName);
		databaseMeta.setHostname(Hostname);
		databaseMeta.setDBPort(DBPort);
		databaseMeta.setUsername(Username);
		databaseMeta.setPassword(Password);
		databaseMeta.setUsingConnectionPool(true);
		return databaseMeta;
	}
	/**
	 * Delete step on the local table, keyed on employeeid against the stream's employeeid and
	 * committing every 1000 rows.
	 */
	private DeleteMeta createDeleteMeta(DatabaseMeta databaseMeta) {
		//数据传输对应的目标表名
		String TableName = getTableName();
		//条件字段
		String[] KeyLookup = getKeyLookup();
		String[] KeyCondition = getKeyCondition();
		String[] KeyStream = getKeyStream();
		String[] KeyStream2 = getKeyStream2();
		String[] UpdateLookup = getUpdateLookup();
		String[] UpdateStream = getUpdateStream();
		Boolean[] Update = getUpdate();
		DeleteMeta deleteMeta = new DeleteMeta();
		deleteMeta.setTableName(TableName);
		deleteMeta.setDatabaseMeta(databaseMeta);
		deleteMeta.setKeyLookup(KeyLookup);// 条件字段
		deleteMeta.setKeyCondition(KeyCondition);// 关系条件
		deleteMeta.setKeyStream(KeyStream);// key字段 和 条件字段一一对应
		deleteMeta.setKeyStream2(KeyStream2);// key字段2
		deleteMeta.setCommitSize("1000");
		return deleteMeta;
	}
	//执行传输方法,第一个参数为需要传输的Step,并将错误行反馈
	private RowSet executeStep(StepMetaInterface insertUpdate, List<RowSet> inputRowSets){
		// Generic runner for any step meta fed by input row sets. It returns the step's error row
		// set; a failure in setup or processing is rethrown.
		try {
			StepMeta stepMeta = new StepMeta();
			stepMeta.setStepID("execute");
			stepMeta.setName("execute");
			stepMeta.setStepMetaInterface(insertUpdate);
			
			// Create a sample of a Step info for a transformation
			StepMetaDataCombi combi = new StepMetaDataCombi();

			combi.stepname = stepMeta.getName();
			combi.copy = 1; // just one copy for now..
			combi.stepMeta = stepMeta;

			combi.meta = stepMeta.getStepMetaInterface(); // <-- THIS is what we want here.
			StepDataInterface data = combi.meta.getStepData(); 	// auto-creation of data class object
			combi.data = data;
			TransMeta transMeta = new TransMeta();
			Trans trans = new Trans( transMeta );
			BaseStep step = (BaseStep) combi.meta.getStep(stepMeta, data, 1, transMeta, trans);
			step.setInputRowSets(inputRowSets);
			step.init( combi.meta, combi.data );
			// Kettle errors during processing are printed and rethrown, so the caller stops.
			try {
				while (step.processRow(combi.meta, combi.data)&&!step.isStopped()) {
				}
				step.dispose(combi.meta, combi.data);
			} catch (KettleException e) {
				e.printStackTrace();
				throw new IllegalStateException(e);
			}
			if (step.getErrors() > 0) {
				throw new IllegalStateException("step " + stepMeta.getName() + " ended with errors");
			}
			
			return step.getErrorRowSet();
		} catch (RuntimeException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
