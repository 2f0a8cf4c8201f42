// Stand-in for Pentaho Kettle (PDI, not served by Maven Central): TransMeta, a transformation: its
// steps and hops. Building one in code works; reading one from .ktr XML (loadXML) is not part of
// the stand-in and fails with a KettleXMLException.
package org.pentaho.di.trans;

import java.util.ArrayList;
import java.util.List;

import org.pentaho.di.core.exception.KettleXMLException;
import org.pentaho.di.core.gui.OverwritePrompter;
import org.pentaho.di.core.variables.Variables;
import org.pentaho.di.repository.Repository;
import org.pentaho.di.trans.step.StepMeta;
import org.pentaho.metastore.api.IMetaStore;
import org.w3c.dom.Node;

public class TransMeta {

	private final List<StepMeta> steps = new ArrayList<StepMeta>();
	private final List<TransHopMeta> hops = new ArrayList<TransHopMeta>();
	private Repository repository;
	private IMetaStore metaStore;
	private String filename;
	private boolean changed;

	public TransMeta() {
	}

	public void loadXML(Node transnode, String fname, IMetaStore metaStore, Repository rep,
			boolean setInternalVariables, Variables parentVariableSpace, OverwritePrompter prompter)
			throws KettleXMLException {
		throw new KettleXMLException("Loading transformation " + fname
				+ " from XML is not supported by the Kettle stand-in; build the steps and hops in code");
	}

	public void addStep(StepMeta stepMeta) {
		steps.add(stepMeta);
		changed = true;
	}

	public List<StepMeta> getSteps() {
		return steps;
	}

	public void addTransHop(TransHopMeta hop) {
		hops.add(hop);
		changed = true;
	}

	public List<TransHopMeta> getTransHops() {
		return hops;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}

	public void setMetaStore(IMetaStore metaStore) {
		this.metaStore = metaStore;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFilename() {
		return filename;
	}

	public void clearChanged() {
		changed = false;
	}
}
