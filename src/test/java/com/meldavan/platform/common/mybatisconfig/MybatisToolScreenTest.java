package com.meldavan.platform.common.mybatisconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EOTView;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;
import com.meldavan.platform.util.PropertiesUtil;

/**
 * The MyBatis mapper editor as the developer uses it from the menu (under a display): init reads a class list
 * chosen in a file dialog, genMapperItem / genSelect build the mapper items and the select, preview copies the
 * select to the clipboard, addToXml writes it into the mapper file the settings name.
 */
public class MybatisToolScreenTest extends ScreenSupport {

	private static File mapperFile;
	private static File picked;

	@BeforeClass
	public static void developerSettings() throws Exception {
		openClient();
		// the developer's files on this machine: the generator configuration in the server's folder, the mapper file
		Files.write(new File("generatorConfig.xml").toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<!DOCTYPE generatorConfiguration PUBLIC \"-//mybatis.org//DTD MyBatis Generator Configuration 1.0//EN\"\n"
				+ " \"http://mybatis.org/dtd/mybatis-generator-config_1_0.dtd\">\n"
				+ "<generatorConfiguration><context id=\"eot\" targetRuntime=\"MyBatis3\">\n"
				+ " <jdbcConnection driverClass=\"org.h2.Driver\" connectionURL=\"jdbc:h2:mem:unused\" />\n"
				+ " <javaModelGenerator targetPackage=\"com.meldavan.gen\" targetProject=\".\" />\n"
				+ " <sqlMapGenerator targetPackage=\"com.meldavan.gen\" targetProject=\".\" />\n"
				+ " <table tableName=\"EOT_SQL_ITEM\" />\n"
				+ "</context></generatorConfiguration>\n").getBytes(StandardCharsets.UTF_8));
		mapperFile = new File(Files.createTempDirectory("h9-mapper").toFile(), "DomainMapper.xml");
		Files.write(mapperFile.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<mapper namespace=\"com.meldavan.scm.mybatis.DomainMapper\">\n</mapper>\n"
				.getBytes(StandardCharsets.UTF_8));
		PropertiesUtil.setProperties(null, "mybatisMapperFile", mapperFile.getAbsolutePath());
		PropertiesUtil.setProperties("defSelectPath", "mybatisSelect-defSelectPath", null);
	}

	/** Picks the file (or keeps the one preselected) in a file dialog, types the product name, closes messages. */
	private final Dialogs developer = w -> {
		JFileChooser chooser = find(w, JFileChooser.class, null);
		if (chooser != null) {
			if (picked != null) {
				chooser.setSelectedFile(picked);
			}
			chooser.approveSelection();
			return;
		}
		JOptionPane pane = find(w, JOptionPane.class, null);
		JTextField input = pane == null ? null : find(pane, JTextField.class, null);
		if (input != null) {
			input.setText("scm");
			find(pane, JButton.class, null).doClick();
			return;
		}
		closeWithDefaultButton.answer(w);
	};

	private Runnable selectFirst(EOTTableForm form, String property, Object value) {
		return () -> {
			form.doQuery(java.util.Arrays.asList(HighQuery.createHighQuery(property, value)));
			form.setSelectedIndex(0);
		};
	}

	@Test
	public void aClassListBecomesASelectCopiedAndAddedToTheMapperFile() throws Exception {
		long run = System.nanoTime();
		String id = "h9item" + run;
		picked = new File(Files.createTempDirectory("h9-classes").toFile(), "classname.txt");
		Files.write(picked.toPath(), ("com.meldavan.platform.common.sqlgroup.domain.SqlItem;" + id + ";EOT_SQL_ITEM;h9group" + run
				+ ";com.meldavan.platform.common.sqlgroup.domain.SqlGroup\n").getBytes(StandardCharsets.UTF_8));
		EOTTableForm selects = ((EOTView) show("mybatisSelectView")).getForm();
		run(command(selects, "init"), developer);
		assertEquals(1, query("rESULTMAP", "id", id).size());

		EOTTableForm maps = ((EOTView) show("rESULTMAPView")).getForm();
		run(selectFirst(maps, "id", id), developer);
		run(command(maps, "genMapperItem"), developer);
		assertEquals(Long.valueOf(1), ((RESULTMAP) query("rESULTMAP", "id", id).get(0)).getGencontentflag());
		run(command(maps, "genSelect"), developer);

		selects = ((EOTView) show("mybatisSelectView")).getForm();
		String selectId = "select" + id + "ByExample";
		run(selectFirst(selects, "id", selectId), developer);
		messages.clear();
		run(command(selects, "preview"), developer);
		String clip = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		assertTrue(clip, clip.startsWith("<select id=\"" + selectId + "\""));
		assertTrue(clip, clip.contains("EOT_SQL_ITEM model"));

		picked = null;
		run(command(selects, "addToXml"), developer);
		String mapper = new String(Files.readAllBytes(mapperFile.toPath()), StandardCharsets.UTF_8);
		assertTrue(mapper, mapper.contains("<select id=\"" + selectId + "\""));
		assertTrue(mapper, mapper.contains("<sql id=\"" + id + "ModelCols\""));
	}
}
