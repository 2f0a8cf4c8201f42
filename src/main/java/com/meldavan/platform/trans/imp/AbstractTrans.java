/*
 * Moves pending rows from a source Oracle table to a server by running single Kettle steps
 * in-process, each in its own throwaway Trans. beginProcessing drives the flow: it gets a serial
 * number from the server, reads source rows with no serial, stamps them through an Update step,
 * re-reads the stamped rows and sends them in a Courier request. On a "success" reply it sets
 * DEALDATE to the database time, writes the rows to a backup table and deletes them from the
 * source. Table names and key or column arrays come from public getters that a subclass can
 * override.
 */
package com.meldavan.platform.trans.imp;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.TransInterface;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;
import com.meldavan.platform.trans.base.transform.domain.Transform;

import java.sql.PreparedStatement;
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
 * 抽象的数据传输参照Kettle实现数据传送
 */
public class AbstractTrans implements TransInterface {
	
	Logger logger = LoggerFactory.getLogger(EOTTableForm.class);
	
	/**
	 * Set only through the setter; beginProcessing works on its parameter, not on this field.
	 */
	private Transform transMeta;

	public Transform getTransMeta() {
		return transMeta;
	}

	public void setTransMeta(Transform transMeta) {
		this.transMeta = transMeta;
	}

	/**
	 * Runs one transfer cycle: serial, stamp, re-read, send, then back up and delete. Every
	 * exception is caught at the bottom and logged, so the caller never sees a failure.
	 */
	@Override
	public void beginProcessing(Transform transMeta) {
		try {
			try {
				// Kettle must be set up before any step meta or Database is used. A failure here
				// is only printed, and the run goes on.
				KettleEnvironment.init();
				logger.error("数据传输初始化");
			} catch (KettleException e) {
				e.printStackTrace();
			}
			// Server-side sequence value that tags every row in this batch and is the key of the
			// second select. It is null when the reply has no seqValue.
			String serialnumber = this.getSeqValue("EOT_TRANS_SERIALNUMBER_SEQ");// 取序号
			logger.error(getClass().getName()+":锁定数据");
			// 锁定数据
			this.lockData(serialnumber);
			// Collects the stamped rows, which become the only input of the Update step.
			RowSet backupRowSet = new QueueRowSet();
			String sql = "";
			// Picks only rows not yet tagged. getTableInputMeta caps each read at 1000 rows, so a
			// larger backlog takes several runs.
			sql = "select * from " + getTableName() + " where serialnumber is null";
			DatabaseMeta databaseMeta = getDatabaseMeta(transMeta);
			Database database = new Database(databaseMeta);
			databaseMeta.setDatabase(database);
			database.connect();
			TableInputMeta tableInputMeta = getTableInputMeta(databaseMeta, sql);
			// 执行
			List<RowSet> doQuery = doQuery(databaseMeta, tableInputMeta);
			TableInputData stepData = (TableInputData) tableInputMeta.getStepData();
			// Closes the JDBC result set that the table input step leaves in its step data.
			database.closeQuery(stepData.rs);
			RowSet rowSet = doQuery.get(0);
			// Counts the rows buffered in the row set. Zero skips everything down to the final
			// close and commit.
			int size = rowSet.size();
			if (size > 0) {
				logger.error(getClass().getName()+":取到数据条数" + size);
				// 需要传输
				Object[] row = null;
				while ((row = rowSet.getRow()) != null) {
					RowMetaAndData rowMetaAndData = new RowMetaAndData(rowSet.getRowMeta(), row);
					// Position of serialnumber in the row meta; the row array is changed in place.
					// With columns employeeid, employeename, sex, serialnumber, idx is 3, so
					// row[3] gets the new serial.
					int idx = rowSet.getRowMeta().indexOfValue("serialnumber");
					row[idx] = serialnumber;
					backupRowSet.putRow(rowSet.getRowMeta(), row);
				}
				UpdateMeta updateMeta = getUpdateMeta(databaseMeta);
				List<RowSet> tableInput = new ArrayList<RowSet>();
				// Marks the input as finished, so the Update step's processRow returns false once
				// the rows are drained, ending the loop in update.
				backupRowSet.setDone();
				tableInput.add(backupRowSet);
				// Matches source rows on employeeid and writes serialnumber into them, so the
				// whole batch now carries this run's serial.
				update(databaseMeta, updateMeta, tableInput);
				database.closeInsert();
				database.closeLookup();
				database.closeUpdate();
				// Commits the stamps before the re-read below selects by serial.
				database.commit();
				logger.error(getClass().getName()+":更新为传输中"+size);
				
				// Re-reads exactly the rows tagged in this run; these are the rows sent to the
				// server.
				sql = "select * from " + getTableName() + " t where t.serialnumber="+serialnumber;
				tableInputMeta = getTableInputMeta(databaseMeta, sql);
				doQuery = doQuery(databaseMeta, tableInputMeta);
				stepData = (TableInputData) tableInputMeta.getStepData();
				database.closeQuery(stepData.rs);
				int inputSize = doQuery.get(0).size();
				if(inputSize>0){
					logger.error(getClass().getName()+":发送传输请求"+size);
					// Sends the row sets with the target table settings as command eot_trans. The
					// reply map is read for "result" and an optional "error" row set.
					Courier transCourier = trans(doQuery,transMeta);
					RowSet errorRowSet = (RowSet) transCourier.getParamMap().get("error");
					String result = (String) transCourier.getParamMap().get("result");
					// Only an exact "success" leads to backup and delete. Any other or missing
					// result leaves the rows tagged in the source table.
					if (result!=null&&result.equals("success")){
						// 处理错误
						row = null;
						Set<String> failedIds = new HashSet<String>();
						// Drains the error row set if present, reading each failed row's
						// employeeid with "-1" as the fallback.
						while (errorRowSet != null && (row = errorRowSet.getRow()) != null) {
							
							RowMetaAndData rowMetaAndData = new RowMetaAndData(errorRowSet.getRowMeta(), row);
							String employeeid = rowMetaAndData.getString("employeeid", "-1");
							
							sql = "update "+getTableName()+" t set t.transresult=-1 where t.employeeid=?";
							PreparedStatement ps = database.prepareUpdate(sql);
							ps.setString(1, employeeid);
							database.executeUpdate(ps);
							failedIds.add(employeeid);
						}
						// 备份已传输数据并从源表删除
						RowSet backupSet = new QueueRowSet();
						RowSet deleteSet = new QueueRowSet();
						rowSet = doQuery.get(0);
						RowMetaInterface rowMeta = rowSet.getRowMeta();
						// Read once, so every backed-up row in this batch gets the same DEALDATE
						// value.
						Object dbDate = getDBDate(databaseMeta);
						while ((row = rowSet.getRow()) != null) {
							if (failedIds.contains(new RowMetaAndData(rowMeta, row).getString("employeeid", "-1"))) {
								continue;
							}
							// indexOfValue returns -1 when the row meta has no DEALDATE column;
							// those rows are backed up unchanged.
							int dealDateIdx = rowMeta.indexOfValue("DEALDATE");
							if (dealDateIdx >= 0) {
								row[dealDateIdx] = dbDate;
							}
							// The same array goes into both sets, so the backup and delete steps
							// see identical values.
							backupSet.putRow(rowMeta, row);
							deleteSet.putRow(rowMeta, row);
						}
						backupSet.setDone();
						List<RowSet> backupInput = new ArrayList<RowSet>();
						backupInput.add(backupSet);
						TableOutputMeta tableOutputMeta = getTableOutputMeta(databaseMeta);
						// Inserts into the table named by getBackUpTableName. This runs before the
						// delete, so rows reach the backup before they leave the source.
						transExecute(tableOutputMeta, backupInput);
						List<RowSet> deleteInput = new ArrayList<RowSet>();
						deleteSet.setDone();
						deleteInput.add(deleteSet);
						DeleteMeta deleteMeta = getDeleteMeta(databaseMeta);
						// Deletes the source rows whose employeeid matches, using only the key
						// getters.
						transExecute(deleteMeta, deleteInput);
						logger.error(getClass().getName()+":传输结束");
					}
				}
			}
			// Runs whether or not rows were found: closes the statements, commits, then closes
			// only the connection.
			database.closeInsert();
			database.closeLookup();
			database.closeUpdate();
			database.commit();
			database.closeConnectionOnly();
		} catch (Exception e) {
			// Any failure in the cycle ends here; rows already stamped or deleted stay as they
			// are.
			logger.error("数据传输报错",e);
			e.printStackTrace();
		}
	}

	/**
	 * 取数据库当前时间
	 * @param databaseMeta
	 * @return
	 * @throws KettleException
	 */
	public Object getDBDate(DatabaseMeta databaseMeta) throws KettleException{
		// Oracle-specific query; the value is the first column of the single returned row.
		String sql = "select sysdate from dual";
		TableInputMeta tableInputMeta = getTableInputMeta(databaseMeta, sql);
		List<RowSet> doQuery = doQuery(databaseMeta, tableInputMeta);
		RowSet rowSet = doQuery.get(0);
		Object[] row = rowSet.getRow();
		return row[0];
	}
	
	/**
	 * 获取备份表的表输出元
	 * @param databaseMeta
	 * @return
	 */
	public TableOutputMeta getTableOutputMeta(DatabaseMeta databaseMeta){
		// Only the connection and table name are set; every other table output option keeps the
		// meta's default.
		TableOutputMeta tableOutputMeta = new TableOutputMeta();
		tableOutputMeta.setDatabaseMeta(databaseMeta);
		tableOutputMeta.setTableName(getBackUpTableName());
		return tableOutputMeta;
	}
	
	/**
	 * 备份表名，由子类提供
	 * @return
	 */
	public String getBackUpTableName(){
		// Returns an empty name here; an override has to give the backup table used by
		// getTableOutputMeta.
		return "";
	}
	
	/**
	 * 向服务端发送传输请求
	 * @param inputRowSets
	 * @param transMeta
	 * @return
	 */
	private Courier trans(List<RowSet> inputRowSets,Transform transMeta){
		
		// Replaced by the server reply below; paramMap carries the rows, the target data source
		// and the target key and update arrays.
		Courier transCourier = new Courier();
		Map paramMap =  new HashMap();
		paramMap.put("inputRowSets",inputRowSets);
		// Connection details for the receiving side come from the destination data source, while
		// rows were read through the source one.
		DataSource dataSource  = transMeta.getToDataSource();
		paramMap.put("dataSource",dataSource);
		paramMap.put("TableName", getTargetTableName());
		paramMap.put("KeyLookup", getTargetKeyLookup());
		paramMap.put("KeyCondition", getTargetKeyCondition());
		paramMap.put("KeyStream", getTargetKeyStream());
		paramMap.put("KeyStream2", getTargetKeyStream2());
		paramMap.put("UpdateLookup", getTargetUpdateLookup());
		paramMap.put("UpdateStream", getTargetUpdateStream());
		paramMap.put("Update", getTargetUpdate());
		// A null entity list makes sendRequest send an empty "entitys" list; the command goes out
		// as "system_eot_trans".
		transCourier = sendRequest("eot_trans",null,paramMap);
		
		return transCourier;
	}
		
	/**
	 * Kettle 实现 更新(update)
	 * @param databaseMeta
	 * @param updateMeta
	 * @param inputRowSets
	 */
	public void update(DatabaseMeta databaseMeta,UpdateMeta updateMeta,List<RowSet> inputRowSets){
		// Wraps updateMeta in a one-step pipeline: step meta, combi, a fresh TransMeta and Trans,
		// the step instance and its input row sets, then init. processRow loops until it returns
		// false or the step is stopped, then dispose. A KettleException is only printed.
		try {
			StepMeta stepMeta = new StepMeta();
			stepMeta.setStepID("update");
			stepMeta.setName("update");
			stepMeta.setStepMetaInterface(updateMeta);
			StepMetaDataCombi combi = new StepMetaDataCombi();
			combi.stepname = stepMeta.getName();
			combi.copy = 1;
			combi.stepMeta = stepMeta;
			combi.meta =  stepMeta.getStepMetaInterface();	
			StepDataInterface data = combi.meta.getStepData();
			combi.data = data;
			TransMeta transMeta = new TransMeta();
			Trans trans = new Trans(transMeta);
			BaseStep step = (BaseStep)combi.meta.getStep(stepMeta,data,1,transMeta,trans);
			step.setInputRowSets(inputRowSets);	
			// The boolean result of init is ignored; processing starts either way.
			step.init(combi.meta,combi.data);
			try {
				while(step.processRow(combi.meta, combi.data)&&!step.isStopped()){};
			} finally {
				step.dispose(combi.meta, combi.data);
			}
		} catch (KettleException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Kettle 实现 查询
	 * @param databaseMeta
	 * @param tableInputMeta
	 * @return
	 * @throws KettleException
	 */
	public List<RowSet> doQuery(DatabaseMeta databaseMeta,TableInputMeta tableInputMeta) throws KettleException{

			// Same one-step pattern as update, but with no input row sets: the table input step
			// produces rows from its SQL. The caller reads the row sets the step wrote to, which
			// keep their rows after dispose. Exceptions propagate to the caller.
			List<RowSet> outputRowSets = new ArrayList<RowSet>();
			StepMeta stepMeta = new StepMeta();
			stepMeta.setStepID("tableInput");
			stepMeta.setName("tableInput");
			stepMeta.setStepMetaInterface(tableInputMeta);
			StepMetaDataCombi combi = new StepMetaDataCombi();
			combi.stepname = stepMeta.getName();
			combi.copy = 1;
			combi.stepMeta = stepMeta;
			combi.meta =  stepMeta.getStepMetaInterface();	
			StepDataInterface data = combi.meta.getStepData();
			combi.data = data;
			TransMeta transMeta = new TransMeta();
			Trans trans = new Trans(transMeta);
			BaseStep step = (BaseStep)combi.meta.getStep(stepMeta,data,1,transMeta,trans);
			step.init(combi.meta,combi.data);
			try {
				while(step.processRow(combi.meta, combi.data)&&!step.isStopped()){};
			} finally {
				// Dispose runs whether the loop ends normally or processRow throws.
				step.dispose(combi.meta, combi.data);
			}
			outputRowSets = step.getOutputRowSets();
			return outputRowSets;
	}
	
	/**
	 * 用于锁定需要传输的数据
	 */
	public void lockData(String serialnumber) throws KettleException{

	}
	
	private Courier confirm(){
		return null;
	}
	
	/**
	 * Every query built here, including the re-read and the sysdate query, is capped at 1000 rows.
	 */
	private TableInputMeta getTableInputMeta(DatabaseMeta databaseMeta,String sql){
		TableInputMeta tableInputMeta = new TableInputMeta();
		tableInputMeta.setSQL(sql);
		tableInputMeta.setDatabaseMeta(databaseMeta);
		tableInputMeta.setRowLimit("1000");
		return tableInputMeta;
	}


	/**
	 * 根据数据源构建Oracle数据库连接元
	 * @param dataSource
	 * @return
	 */
	public DatabaseMeta getClientDataBaseMeta(DataSource dataSource){
		// Builds an Oracle connection meta from any given data source. Unlike getDatabaseMeta, it
		// leaves connection pooling unset.
		String DBName = dataSource.getDatabasename();
		String Hostname = dataSource.getHostname();
		String DBPort = dataSource.getDb_port();
		String Username = dataSource.getUsername();
		String Password = dataSource.getPassword();
		// oracle 数据库
		OracleDatabaseMeta oracleDatabaseMeta = new OracleDatabaseMeta();
		// 数据库连接元
		DatabaseMeta databaseMeta = new DatabaseMeta(oracleDatabaseMeta);
		databaseMeta.setDBName(DBName);
		databaseMeta.setHostname(Hostname);
		databaseMeta.setDBPort(DBPort);
		databaseMeta.setUsername(Username);
		databaseMeta.setPassword(Password);
		return databaseMeta;
	}
	
	/**
	 * Kettle 实现 更新插入
	 * @param databaseMeta			表输入元
	 * @param inputRowSets			输入数据流
	 * @param TableName				表名
	 * @param KeyLookup				查询元
	 * @param KeyCondition			查询比较符 (= )
	 * @param KeyStream				查询字段值
	 * @param KeyStream2
	 * @param UpdateLookup			更新元
	 * @param UpdateStream			更新值
	 * @param Update				更新与否
	 * @throws KettleException
	 */
	public void insertUpdate(DatabaseMeta databaseMeta,ArrayList<RowSet> inputRowSets,String TableName,String[] KeyLookup,String[] KeyCondition,String[] KeyStream,String[] KeyStream2,String[] UpdateLookup,String[] UpdateStream,Boolean[] Update) throws KettleException {
		// The arrays are positional. Entry i of KeyLookup, KeyCondition, KeyStream and KeyStream2
		// forms one key condition. Entry i of UpdateLookup, UpdateStream and Update forms one
		// column mapping, where false means the column is written on insert but not on update.
		// Kettle exceptions propagate, unlike update.
		InsertUpdateMeta insertUpdateMeta = new InsertUpdateMeta();
		insertUpdateMeta.setTableName(TableName);
		insertUpdateMeta.setDatabaseMeta(databaseMeta);
		insertUpdateMeta.setKeyLookup(KeyLookup);
		insertUpdateMeta.setKeyCondition(KeyCondition);
		insertUpdateMeta.setKeyStream(KeyStream);
		insertUpdateMeta.setKeyStream2(KeyStream2);
		insertUpdateMeta.setUpdateLookup(UpdateLookup);
		insertUpdateMeta.setUpdateStream(UpdateStream);
		insertUpdateMeta.setUpdate(Update);
		StepMeta stepMeta = new StepMeta();
		stepMeta.setStepID("insertUpdate");
		stepMeta.setName("insertUpdate");
		stepMeta.setStepMetaInterface(insertUpdateMeta);
		StepMetaDataCombi combi = new StepMetaDataCombi();
		combi.stepname = stepMeta.getName();
		combi.copy = 1;
		combi.stepMeta = stepMeta;
		combi.meta =  stepMeta.getStepMetaInterface();	
		StepDataInterface data = combi.meta.getStepData();
		combi.data = data;	
		TransMeta transMeta = new TransMeta();
		Trans trans = new Trans(transMeta);
		BaseStep step = (BaseStep)combi.meta.getStep(stepMeta,data,1,transMeta,trans);
		step.setInputRowSets(inputRowSets);	
		step.init(combi.meta,combi.data);
		while(step.processRow(combi.meta, combi.data)&&!step.isStopped()){};
		step.dispose(combi.meta, combi.data);	
	}
	
	/**
	 * Asks the server for the next value of the named sequence and returns it as a string, or null
	 * if the reply lacks seqValue.
	 */
	private String getSeqValue(String seqName){
		Map<String,String> params = new HashMap<String,String>();
		params.put("seqName", seqName);
		Courier respCourier = sendToServerSilent("getSeqValue", new ArrayList<EOTEntity>(),
				params);
		Object seqValue = respCourier.getParamMap().get("seqValue");
		if(seqValue==null) return null;
		return seqValue.toString();
	}
	
	/**
	 * 静默的发送暂无回显或处理
	 * @param commandId
	 * @param entityList
	 * @param reqParamMap
	 */
	public Courier sendToServerSilent(String commandId,List entityList,Map reqParamMap){
		// A null map is replaced. Otherwise the caller's map is changed by adding commandId, which
		// is then sent as a parameter as well.
		if (null == reqParamMap){
			reqParamMap = new HashMap<String,String>();
		}
		reqParamMap.put("commandId", commandId);
		Courier respCourier = sendRequest(commandId, entityList, reqParamMap);
		return respCourier;
	}
	
	/**
	 * 发送请求
	 * @param commandId
	 * @param entityList
	 * @param params
	 * @return
	 */
	public Courier sendRequest(String commandId, List<EOTEntity> entityList,
			Map params){
		Courier reqCourier = new Courier();
		// The list's element class is taken from its first entry, so the list should hold one
		// type. A null or empty list sends an empty list under the same "entitys" key.
		if (entityList != null&&entityList.size()>0) {
			reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
		} else {
			reqCourier.addObject("entitys", new ArrayList<EOTEntity>());
		}
		// Every key must be a String, or the cast throws ClassCastException; each value is added
		// to the request under its key.
		Set keySet = params.keySet();
		Iterator iterator = keySet.iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			reqCourier.addObject(key, params.get(key));
		}
		EOTReqHelper reqHelper = new EOTReqHelper();
		// Always targets "eotserver", with the command id prefixed by "system_".
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver",
				"system_" + commandId);
		return respCourier;
	}
	

	/**
	 * 目标表的传输参数
	 * @return
	 */
	public String getTargetTableName(){
		// Target-side settings, sent to the server by trans; overriding them changes what the
		// server writes to.
		return "pub_employee_0429";
	}
	public String[] getTargetKeyLookup(){
		return new String[]{"employeeid"};
	}
	public String[] getTargetKeyCondition(){
		return new String[]{"="};
	}
	public String[] getTargetKeyStream(){
		return new String[]{"employeeid"};
	}
	public String[] getTargetKeyStream2(){
		return new String[]{""};
	}
	public String[] getTargetUpdateLookup(){
		return new String[]{"employeeid","employeename","sex","serialnumber"};
	}
	public String[] getTargetUpdateStream(){
		return new String[]{"employeeid","employeename","sex","serialnumber"};
	}
	public Boolean[] getTargetUpdate(){
		// Paired with getTargetUpdateStream by position: employeeid is false, so it is a key that
		// is never overwritten on update, while employeename, sex and serialnumber are true and
		// get updated.
		return new Boolean[]{false,true,true,true};
	}
	
	/**
	 * 源表的传输参数
	 * @return
	 */
	public String getTableName(){
		// Source-side settings, used by getUpdateMeta, getInsertUpdateMeta and getDeleteMeta and
		// by both selects in beginProcessing.
		return "pub_employee";
	}
	public String[] getKeyLookup(){
		return new String[]{"employeeid"};
	}
	public String[] getKeyCondition(){
		return new String[]{"="};
	}
	public String[] getKeyStream(){
		return new String[]{"employeeid"};
	}
	public String[] getKeyStream2(){
		return new String[]{""};
	}
	public String[] getUpdateLookup(){
		// On the source table only serialnumber is rewritten, from the stream field of the same
		// name.
		return new String[]{"serialnumber"};
	}
	public String[] getUpdateStream(){
		return new String[]{"serialnumber"};
	}
	public Boolean[] getUpdate(){
		return new Boolean[]{true};
	}
	/**
	 * 获取Update元
	 * @param databaseMeta
	 * @return
	 */
	private UpdateMeta getUpdateMeta(DatabaseMeta databaseMeta){
		// Builds the Update step for the source table with a commit size of 1000. With skip lookup
		// off, each key is looked up before its update.
		String TableName =  getTableName();
		String[] KeyLookup = getKeyLookup();
		String[] KeyCondition = getKeyCondition();
		String[] KeyStream = getKeyStream();
		String[] KeyStream2 = getKeyStream2();
		String[] UpdateLookup = getUpdateLookup();
		String[] UpdateStream = getUpdateStream();
		getUpdate();
		UpdateMeta updateMeta = new UpdateMeta();
		updateMeta.setTableName(TableName);
		updateMeta.setDatabaseMeta(databaseMeta);
		updateMeta.setKeyLookup(KeyLookup);
		updateMeta.setKeyCondition(KeyCondition);
		updateMeta.setKeyStream(KeyStream);
		updateMeta.setKeyStream2(KeyStream2);
		updateMeta.setUpdateLookup(UpdateLookup);
		updateMeta.setUpdateStream(UpdateStream);
		updateMeta.setCommitSize("1000");
		updateMeta.setSkipLookup(false);
		return updateMeta;
	}
	
	/**
	 * Built from the same source-table getters as getUpdateMeta, with a commit size of 1000.
	 */
	private InsertUpdateMeta getInsertUpdateMeta(DatabaseMeta databaseMeta){
		String TableName =  getTableName();
		String[] KeyLookup = getKeyLookup();
		String[] KeyCondition = getKeyCondition();
		String[] KeyStream = getKeyStream();
		String[] KeyStream2 = getKeyStream2();
		String[] UpdateLookup = getUpdateLookup();
		String[] UpdateStream = getUpdateStream();
		getUpdate();
		InsertUpdateMeta insertUpdateMeta = new InsertUpdateMeta();
		insertUpdateMeta.setTableName(TableName);
		insertUpdateMeta.setDatabaseMeta(databaseMeta);
		insertUpdateMeta.setKeyLookup(KeyLookup);
		insertUpdateMeta.setKeyCondition(KeyCondition);
		insertUpdateMeta.setKeyStream(KeyStream);
		insertUpdateMeta.setKeyStream2(KeyStream2);
		insertUpdateMeta.setUpdateLookup(UpdateLookup);
		insertUpdateMeta.setUpdateStream(UpdateStream);
		insertUpdateMeta.setCommitSize("1000");
		return insertUpdateMeta;
	}
	
	/**
	 * Source connection from the transform's origin data source, with connection pooling on;
	 * beginProcessing reuses this meta for all of its steps.
	 */
	private DatabaseMeta getDatabaseMeta(Transform transMeta){
		DataSource dataSource = transMeta.getFromDataSource();
		String DBName = dataSource.getDatabasename();
		String Hostname = dataSource.getHostname();
		String DBPort = dataSource.getDb_port();
		String Username = dataSource.getUsername();
		String Password = dataSource.getPassword();
		// oracle 数据库
		OracleDatabaseMeta oracleDatabaseMeta = new OracleDatabaseMeta();
		// 数据库连接元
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
	 * Uses only the key getters, so rows are deleted by employeeid alone.
	 */
	private DeleteMeta getDeleteMeta(DatabaseMeta databaseMeta){
		String TableName =  getTableName();
		String[] KeyLookup = getKeyLookup();
		String[] KeyCondition = getKeyCondition();
		String[] KeyStream = getKeyStream();
		String[] KeyStream2 = getKeyStream2();
		getUpdateLookup();
		getUpdateStream();
		getUpdate();
		DeleteMeta deleteMeta = new DeleteMeta();
		deleteMeta.setTableName(TableName);
		deleteMeta.setDatabaseMeta(databaseMeta);
		deleteMeta.setKeyLookup(KeyLookup);
		deleteMeta.setKeyCondition(KeyCondition);
		deleteMeta.setKeyStream(KeyStream);
		deleteMeta.setKeyStream2(KeyStream2);
		deleteMeta.setCommitSize("1000");
		return deleteMeta;
	}
	
	/**
	 * 以单步方式执行给定的步骤元
	 * @param meta
	 * @param inputRowSets
	 * @return
	 */
	private RowSet transExecute(StepMetaInterface meta,List<RowSet> inputRowSets){
		// Runs any single step meta over the given inputs with the same pattern as update. It
		// returns the step's error row set, or null when setup or init throws. A failure inside
		// the loop is printed and then thrown as an IllegalStateException.
		try{
		StepMeta stepMeta = new StepMeta();
		stepMeta.setStepID("execute");
		stepMeta.setName("execute");
		stepMeta.setStepMetaInterface(meta);
		StepMetaDataCombi combi = new StepMetaDataCombi();
		
		combi.stepname = stepMeta.getName();
		combi.copy = 1;
		combi.stepMeta = stepMeta;
		combi.meta =  stepMeta.getStepMetaInterface();	
		StepDataInterface data = combi.meta.getStepData();
		combi.data = data;
		TransMeta transMeta = new TransMeta();
		Trans trans = new Trans(transMeta);
		BaseStep step = (BaseStep)combi.meta.getStep(stepMeta,data,1,transMeta,trans);
		step.setInputRowSets(inputRowSets);		
		step.init(combi.meta,combi.data);
		try {
			while(step.processRow(combi.meta, combi.data)&&!step.isStopped()){};
		} catch (KettleException e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		} finally {
			step.dispose(combi.meta, combi.data);
		}
		if (step.getErrors() > 0) {
			throw new IllegalStateException("step " + stepMeta.getName() + " failed");
		}
		return step.getErrorRowSet();
		}catch(IllegalStateException e){
			throw e;
		}catch(Exception e){
			e.printStackTrace();
		}	
		return null;
	}
}
