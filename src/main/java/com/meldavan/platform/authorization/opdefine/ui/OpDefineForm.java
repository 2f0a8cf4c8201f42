/*
 * Property form for one operation record. While opchname is edited, it keeps opcode filled from
 * that name, and it limits the group picker to groups of the chosen module.
 */
package com.meldavan.platform.authorization.opdefine.ui;

import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.ArrayList;
import java.util.List;

public class OpDefineForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	/**
	 * The model id is passed to the base class and also becomes the form's own id.
	 */
	public OpDefineForm(OpDefine opDefine, String modelid) {
		super(opDefine, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[0];
	}

	@Override
	public boolean getInitFlag() {
		return false;
	}


	@Override
	public void onValueChanged(String propertyName, Object value,
			Object oldValue) {
		// Each change to opchname is handed to setFirstCodeToColumn, which writes into opcode,
		// before the base class sees the change.
		if(propertyName.equals("opchname")){
			setFirstCodeToColumn(value,"opcode");
		}
		super.onValueChanged(propertyName, value, oldValue);
	}
	
	@Override
	public List<HighQuery> getPickerOtherWheres(String fieldName) {
		List<HighQuery> querylist = new ArrayList<HighQuery>();
		if(fieldName.equals("group.groupname_zh_cn")){
			//系统
			Module module = (Module)getPropertyValue("module");
			Long moduleid = module != null ? module.getModuleid() : null;
			// Only the group name picker gets this raw SQL condition, and only when the module has
			// an id. With moduleid 7 it reads {alias}.groupid in (select groupid from eot_group
			// where moduleid=7 ). Every other case uses the base class's conditions.
			if(module!=null&&module.getModuleid()!=null){
				String wheres = "{alias}.groupid  in" +
				" (select groupid from eot_group where moduleid="+
				moduleid+" ) "; 
				
				HighQuery query = new HighQuery();
				query.setProperties("sql_wheres");
				query.setValue1(wheres);
				query.setType("=");
				query.setClassType(Object.class);
				query.setSelect(true);
				querylist.add(query);
				return querylist;
			}
		}
		return super.getPickerOtherWheres(fieldName);
	}

}
