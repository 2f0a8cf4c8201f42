/*
 * Restores, saves and runs the advanced-query conditions of a form. Conditions are stored as JSON
 * in a file under a "temp" directory relative to the working directory, named after the table
 * form's id. Each entry point first reloads that file and writes every condition back into the
 * form object's matching HighQuery property. showDialog then shows the dialog, and onFinish
 * commits the form, rebuilds the query list, saves it and queries the table form. refresh and
 * getQueryList do the same rebuild without showing anything.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.beangenerater.EOTDynamicBean;
import com.meldavan.platform.common.simpleop.ui.SimpleOpQueryForm;
import com.meldavan.platform.common.simpleop.ui.SimpleOpTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.server.dao.EOTExample;
import com.meldavan.platform.util.EntityUtil;
import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.dialog.CloseAction;
import org.springframework.richclient.dialog.FormBackedDialogPage;
import org.springframework.richclient.dialog.TitledPageApplicationDialog;

/**
 * 高级查询
 */
public class HighQueryDialog extends TitledPageApplicationDialog {

	/**
	 * Form whose form object holds one HighQuery per queryable property; every method reads or
	 * writes conditions through it.
	 */
	private EOTForm form;

	/**
	 * Target of the query and source of the file name; it must be set, through the two-argument
	 * constructor or setTableForm, before any method that loads, saves or queries.
	 */
	private EOTTableForm tableForm;

	/**
	 * The dialog is disposed on close, so a new instance is needed for each display.
	 */
	public HighQueryDialog(EOTForm form)  {
		this.form=form;
		setCloseAction(CloseAction.DISPOSE);

		setDialogPage(new FormBackedDialogPage(form));
		setTitle(getMessage("QueryDialog.title"));
		setDescription(getMessage("QueryDialog.description"));
		setTitlePaneTitle(getMessage("QueryDialog.PaneTitle"));


	}

	public HighQueryDialog(EOTForm form, EOTTableForm tableForm) {
		this(form);
		this.tableForm = tableForm;
	}

	public EOTTableForm getTableForm() {
		return tableForm;
	}

	public void setTableForm(EOTTableForm tableForm) {
		this.tableForm = tableForm;
	}

	public EOTForm getForm() {
		return form;
	}

	public void setForm(EOTForm form) {
		this.form = form;
	}

	/**
	 * Returning false leaves the dialog open, which happens when the form cannot finish or the
	 * query list cannot be built.
	 */
	@Override
	protected boolean onFinish()   {
		// Commit first so the form object holds the values just edited before the conditions are
		// read from it.
		form.commit();
		Object formObject = form.getFormObject();
		boolean canFinish = form.canFinish();
		if (!canFinish)
			return false;
		EOTEntity entity = (EOTEntity) formObject;
		Map map = new HashMap();
		List<HighQuery> querylist= null;
		try {
			// Builds the conditions from the committed entity; the map is filled by the same call
			// and passed on to the save step.
			querylist = EntityUtil.getQueryList(entity, map);
		} catch (Exception e1) {
			e1.printStackTrace();
			return false;
		}
		// querylist is assigned twice, so the Runnable needs this final copy to capture it.
		final List<HighQuery> finalquerylist = querylist;

		// Saved before the query runs, so the next showDialog or refresh restores these conditions
		// even if the query fails.
		saveQueryPropertys(querylist, map);


		// 在事件队列中稍后执行查询。
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				tableForm.doQuery(finalquerylist);
			}
		});
		// The query was queued with invokeLater, so it runs after this event finishes and the
		// dialog has closed.
		return true;

	}

	/**
	 * Turns the conditions into an EOTExample and writes its first OR-ed criteria group as JSON,
	 * replacing any earlier file. Other criteria groups are not kept.
	 */
	protected void saveQueryPropertys(List<HighQuery> querylist, Map fieldMap) {
		EOTExample queryListToEotExample = EOTExample.queryListToEotExample(querylist, "", false);
		EOTExample.Criteria createCriteria = queryListToEotExample.getOredCriteria().get(0);

		// 存储查询条件。
		ObjectMapper mapper = new ObjectMapper(); // can reuse, share globally
		JsonFactory jsonFactory = new JsonFactory();
		try {
			File f = new File("temp");
			if (!f.exists())
				f.mkdirs();
			// For a table form id of "orders" the file is temp/orders_query.
			File file = new File(f, tableForm.getId() + "_query");
			JsonGenerator jsonGenerator = jsonFactory.createGenerator(file, JsonEncoding.UTF8);
			try {
				mapper.writeValue(jsonGenerator, createCriteria);
			} finally {
				jsonGenerator.close();
			}
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// Failures are printed and swallowed, so the previous file, if any, stays in use on
			// the next load.
			e.printStackTrace();
		}

	}

	/**
	 * Reads the saved criteria back as HighQuery objects. A missing file gives an empty list, and
	 * a read or parse failure gives whatever was collected before it, usually nothing.
	 */
	private List<HighQuery> loadQueryList() {
		List<HighQuery> querylist = new ArrayList<HighQuery>();
		ObjectMapper mapper = new ObjectMapper(); // can reuse, share globally
		JsonFactory jsonFactory = new JsonFactory();
		try {
			File f = new File("temp");
			if (!f.exists())
				f.mkdirs();
			File file = new File(f, tableForm.getId() + "_query");
			if (!file.exists())
				return querylist;

			EOTExample.Criteria createCriteria = mapper.readValue(file,
					EOTExample.Criteria.class);
			List<EOTExample.Criterion> allCriteria = createCriteria.getAllCriteria();
			for (int i = 0; i < allCriteria.size(); i++) {
				EOTExample.Criterion criterion = allCriteria.get(i);
				
				// Criteria without a first value are skipped and are not restored into the form.
				if(criterion.getValue()==null)
					continue;

				HighQuery highQuery = new HighQuery();
				highQuery.setProperties(criterion.getProperty());
				highQuery.setFieldname(criterion.getFieldname());

				highQuery.setType(criterion.getConditionType());
				// For "sql_wheres" criteria, the qtype holds the real condition type and replaces
				// the condition type set just above.
				if ("sql_wheres".equals(criterion.getConditionType())) {
					highQuery.setType(criterion.getQtype());
				}

				// Values come back as JSON made them; a date may arrive as a Long number of
				// milliseconds, which the callers turn back into a Date.
				highQuery.setValue1(criterion.getValue());
				highQuery.setValue2(criterion.getSecondValue());
				querylist.add(highQuery);

			}
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return querylist;
	}

	/**
	 * Writes the saved conditions into the form before calling super.showDialog, so the dialog
	 * opens with them filled in.
	 */
	@Override
	public void showDialog() {
		List<HighQuery> readQueryPropertys = null;
		readQueryPropertys = loadQueryList();

		Object formObject = form.getFormObject();

		BeanWrapperImpl beanWarpImp = new BeanWrapperImpl();
		beanWarpImp.setWrappedInstance(formObject);
		for (int i = 0; i < readQueryPropertys.size(); i++) {
			HighQuery highQuery = readQueryPropertys.get(i);

			// The field name wins over the property path when both exist.
			String properties = highQuery.getFieldname();
			if (properties == null) {
				properties = highQuery.getProperties();
			}
			if (properties == null)
				continue;
			// Strips the proxy prefix so that "$cglib_prop_name" becomes the bean property "name".
			properties = properties.replace("$cglib_prop_", "");

			HighQuery propertyValue = null;
			try {
				// The form object's property must hold a HighQuery, or the cast fails and the
				// catch below skips the property. A null holder is replaced with a fresh one.
				propertyValue = (HighQuery) beanWarpImp.getPropertyValue(properties);
				if (propertyValue == null) {
					propertyValue = new HighQuery();
				}
				propertyValue.setFieldname(highQuery.getFieldname());
				if (highQuery.getProperties() != null)
					propertyValue.setProperties(highQuery.getProperties());
				propertyValue.setType(highQuery.getType());

				if (propertyValue.getClassType() == Timestamp.class) {
					// Marks a date field the form settings require, which gets today's date when
					// no saved first value exists.
					boolean isExist = form.isFieldNecessaryInSetting(properties);
				

					if (highQuery.getValue1() instanceof Long) {
						// A saved Long of 0 becomes the Date at the epoch; a null second value
						// stays null.
						Date value1 = new Date((Long) highQuery.getValue1());
						Date value2=null;
						Long value2Millis=(Long) highQuery.getValue2();
						if(value2Millis!=null)
							value2 = new Date(value2Millis);
						if(isExist&&value1==null){
							value1=new Date();
							value2=new Date();
						}
						propertyValue.setValue1(value1);
						propertyValue.setValue2(value2);
					} else {
						Object value1=highQuery.getValue1();
						Object value2=highQuery.getValue2();
						// With a required field and no saved value, both range ends default to the
						// current time.
						if(isExist&&value1==null){
							value1=new Date();
							value2=new Date();
						}
						propertyValue.setValue1(value1);
						propertyValue.setValue2(value2);
					}
				} else {

					// 还原值。
					propertyValue.setValue1(highQuery.getValue1());
					propertyValue.setValue2(highQuery.getValue2());
				}
				// Marks the condition as active so the rebuilt query list includes it.
				propertyValue.setSelect(true);
			

			} catch (Exception e) {
				e.printStackTrace();
				// A failing property is skipped so the remaining conditions still load.
				continue;
			}
			
			// Set through the value model rather than the bean, so the form's bindings see the
			// change.
			form.getValueModel(properties).setValue(propertyValue);


		}

		super.showDialog();

	}
	
	//不显示对话框
	public void refresh() {
		// Same restore as showDialog, without showing the dialog and without the date defaults. It
		// then commits, saves and runs the query synchronously on the calling thread.
		List<HighQuery> readQueryPropertys = null;
		readQueryPropertys = loadQueryList();


		Object formObject = form.getFormObject();

		BeanWrapperImpl beanWarpImp = new BeanWrapperImpl();
		beanWarpImp.setWrappedInstance(formObject);

		for (int i = 0; i < readQueryPropertys.size(); i++) {
			HighQuery highQuery = readQueryPropertys.get(i);

			String properties = highQuery.getFieldname();
			if (properties == null) {
				properties = highQuery.getProperties();
			}
			
			if (properties == null)
				continue;
			
			properties = properties.replace("$cglib_prop_", "");

			HighQuery propertyValue = null;
			try {
				propertyValue = (HighQuery) beanWarpImp.getPropertyValue(properties);
				if (propertyValue == null) {
					propertyValue = new HighQuery();
				}
				propertyValue.setFieldname(highQuery.getFieldname());
				if (highQuery.getProperties() != null)
					propertyValue.setProperties(highQuery.getProperties());
				propertyValue.setType(highQuery.getType());

				if (propertyValue.getClassType() == Timestamp.class) {

					if (highQuery.getValue1() instanceof Long) {
						propertyValue.setValue1(new Date((Long) highQuery.getValue1()));
						// When value2 is null, the second value stays null.
						propertyValue.setValue2(highQuery.getValue2() == null ? null : new Date((Long) highQuery.getValue2()));
					} else {
						propertyValue.setValue1(highQuery.getValue1());
						propertyValue.setValue2(highQuery.getValue2());
					}
				} else {

					// 还原值。
					propertyValue.setValue1(highQuery.getValue1());
					propertyValue.setValue2(highQuery.getValue2());
				}
				propertyValue.setSelect(true);

			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}

			form.getValueModel(properties).setValue(propertyValue);


		}

		// Commit pushes the restored values into the form object before the query list is built
		// from it.
		form.commit();

		EOTEntity entity = (EOTEntity) formObject;
		Map map = new HashMap();
		List<HighQuery> querylist = null;
		try {
			querylist = EntityUtil.getQueryList(entity, map);
		} catch (Exception e1) {
			e1.printStackTrace();

		}

		saveQueryPropertys(querylist, map);


		// Runs at once rather than through invokeLater, then fits the column widths to the new
		// rows.
		tableForm.doQuery(querylist);
		tableForm.FitTableColumns(tableForm.getTable()); // 显示调整大小。
	
	}

	/**
	 * 返回查询列表。应该和refresh里的功能一样，只是少了查询。
	 */
	public List getQueryList() {
		// Same restore and rebuild as refresh, without saving or querying. It returns null if the
		// list cannot be built.
		List<HighQuery> readQueryPropertys = null;
		readQueryPropertys = loadQueryList();


		Object formObject = form.getFormObject();

		BeanWrapperImpl beanWarpImp = new BeanWrapperImpl();
		beanWarpImp.setWrappedInstance(formObject);

		for (int i = 0; i < readQueryPropertys.size(); i++) {
			HighQuery highQuery = readQueryPropertys.get(i);

			String properties = highQuery.getFieldname();
			if (properties == null) {
				properties = highQuery.getProperties();
			}
			
			if (properties == null)
				continue;
			
			properties = properties.replace("$cglib_prop_", "");

			HighQuery propertyValue = null;
			try {
				propertyValue = (HighQuery) beanWarpImp.getPropertyValue(properties);
				if (propertyValue == null) {
					propertyValue = new HighQuery();
				}
				propertyValue.setFieldname(highQuery.getFieldname());
				if (highQuery.getProperties() != null)
					propertyValue.setProperties(highQuery.getProperties());
				propertyValue.setType(highQuery.getType());

				if (propertyValue.getClassType() == Timestamp.class) {

					if (highQuery.getValue1() instanceof Long) {
						propertyValue.setValue1(new Date((Long) highQuery.getValue1()));
						propertyValue.setValue2(highQuery.getValue2() == null ? null : new Date((Long) highQuery.getValue2()));
					} else {
						propertyValue.setValue1(highQuery.getValue1());
						propertyValue.setValue2(highQuery.getValue2());
					}
				} else {

					// 还原值。
					propertyValue.setValue1(highQuery.getValue1());
					propertyValue.setValue2(highQuery.getValue2());
				}
				propertyValue.setSelect(true);

			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}

			form.getValueModel(properties).setValue(propertyValue);


		}

		form.commit();

		EOTEntity entity = (EOTEntity) formObject;
		Map map = new HashMap();
		List<HighQuery> querylist = null;
		try {
			querylist = EntityUtil.getQueryList(entity, map);
		} catch (Exception e1) {
			e1.printStackTrace();

		}

		return querylist;
	
	}
	
	@Override
	protected void initSpecialCommands() {
		super.initSpecialCommands();
	}

	/**
	 * Adds a "clear" command after the commands of the superclass; with two inherited members,
	 * clear lands at index 2.
	 */
	@Override
	protected Object[] getCommandGroupMembers() {
		Object[] commandGroupMembers = super.getCommandGroupMembers();
		ActionCommand clearCommand = new ActionCommand("clear") {

			@Override
			public void doExecuteCommand() {
				resetForm();

			}
		};

		// The array is an ActionCommand array, so every inherited member must be an ActionCommand
		// or the copy throws ArrayStoreException.
		Object[] commands = new ActionCommand[commandGroupMembers.length + 1];
		int i = 0;
		for (i = 0; i < commandGroupMembers.length; i++) {
			commands[i] = commandGroupMembers[i];
		}
		commands[i] = clearCommand; // 在高级查询框中添加清除按钮。
		return commands;
	}

	/**
	 * Resets the form, swaps in a fresh query bean for SimpleOp query forms, refills required date
	 * fields and re-enables editing.
	 */
	private void resetForm() {

		form.reset();

		Object formObject2 = form.getFormModel().getFormObject();

		if (form instanceof SimpleOpQueryForm) {
			SimpleOpQueryForm queryForm = (SimpleOpQueryForm) form;
			SimpleOpTableForm simpleTableForm = (SimpleOpTableForm) queryForm.getTableForm();
			EOTDynamicBean dynamicBean = simpleTableForm.createDynamicQueryBean();
			EOTEntity object = dynamicBean.getObject();
			// A fresh dynamic query bean from the table form replaces the reset object, and a deep
			// clone of it is kept as the temporary form object.
			form.getFormModel().setFormObject(object);

			try {
				form.setTmpFormObject(object.deepClone());
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		// Runs for every form type, after any bean swap, so required dates are set on the object
		// now in use.
		form.initNecessaryDateField();

		form.setEnabled(true);

	}
}
