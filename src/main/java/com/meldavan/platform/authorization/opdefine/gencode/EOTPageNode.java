/*
 * A Swing tree node that carries an EOTEntity next to the usual user object; the entity is held
 * separately and can be replaced through setEntity.
 */
package com.meldavan.platform.authorization.opdefine.gencode;

import com.meldavan.platform.base.EOTEntity;

import javax.swing.tree.DefaultMutableTreeNode;

public class EOTPageNode extends DefaultMutableTreeNode{
	private EOTEntity entity;

	public EOTEntity getEntity() {
		return entity;
	}

	public void setEntity(EOTEntity entity) {
		this.entity = entity;
	}

	public EOTPageNode(EOTEntity entity,Object userObject) {
		super(userObject);
		this.entity = entity;
	}

}
