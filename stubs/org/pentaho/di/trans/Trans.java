// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): Trans, runs a TransMeta.
// prepareExecution creates each step, links the steps of every enabled hop by a row set and
// initialises them (failing if one cannot start, for example without a database connection).
// startThreads then runs the steps on one background thread, one after another in hop order, each
// until its input is used up; as the row sets hold any number of rows this does the same database
// work as Kettle's thread per step. A step that fails stops the run, and the steps after it do not
// run. Trans also serves as the owner object that standalone steps are created with.
package org.pentaho.di.trans;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.pentaho.di.core.QueueRowSet;
import org.pentaho.di.core.RowSet;
import org.pentaho.di.core.exception.KettleException;
import org.pentaho.di.trans.step.BaseStep;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.di.trans.step.StepMetaDataCombi;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Trans {

	private static final Logger log = LoggerFactory.getLogger(Trans.class);

	private TransMeta transMeta;
	private List<StepMetaDataCombi> steps;
	private volatile boolean finished;
	private volatile int errors;

	public Trans(TransMeta transMeta) {
		this.transMeta = transMeta;
	}

	public void setTransMeta(TransMeta transMeta) {
		this.transMeta = transMeta;
	}

	public TransMeta getTransMeta() {
		return transMeta;
	}

	public void prepareExecution(String[] arguments) throws KettleException {
		Map<StepMeta, StepMetaDataCombi> byMeta = new LinkedHashMap<StepMeta, StepMetaDataCombi>();
		for (StepMeta stepMeta : hopOrder()) {
			StepMetaDataCombi combi = new StepMetaDataCombi();
			combi.stepMeta = stepMeta;
			combi.stepname = stepMeta.getName();
			combi.copy = 0;
			combi.meta = stepMeta.getStepMetaInterface();
			if (combi.meta == null) {
				throw new KettleException("Step [" + stepMeta.getName() + "] has no step settings");
			}
			combi.data = combi.meta.getStepData();
			combi.step = combi.meta.getStep(stepMeta, combi.data, 0, transMeta, this);
			byMeta.put(stepMeta, combi);
		}
		for (TransHopMeta hop : transMeta.getTransHops()) {
			StepMetaDataCombi from = byMeta.get(hop.getFromStep());
			StepMetaDataCombi to = byMeta.get(hop.getToStep());
			if (!hop.isEnabled() || from == null || to == null) {
				continue;
			}
			RowSet rowSet = new QueueRowSet();
			((BaseStep) from.step).getOutputRowSets().add(rowSet);
			((BaseStep) to.step).getInputRowSets().add(rowSet);
		}
		steps = new ArrayList<StepMetaDataCombi>(byMeta.values());
		for (StepMetaDataCombi combi : steps) {
			if (!combi.step.init(combi.meta, combi.data)) {
				for (StepMetaDataCombi c : steps) {
					c.step.dispose(c.meta, c.data);
				}
				throw new KettleException("Step [" + combi.stepname + "] failed to initialize, the transformation cannot run");
			}
		}
	}

	public void startThreads() throws KettleException {
		if (steps == null) {
			throw new KettleException("prepareExecution must be called before startThreads");
		}
		finished = false;
		Thread runner = new Thread(new Runnable() {
			public void run() {
				runSteps();
			}
		}, "Trans " + (transMeta.getFilename() == null ? "" : transMeta.getFilename()));
		runner.setDaemon(true);
		runner.start();
	}

	private void runSteps() {
		try {
			for (StepMetaDataCombi combi : steps) {
				BaseStep step = (BaseStep) combi.step;
				if (errors == 0) {
					try {
						while (step.processRow(combi.meta, combi.data) && !step.isStopped()) {
						}
					} catch (KettleException e) {
						errors++;
						log.error("Step [" + combi.stepname + "] failed, stopping the transformation", e);
						step.stopAll();
					}
				}
				step.setOutputDone();
				step.dispose(combi.meta, combi.data);
			}
		} finally {
			finished = true;
		}
	}

	/** Steps that no enabled hop leads to come first, each step after the ones that feed it. */
	private List<StepMeta> hopOrder() throws KettleException {
		List<StepMeta> remaining = new ArrayList<StepMeta>(transMeta.getSteps());
		List<StepMeta> ordered = new ArrayList<StepMeta>();
		while (!remaining.isEmpty()) {
			StepMeta next = null;
			for (StepMeta candidate : remaining) {
				boolean fed = false;
				for (TransHopMeta hop : transMeta.getTransHops()) {
					if (hop.isEnabled() && hop.getToStep() == candidate && remaining.contains(hop.getFromStep())) {
						fed = true;
						break;
					}
				}
				if (!fed) {
					next = candidate;
					break;
				}
			}
			if (next == null) {
				throw new KettleException("The hops of the transformation form a loop");
			}
			remaining.remove(next);
			ordered.add(next);
		}
		return ordered;
	}

	public String toString() {
		return "Trans[" + (transMeta.getFilename() == null ? "" : transMeta.getFilename()) + "]"
				+ (finished ? " finished, " + errors + " error(s)" : "");
	}
}
