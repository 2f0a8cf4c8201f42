/*
 * Builds and starts a three-step transformation: a table input reading bms_sa_dtl, then an
 * insert/update into bms_sa_dtl_test, then a second insert/update into bms_sa_doc_test, chained by
 * two hops. startTrans initialises the environment, creates execution configurations, parses a
 * .ktr file into a DOM root and assembles a DelegatingMetaStore. The flag test then chooses
 * between loading the transformation from that XML and building it in code. Each step gets its own
 * DatabaseMeta from createDatabaseMeta, which wraps a newly configured OracleDatabaseMeta. The
 * finished TransMeta goes to a Trans, which prepares the step threads and starts them, and the
 * method does not wait for them to finish.
 */
package org.pentaho.di.ui.spoon.trans;

import java.util.Properties;

import org.pentaho.di.core.KettleEnvironment;
import org.pentaho.di.core.database.DatabaseMeta;
import org.pentaho.di.core.database.OracleDatabaseMeta;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.core.exception.KettleXMLException;
import org.pentaho.di.core.gui.OverwritePrompter;
import org.pentaho.di.core.variables.Variables;
import org.pentaho.di.core.xml.XMLHandler;
import org.pentaho.di.i18n.BaseMessages;
import org.pentaho.di.job.JobExecutionConfiguration;
import org.pentaho.di.metastore.MetaStoreConst;
import org.pentaho.di.repository.Repository;
import org.pentaho.di.trans.Trans;
import org.pentaho.di.trans.TransExecutionConfiguration;
import org.pentaho.di.trans.TransHopMeta;
import org.pentaho.di.trans.TransMeta;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.steps.insertupdate.InsertUpdateMeta;
import org.pentaho.di.trans.steps.tableinput.TableInputMeta;
import org.pentaho.metastore.api.IMetaStore;
import org.pentaho.metastore.api.exceptions.MetaStoreException;
import org.pentaho.metastore.stores.delegate.DelegatingMetaStore;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class TestTrans {

	/**
	 * The text is looked up at class load from the message bundle of TestTrans's package.
	 */
	public static final String STRING_TRANSFORMATIONS = BaseMessages.getString(TestTrans.class,
			"Spoon.STRING_TRANSFORMATIONS");
	
	/**
	 * Each configuration is created fresh by startTrans with metric gathering switched on.
	 */
	private TransExecutionConfiguration transExecutionConfiguration;
	private TransExecutionConfiguration transPreviewExecutionConfiguration;
	private TransExecutionConfiguration transDebugExecutionConfiguration;
	
	private JobExecutionConfiguration jobExecutionConfiguration;
	
	public static void main(String[] args) throws KettleException{
		TestTrans t = new TestTrans();
		t.startTrans();
	}
	
	public void startTrans() throws KettleException {
		try{
			KettleEnvironment.init();
		}catch(KettleException e){
			e.printStackTrace();
			throw e;
		}
		
		transExecutionConfiguration = new TransExecutionConfiguration();
		transExecutionConfiguration.setGatheringMetrics( true );
		
		transPreviewExecutionConfiguration = new TransExecutionConfiguration();
		transPreviewExecutionConfiguration.setGatheringMetrics( true );
		
		transDebugExecutionConfiguration = new TransExecutionConfiguration();
		transDebugExecutionConfiguration.setGatheringMetrics( true );
		
		jobExecutionConfiguration = new JobExecutionConfiguration();
		// Even when the steps are built in code, this file is still parsed and is later recorded
		// as the transformation's filename.
		String filename = "E:\\360Downloads\\pdi-ce-4.4.0-stable\\data-integration\\Test002.ktr";
		
		//-----------------------------------------------------------------
		//从kettle文件打开
		//-----------------------------------------------------------------
		Node root=null;
		// rep stays null, so the repository branch below is skipped and the transformation has no
		// repository.
		Repository rep=null;
		try {
			// A parse failure is only printed and leaves root null, and loadXML would then receive
			// a null node.
			Document document = XMLHandler.loadXMLFile(filename);
			root = document.getDocumentElement();
		} catch (KettleXMLException e) {
			e.printStackTrace();
		}
		
		DelegatingMetaStore metaStore = new DelegatingMetaStore();
		try {
  		 // The local metastore is registered and made active; if a repository were present, its
  		 // metastore would be inserted at position 0 and made active instead.
  		 IMetaStore localMetaStore = MetaStoreConst.openLocalPentahoMetaStore();
  		 metaStore.addMetaStore(localMetaStore);
  		 metaStore.setActiveMetaStoreName(localMetaStore.getName());
  		 if(rep!=null){
  			 metaStore.addMetaStore(0,rep.getMetaStore());
  		   metaStore.setActiveMetaStoreName(rep.getMetaStore().getName());
  		 }
  	  } catch (MetaStoreException e) {
  		  e.printStackTrace();
  	  }
		
		TransMeta transMeta = new TransMeta();
		
		// With test true, loadXML is skipped and the three steps are built in code.
		boolean test =true;
		
		if(!test){
			// The prompter prints the remember text and answers false to every overwrite question.
			transMeta.loadXML(root,filename ,metaStore, rep, true, new Variables(), new OverwritePrompter() {
				
				@Override
				public boolean overwritePrompt(String message, String rememberText, String rememberPropertyName) {
					System.out.println(rememberText);
					return false;
				}
			});
		}else{
			{
				StepMeta inputStep = new StepMeta();
				inputStep.setStepID("Input");
				inputStep.setName("input");
				inputStep.setStepMetaInterface(createInputTransMeta());
				
				StepMeta outputStep = new StepMeta();
				outputStep.setStepMetaInterface(createOutputTransMeta());
				outputStep.setStepID("Output");
			  outputStep.setName("output");
			  
			  StepMeta docOutputStep = new StepMeta();
				docOutputStep.setStepMetaInterface(createDocOutputTransMeta());
				docOutputStep.setStepID("OutputDoc");
			  docOutputStep.setName("outputdoc");
			  
			  TransHopMeta hop = new TransHopMeta();
			  // The two hops chain input to output and output to outputdoc, so rows read by the
			  // table input pass through both insert/update steps in turn.
			  hop.setFromStep(inputStep);
			  hop.setToStep(outputStep);
			  hop.setEnabled();
			  transMeta.addTransHop(hop);
			  
			  TransHopMeta docOutputHop = new TransHopMeta();
			  docOutputHop.setFromStep(outputStep);
			  docOutputHop.setToStep(docOutputStep);
			  docOutputHop.setEnabled();
			  transMeta.addTransHop(docOutputHop);
			  
			  transMeta.addStep(inputStep);
			  transMeta.addStep(outputStep);
			  transMeta.addStep(docOutputStep);
			  
			}
		}
		
    transMeta.setRepository(rep);
    transMeta.setMetaStore(metaStore);
    // clearChanged marks the assembled metadata as unmodified after the steps and hops were added.
    transMeta.clearChanged();
    transMeta.setFilename(filename);
		
    Trans trans = new Trans(transMeta);
    trans.setTransMeta(transMeta);
    // prepareExecution must run before startThreads; null is passed for the arguments.
    trans.prepareExecution(null);
    // startThreads returns as soon as the step threads are launched, so the Trans is printed while
    // they may still be running.
    trans.startThreads();
    System.out.println(trans);
    
	}

	
	/**
	 * Targets bms_sa_dtl_test, keyed on salesdtlid: index 0 of the parallel arrays matches table
	 * column salesdtlid to stream field salesdtlid with "=", keyStream2 is empty because "=" needs
	 * no second value, and salesdtlid is the one updated field.
	 */
	private InsertUpdateMeta createOutputTransMeta() {
		InsertUpdateMeta outputMeta = new InsertUpdateMeta();
		DatabaseMeta databaseMeta = this.createDatabaseMeta();
		outputMeta.setDatabaseMeta(databaseMeta);
		outputMeta.setTableName("bms_sa_dtl_test");
		outputMeta.setKeyLookup(new String[]{"salesdtlid"});
		outputMeta.setKeyStream(new String[]{"salesdtlid"});
		outputMeta.setKeyCondition(new String[] {"="});
		outputMeta.setKeyStream2(new String[] {""});
		
		outputMeta.setUpdateLookup(new String[]{"salesdtlid"});
		outputMeta.setUpdateStream(new String[]{"salesdtlid"});
		outputMeta.setUpdate(new Boolean[]{true});
		return outputMeta;
	}
	
	/**
	 * Uses the same array layout as createOutputTransMeta, with bms_sa_doc_test as the target and
	 * salesid as both the key and the updated field.
	 */
	private InsertUpdateMeta createDocOutputTransMeta() {
		InsertUpdateMeta outputMeta = new InsertUpdateMeta();
		DatabaseMeta databaseMeta = this.createDatabaseMeta();
		outputMeta.setDatabaseMeta(databaseMeta);
		outputMeta.setTableName("bms_sa_doc_test");
		outputMeta.setKeyLookup(new String[]{"salesid"});
		outputMeta.setKeyStream(new String[]{"salesid"});
		outputMeta.setKeyCondition(new String[] {"="});
		outputMeta.setKeyStream2(new String[] {""});
		
		outputMeta.setUpdateLookup(new String[]{"salesid"});
		outputMeta.setUpdateStream(new String[]{"salesid"});
		outputMeta.setUpdate(new Boolean[]{true});
		return outputMeta;
	}
	
	/**
	 * The query selects every column of bms_sa_dtl, and each call builds its own DatabaseMeta.
	 */
	private TableInputMeta createInputTransMeta() {
		TableInputMeta inputMeta = new TableInputMeta();
		inputMeta.setSQL("select * from bms_sa_dtl");
		DatabaseMeta databaseMeta = this.createDatabaseMeta();
		inputMeta.setDatabaseMeta(databaseMeta);
		return inputMeta;
	}
	
	/**
	 * Each call returns a separate DatabaseMeta around a new OracleDatabaseMeta, so the three
	 * steps never share one connection-metadata object.
	 */
	private DatabaseMeta createDatabaseMeta(){
		DatabaseMeta databaseMeta = new DatabaseMeta();
		OracleDatabaseMeta d = createOracleDatabaseMeta();
		databaseMeta.setDatabaseInterface(d);
		return databaseMeta;
	}

	private OracleDatabaseMeta createOracleDatabaseMeta() {
		OracleDatabaseMeta d = new OracleDatabaseMeta ();
		d.setPluginId("ORACLE");
		d.setPluginName("Oracle");
		d.setDisplayName("APPDB");
		d.setHostname("192.168.1.106");

	  d.setUsername("c##app_user");
		d.setPassword("PASSWORD_PLACEHOLDER");
	
	  d.setDatabaseName("orcl");
	  // The port is supplied only through the PORT_NUMBER attribute, and the "N" flags switch off
	  // pooling, forced identifier case, field quoting, clustering and boolean type support.
	  Properties p = new Properties();
	  p.setProperty("USE_POOLING", "N");
		p.setProperty("FORCE_IDENTIFIERS_TO_LOWERCASE", "N");
		p.setProperty("QUOTE_ALL_FIELDS", "N");
		p.setProperty("IS_CLUSTERED", "N");
		p.setProperty("SUPPORTS_BOOLEAN_DATA_TYPE", "N");
		p.setProperty("FORCE_IDENTIFIERS_TO_UPPERCASE", "N");
		p.setProperty("PORT_NUMBER", "1521");
		d.setAttributes(p);
		return d;
	}
}
