/*
 * Runs one Insert/Update step by hand, outside a running transformation, and feeds it a single
 * prepared row. It initialises the Kettle environment, connects to an Oracle database, and builds
 * a table-input step description and an insert/update step description. Only the insert/update one
 * is wrapped in a StepMetaDataCombi, which is used to create its step data and its BaseStep. A
 * QueueRowSet holding one SALESID row, already marked done, is the step's only input, and
 * processRow is called until it returns false or the step stops. The table-input description takes
 * no part in the processing and appears again only in the hop built at the end.
 */
package org.pentaho.di.ui.spoon.trans;

import java.util.ArrayList;

import org.pentaho.di.core.KettleEnvironment;
import org.pentaho.di.core.QueueRowSet;
import org.pentaho.di.core.RowSet;
import org.pentaho.di.core.database.Database;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.database.OracleDatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.row.RowMeta;
import org.pentaho.di.core.row.RowMetaInterface;
import org.pentaho.di.core.row.ValueMeta;
import org.pentaho.di.core.row.ValueMetaInterface;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransHopMeta;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.BaseStep;
import org.pentaho.di.trans.step.StepDataInterface;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaDataCombi;
import org.pentaho.di.trans.steps.insertupdate.InsertUpdateMeta;
import org.pentaho.di.trans.steps.tableinput.TableInputMeta;

public class TestTableInput {
	
	/**
	   * 生成Trans，InputRowSet，打开connection，封装stepMeta,stepDataInterface,执行这个版本 
	   */
	public static void main(String[] args) throws KettleException{
		try{
			// The environment is initialised before any step or database metadata is used; a
			// failure is printed and rethrown, so the method stops.
			KettleEnvironment.init();
		}catch(KettleException e){
			e.printStackTrace();
			throw e;
		}
		//定义数据库连接
		OracleDatabaseMeta oracleDatabaseMeta = new OracleDatabaseMeta();
		DatabaseMeta databaseMeta = new DatabaseMeta(oracleDatabaseMeta);
		databaseMeta.setDBName("orcl");
		databaseMeta.setHostname("127.0.0.1");
		databaseMeta.setDBPort("1521");
		databaseMeta.setUsername("c##app_dev");
		databaseMeta.setPassword("PASSWORD_PLACEHOLDER");
		Database dataBase=new Database(databaseMeta);
		// Passing null connects without a partition id.
		dataBase.normalConnect(null);
		//获取连接
		dataBase.getConnection();
		try{
		//创建一个输入表类
		TableInputMeta tableInputMeta = new TableInputMeta();
	    //设置SQL语句
	    tableInputMeta.setSQL("select * from bms_sa_doc for update");
	   //用于tableInputMeta表类和数据库连接进行关联     
	    tableInputMeta.setDatabaseMeta(databaseMeta);
	    //设置行限制
	    tableInputMeta.setRowLimit("100");
	    //对tableInputMeta进行封装
	    StepMeta inputStep = new StepMeta();
	    // This step description is never given to the step that runs below; it is used again only
	    // as the source of the hop at the end.
	    inputStep.setStepID("Input");
	    inputStep.setName("input");
	    inputStep.setStepMetaInterface(tableInputMeta);
	    
	    
	    //创建一个插入/更新类,通过选择更新、插入的stepName获得StepDataInterface
	    InsertUpdateMeta insertUpdateMeta = new InsertUpdateMeta();
	    //指定要操作的表
	    insertUpdateMeta.setTableName("bms_sa_doc_0420");
	    //对数据库连接进行关联
	    insertUpdateMeta.setDatabaseMeta(databaseMeta);
	    //指定用于查找的表字段
	    insertUpdateMeta.setKeyLookup(new String[]{"SALESID"});
	    //指定=进行关联 
	    insertUpdateMeta.setKeyCondition(new String[] {"="});
	    //指定相应的字段进行关联
	    insertUpdateMeta.setKeyStream(new String[] {"SALESID"});
	    //Keystream2没值
	    insertUpdateMeta.setKeyStream2(new String[] {""});
	    // The single-element lookup, key and update arrays are parallel: index 0 pairs table
	    // column SALESID with stream field SALESID under "=", and the update flag true makes
	    // SALESID an updated field when a matching row exists.
	    insertUpdateMeta.setUpdateLookup(new String[]{"SALESID"});
	    insertUpdateMeta.setUpdateStream(new String[]{"SALESID"});
	    insertUpdateMeta.setUpdate(new Boolean[]{true});
	    //对插入/更新类进行封装
	    StepMeta outputStep = new StepMeta();
	    outputStep.setStepID("outPut");
	    outputStep.setName("outPut");
	    outputStep.setStepMetaInterface(insertUpdateMeta);
	    
	    //StepMetaDataCombi,构造了一个StepDataInterface
		StepMetaDataCombi combi = new StepMetaDataCombi();
		combi.stepname = outputStep.getName();
		// Copy number 1 matches the copy number passed to getStep below.
		combi.copy = 1;
		combi.stepMeta = outputStep;
		combi.meta = outputStep.getStepMetaInterface();
		//生成StepDataInterface
		StepDataInterface data = combi.meta.getStepData();
		combi.data = data;
		//生成TransMeta 
		 TransMeta transMeta= new TransMeta();
		 /**
		  * trans对象是实际的转换执行器的类，所有的转换元数据transformation metadata将被它执行
		  * 创建BaseStep和RowSet
		  */
		//生成一个Trans 
		Trans trans= new Trans(transMeta);
		/**
		 * Step（转换步骤）是负责处理Row（行数据）的一个单个逻辑单元transformation
		 * RowSet（行数据集合）是步骤(Step)间用于Row传输的存储内容
		 * 通过StepMetaInterface的getStep函数生成相应的step
		 */
		BaseStep step = (BaseStep) combi.meta.getStep(outputStep,data,1,transMeta,trans);
		/**初始化BaseStep的InputRowSet,就是在单独测试一个步骤时，放一部分测试数据
		 * RowSet是可以使数据在步骤(Step)间传输用的Row容器
		 */
		//定义一个行数据集合
		RowSet rowSet = new QueueRowSet();
		//定义行的元数据
		RowMetaInterface rowMetaInterface = new RowMeta();
		//定义字段值的元数据
		ValueMeta valueMeta = new ValueMeta();
		//设置字段的类型和名称
		valueMeta.setName("SALESID");
		valueMeta.setType(ValueMetaInterface.TYPE_INTEGER);
		//把字段的值的元数据加到行的元数据里面
		rowMetaInterface.addValueMeta(valueMeta);
		// The row layout has one integer field SALESID, so the value must be a Long; 100000L is
		// the only row the step will receive.
		rowSet.putRow(rowMetaInterface, new Object[]{100000L});
		// Marking the set done means that once the single row is read, no more rows come, so
		// processRow returns false and the loop below ends.
		rowSet.setDone();//结束rowSet
		ArrayList<RowSet> inputRowSets = new ArrayList<RowSet>();
		inputRowSets.add(rowSet);
		
		//设置输入
		step.setInputRowSets(inputRowSets);
		
		//初始化step 
		step.init(combi.meta,combi.data);
		
		//处理数据
		while(step.processRow(combi.meta, combi.data)) {
			// This check lets an error or an external stop end the loop even while processRow
			// still returns true.
			if(step.isStopped()) {
			break;
			}
		}
		step.dispose(combi.meta, combi.data);
		//对输入/输出关系表进行封装
		TransHopMeta transHopMeta = new TransHopMeta();
		// The hop records input as the upstream step of outPut.
		transHopMeta.setFromStep(inputStep);
		transHopMeta.setToStep(outputStep);
		transHopMeta.setEnabled(true);
		}finally{
			dataBase.disconnect();
		}
	}

	
}
