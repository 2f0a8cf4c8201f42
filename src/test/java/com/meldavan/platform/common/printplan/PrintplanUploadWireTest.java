package com.meldavan.platform.common.printplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.file.UploadUtil;
import com.meldavan.platform.util.filemanage.domain.Opfile;

/** A report file uploaded as PrintplanTableForm's upload and genMore send it (UploadUtil to the 打印方案 folder, no screen) is recorded in the files table. */
public class PrintplanUploadWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void uploadedReportFileIsRecorded() throws Exception {
		File file = new File("test-upload-" + System.currentTimeMillis() + ".jasper").getAbsoluteFile();
		Files.write(file.toPath(), "report".getBytes(StandardCharsets.UTF_8));
		assertTrue(UploadUtil.uploadFile(file, "打印方案"));
		List<?> rows = query("opfile", "filename", file.getName());
		assertEquals(1, rows.size());
		assertEquals("打印方案", ((Opfile) rows.get(0)).getServerPath());
	}

	@Test
	public void uploadToAnUnreachableFileServerFails() throws Exception {
		File file = new File("test-upload-unreachable.jasper").getAbsoluteFile();
		Files.write(file.toPath(), "report".getBytes(StandardCharsets.UTF_8));
		String fileServer = EOTParams.fileServer;
		EOTParams.fileServer = "127.0.0.1:1"; // nothing listens there
		try {
			assertFalse(UploadUtil.uploadFile(file, "打印方案"));
		} finally {
			EOTParams.fileServer = fileServer;
		}
	}
}
