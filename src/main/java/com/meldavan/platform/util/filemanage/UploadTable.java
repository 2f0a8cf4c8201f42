/*
 * Table of upload entities backed by an EOTDataStore that mirrors the table's final event list.
 * Initial rows come from the data store. doQuery fetches entities from the
 * "opfile_findByQueryObject" service and replaces the contents of both lists. doSave sends
 * entities whose db status is not 1 to "opfile_saveOpfile" and swaps each returned entity into
 * both lists by matching temporary id. The selection helpers map selected rows to model elements.
 */
package com.meldavan.platform.util.filemanage;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.table.support.EOTAbstractObjectTable;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

public class UploadTable extends EOTAbstractObjectTable {

	Logger logger = LoggerFactory.getLogger(EOTTableForm.class);

	private EOTDataStore dataStore;

	public EOTDataStore getDataStore() {
		return dataStore;
	}

	public void setDataStore(EOTDataStore dataStore) {
		this.dataStore = dataStore;
	}

	/**
	 * Owner for the message dialogs that doSave shows.
	 */
	protected JDialog jdialog;

	public UploadTable(String modelId, EOTDataStore source, String[] columnPropertyNames, JDialog jdialog) {
		super(modelId, columnPropertyNames);
		this.jdialog = jdialog;

		this.dataStore = source;
	}

	protected EOTGlazedTableModel createTableModel(EventList eventList) {
		EOTGlazedTableModel model = super.createTableModel(eventList);
		model.isCellEditable(1, 1);
		return model;
	}

	protected Object[] getDefaultInitialData() {
		return dataStore.getAllDatas();
	}

	protected void doSave() {
		List<EOTEntity> list = new ArrayList<EOTEntity>();
		// Entities with db status 1 are skipped and every other entity is sent.
		EOTEntity[] entitys = this.dataStore.getAllDatas();
		for (int i = 0; i < entitys.length; i++) {
			if (entitys[i].getDbStatus() != EOTConstant.DBSTATUS_SAVED.intValue()) {
				list.add(entitys[i]);
			}
		}
		// With nothing to send it shows a message and returns, so entitys[0] below is only read
		// when there is at least one entity.
		if (list.size() <= 0) {
			MessageDialog dialog = new MessageDialog("提示", jdialog, "没有需要保存的数据");
			dialog.showDialog();
			return;
		}
		// 将修改了的实体对象提交给服务器端更新
		Courier courier = new Courier();
		// The element class comes from the first entity, so all entities are sent as that class.
		courier.addList("entitys", list, entitys[0].getClass());

		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "opfile_saveOpfile");
		Map paramMap = respCourier.getParamMap();
		String result = (String) paramMap.get("result");
		String message = (String) paramMap.get("message");

		// The server's message is itself a message key, resolved here; the result value is not
		// checked before the dialog shows.
		MessageDialog dialog = new MessageDialog(getMessage("Warm_prompt"), jdialog, getMessage(message));
		dialog.showDialog();
		list = (List) respCourier.getParamMap().get("entitys");
		for (int i = 0; i < list.size(); i++) {
			EOTEntity entity = list.get(i);

			Long tmpid = entity.getEot_tmpid();
			for (int j = 0; j < this.getFinalEventList().size(); j++) {
				EOTEntity tmpentity = (EOTEntity) this.getFinalEventList().get(j);

				// Only entities the server returned with eot_result 0 are swapped in; a returned
				// entity with tmpid 7 replaces the row whose tmpid is 7.
				if (entity.getEot_result() == 0 && tmpid.equals(tmpentity.getEot_tmpid())) {
					// Removing then adding at the same index keeps the row at its position.
					this.getFinalEventList().remove(j);
					this.getFinalEventList().add(j, entity);
					int status = entity.getDbStatus();
					System.out.println(status);
					break;
				}
			}

			for (int k = 0; k < this.dataStore.getAllDatas().length; k++) {
				EOTEntity tmpentity = this.dataStore.getAllDatas()[k];

				if (entity.getEot_result() == 0 && tmpid.longValue() == tmpentity.getEot_tmpid()) {
					// The store is updated too, so it stays aligned with the event list.
					this.dataStore.replace(tmpentity, entity);
					break;
				}
			}

		}
	}

	public void doQuery(List<HighQuery> querylist) {
		// 向服务器端发送请求，请求中包含 HighQuery对象列表
		Courier courier = new Courier();
		courier.addList("querylist", querylist, HighQuery.class);

		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "opfile_findByQueryObject");
		respCourier.getParamMap(); 
		List<EOTEntity> list = (List<EOTEntity>) respCourier.getParamMap().get("entitys");
		// 更新界面数据
		updateUIAfterQuery(list);
	}

	/**
	 * 将查询后得到的新数据列表更新到界面
	 * 
	 * @param list
	 */
	public void updateUIAfterQuery(List<EOTEntity> list) {
		// Both lists are cleared together; a null or empty result leaves the table and the store
		// empty.
		getFinalEventList().clear();
		getDataStore().clear();

		if (list != null && list.size() > 0) {
			getFinalEventList().addAll(list);
			getDataStore().addAll(list);
		}
	}

	public Object getSelectedModel() {
		// Requires at least one selected row, since it reads index 0 of the selection array.
		return getSelectedModels()[0];
	}

	public Object[] getSelectedModels() {
		int[] selected = getTable().getSelectedRows();
		Object[] objs = new Object[selected.length];
		// Builds the result in the order the rows are selected in the table.
		for (int i = 0; i < selected.length; i++) {
			objs[i] = getTableModel().getElementAt(selected[i]);
		}
		return objs;
	}

	@Override
	public void handleUpdatedObject(Object object) {
		// Re-setting the element at its own index tells the list the row changed; objects not in
		// the list are ignored.
		int index = getFinalEventList().indexOf(object);
		if (index >= 0) {
			getFinalEventList().set(index, object);
		}
	}

	@Override
	public void handleDeletedObject(Object object) {
		super.handleDeletedObject(object);
	}
}
