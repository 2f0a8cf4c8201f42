package com.meldavan.platform.util.filemanage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.efilesLink.domain.EfilesLink;
import com.meldavan.platform.common.efilesOp.domain.EfilesOp;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.util.file.DownloadUtil;
import com.meldavan.platform.util.file.UploadUtil;
import com.meldavan.platform.util.filemanage.domain.Opfile;

/**
 * Electronic files through the wire: a screen activated for files (ActivatefileListener, the table popup's
 * hasFiles), file links, and a record's files attached through the *.mvc upload, listed as FileManageTable lists
 * them, downloaded from the file server (DownloadUtil) and deleted.
 */
public class FilesWireTest extends ScreenWire {

	private static final String MAPPER = "com.meldavan.platform.mybatis.SystemMapper";

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void activatedScreenAnswersThatItHoldsFiles() {
		EfilesOp efilesOp = new EfilesOp();
		efilesOp.setUseefiles(1L);
		efilesOp.setOpenname("sysDdl");
		efilesOp.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		Map<String, Object> reply = command("efilesOp_saveEfilesOp", null, efilesOp);
		assertEquals("success", reply.get("result"));
		List<?> rows = query("efilesOp", "openname", "sysDdl");
		assertEquals(1, rows.size());
		assertEquals(Long.valueOf(1), ((EfilesOp) rows.get(0)).getUseefiles());
	}

	@Test
	public void fileLinkIsSavedEditedAndDeleted() {
		EfilesLink link = new EfilesLink();
		link.setOpenname("roleView");
		link.setToopenname("sysDdlView");
		link.setClassname("合同");
		link.setDbStatus(EOTConstant.DBSTATUS_NEW);
		EfilesLink saved = (EfilesLink) savedRows(save("efilesLink", link)).get(0);
		assertNotNull(saved.getLinkid());

		saved.setMemo("改");
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("efilesLink", saved).get("result"));
		assertEquals("改", ((EfilesLink) query("efilesLink", "linkid", saved.getLinkid()).get(0)).getMemo());

		saved.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("efilesLink", saved).get("result"));
		assertTrue(query("efilesLink", "linkid", saved.getLinkid()).isEmpty());
	}

	@Test
	public void recordFileIsUploadedListedDownloadedAndDeleted() throws Exception {
		File local = new File("test-upload/合同.txt");
		local.getParentFile().mkdirs();
		Files.write(local.toPath(), "第一版".getBytes(StandardCharsets.UTF_8));
		String serverPath = "电子档案管理" + File.separator + "sysDdl" + File.separator + "7";

		UploadUtil.uploadFile(local, "sysDdl", serverPath, "7", 1L);
		List<?> files = recordFiles("sysDdl", "7");
		assertEquals(1, files.size());
		Opfile opfile = (Opfile) files.get(0);
		assertEquals("合同.txt", opfile.getFilename());
		assertEquals(serverPath, opfile.getServerPath());

		// the same name again replaces the stored file and keeps one row
		Files.write(local.toPath(), "第二版".getBytes(StandardCharsets.UTF_8));
		UploadUtil.uploadFile(local, "sysDdl", serverPath, "7", 1L);
		assertEquals(1, recordFiles("sysDdl", "7").size());

		assertEquals(0, DownloadUtil.downLoad("test-download", opfile.getServerPath(), opfile.getFilename()));
		assertArrayEquals(Files.readAllBytes(local.toPath()),
				Files.readAllBytes(new File("test-download/" + serverPath + "/合同.txt").toPath()));
		assertEquals(-1, DownloadUtil.downLoad("test-download", serverPath, "没有.txt"));

		opfile.setDbStatus(EOTConstant.DBSTATUS_DELETE);
		assertEquals("success", save("opfile", opfile).get("result"));
		assertTrue(recordFiles("sysDdl", "7").isEmpty());
	}

	@Test
	public void savedFilePathTakesTheServersSeparator() {
		Opfile opfile = new Opfile();
		opfile.setOpenname("roleView");
		opfile.setPkid("3");
		opfile.setFilename("章程.pdf");
		opfile.setServerPath("电子档案管理/roleView\\3");
		opfile.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<EOTEntity>(Arrays.asList(opfile)), Opfile.class);
		assertEquals("success", post("opfile_saveOpfile", courier).getParamMap().get("result"));
		Opfile saved = (Opfile) recordFiles("roleView", "3").get(0);
		assertEquals("电子档案管理" + File.separator + "roleView" + File.separator + "3", saved.getServerPath());
		assertNotNull(saved.getModifydate());
	}

	/** FileManageTable.Query (FileManageView / the table popup): openname, pkid and the usestatus condition. */
	private static List<?> recordFiles(String openname, String pkid) {
		HighQuery usestatus = HighQuery.createHighQuery("usestatus", ">=", EOTConstant.USESTATUS_INITIAL);
		usestatus.setClassType(Long.class);
		return mybatisQuery("opfile", MAPPER, "selectOpfileByExample", HighQuery.createHighQuery("openname", openname),
				HighQuery.createHighQuery("pkid", pkid), usestatus);
	}
}
