/*
 * Background thread that uploads initial lot pictures in one pass. It asks the server for picture
 * entries and looks for each picId.jpg in a fixed local folder. It then resolves the lot id from
 * the goods id and lot number with an SQL query run through the table form, and uploads the file
 * against that lot. Each success and failure is appended to the ProcessFrameForInit. The pass is
 * followed by a one-minute sleep, after which run returns.
 */
package com.meldavan.platform.electron.ui;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.file.UploadUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintOrderForInitThread extends Thread {

	/**
	 * The table form's initPic checks this flag to avoid a second start. run sets it to true, and
	 * only setIsrunning changes it back.
	 */
	boolean isRunning = false;
	ProcessFrameForInit processFrameForInit = null;
	EOTTableForm tableForm = null;

	public PrintOrderForInitThread(EOTTableForm tableForm,ProcessFrameForInit process) {
		this.tableForm = tableForm;
		this.processFrameForInit = process;
	}

	public void setIsrunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	@Override
	public void run() {
		processFrameForInit.appendMessage("开始自动上传");
		isRunning = true;
		// There is no loop: one pass and one minute's pause, then the thread ends.
		try {
			printorder();
			Thread.sleep(60 * 1000);
		} catch (Exception e) {
			// An exception from the pass, such as a failed request or a missing map key, shows
			// only its message, and the minute's pause still follows.
			processFrameForInit.appendMessage(e.getMessage());
			try {
				Thread.sleep(60 * 1000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		// This only sets the thread's own interrupt flag just before run returns.
		if (!isRunning) {
			this.interrupt();
		}
	}

	public void interrupt() {
		super.interrupt();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void printorder() throws Exception {

		// Pictures come from this fixed folder, not from the path saved by the chooseFile command.
		String directory = "F://TP//yjtp//0";
		if (ObjectHelper.isNULL(directory)) {
			throw new Exception("文件路径不存在，请先设置文件路径");
			
		}
		List<Map> list = new ArrayList<Map>();
		final EotElectronFilesTableForm electronFilesTableForm = (EotElectronFilesTableForm) tableForm;

		Courier reqCourier = new Courier();
		EOTReqHelper reqHelper = new EOTReqHelper();
		// The reply's data entry is cast to a list of maps, and each map must hold picId,
		// waregoodsid and lotno.
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver",
				"lotNumber_getSkPicInfo");

		Map<String, Object> paramMap = respCourier.getParamMap();
		list = (List<Map>) paramMap.get("data");

		for (Map map : list) {
			// A missing key makes toString throw, which ends the whole pass through the catch in
			// run.
			String picId = map.get("picId").toString();
			//获取对应信息
			String waregoodsid=map.get("waregoodsid").toString();
			String lotno=map.get("lotno").toString();
			// For example, picId 1024 resolves to 1024.jpg inside the folder.
			File readfile = new File(directory+File.separator+picId+".jpg");
			if(!readfile.exists()){
				processFrameForInit.appendMessage("【" + picId + "】" + "上传失败，文件不存在");
				continue;
			}
			// An entry whose name matches a directory is skipped without any message.
			if (!readfile.isDirectory()) {
				if (readfile.length() == 0) {
					SimpleDateFormat myFmt = new SimpleDateFormat(
							"yyyy年MM月dd日 HH时mm分ss秒");
					myFmt.format(new Date());
					processFrameForInit.appendMessage("【" + picId + "】" + "上传失败，文件大小为0"
							);
					continue;
				}
				// A picture whose goods id and lot number match no lot is reported and skipped.
				String lotid = getFileParams(waregoodsid,lotno);
				if(ObjectHelper.isNULL(lotid)){
					SimpleDateFormat myFmt = new SimpleDateFormat(
							"yyyy年MM月dd日 HH时mm分ss秒");
					myFmt.format(new Date());
					processFrameForInit.appendMessage("【" + picId + "】" + "上传失败，获取批号ID失败"
							);
					continue;
				}
				// The call passes the category lotNumber, an empty string, the lot id and the
				// current user's employee id. A false result is reported, and the loop moves on to
				// the next entry.
				if (!UploadUtil.uploadFile(readfile, "lotNumber", "",
						lotid, ClientUserinfo.getInstance()
								.getUser().getEmployeeId() )) {
					processFrameForInit.appendMessage("【" + picId + "】" + "上传失败");
					continue;
				}
				processFrameForInit.appendMessage("【" + picId + "】" + "上传成功");
			}
		}
	}
	
	/**
	 * Returns the lotid of the first result row, or null when the query finds no row.
	 */
	private String getFileParams(String waregoodsid, String lotno) {
		
		final EotElectronFilesTableForm electronFilesTableForm = (EotElectronFilesTableForm) tableForm;
		// 单引号转义，防止拼接SQL被注入
		String sql  = "select b.lotid\n"
				+"  from tpl_goods a, wms_goods_lot b\n"
				+" where a.waregoodsid = b.goodsid\n"
				+"   and a.goodsownid = '"+waregoodsid.trim().replace("'", "''")+"'\n"
				+"and b.lotno='"+lotno.trim().replace("'", "''")+"'\n";
		// The values are inlined into the SQL text, so an empty parameter map is passed.
		List lotlist =  electronFilesTableForm.doQueryOnClient(
				EOTConstant.QUERY_STRING_TYPE_SQL, sql, new HashMap(), null);
		if(lotlist != null && lotlist.size() > 0){
			EOTMap eotMap = (EOTMap)lotlist.get(0);
			return eotMap.getString("lotid");
		}else{
			return null;
		}
	}

}
