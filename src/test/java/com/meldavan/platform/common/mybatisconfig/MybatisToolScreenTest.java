package com.meldavan.platform.common.mybatisconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQL;
import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.gui.baseui.EOTTableForm;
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
		MybatisConfigWireTest.writeGeneratorConfig();
		mapperFile = new File(Files.createTempDirectory("test-mapper").toFile(), "DomainMapper.xml");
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
		String id = "testitem" + run;
		picked = new File(Files.createTempDirectory("test-classes").toFile(), "classname.txt");
		Files.write(picked.toPath(), ("com.meldavan.platform.common.sqlgroup.domain.SqlItem;" + id + ";EOT_SQL_ITEM;testgroup" + run
				+ ";com.meldavan.platform.common.sqlgroup.domain.SqlGroup\n").getBytes(StandardCharsets.UTF_8));
		EOTTableForm selects = show("mybatisSelectView").getForm();
		run(command(selects, "init"), developer);
		assertEquals(1, query("rESULTMAP", "id", id).size());

		EOTTableForm maps = show("rESULTMAPView").getForm();
		run(selectFirst(maps, "id", id), developer);
		run(command(maps, "genMapperItem"), developer);
		assertEquals(Long.valueOf(1), ((RESULTMAP) query("rESULTMAP", "id", id).get(0)).getGencontentflag());
		run(command(maps, "genSelect"), developer);

		selects = show("mybatisSelectView").getForm();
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
		// updateXml replaces the select already in the file
		run(command(selects, "updateXml"), developer);
		mapper = new String(Files.readAllBytes(mapperFile.toPath()), StandardCharsets.UTF_8);
		assertEquals(mapper, 1, mapper.split("<select id=\"" + selectId + "\"", -1).length - 1);
	}

	/** The first component of the type with the name (a button: its action command); a table: one with rows. */
	@SuppressWarnings("unchecked")
	private static <T extends Component> T named(Container container, Class<T> type, String name) {
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				String id = c instanceof AbstractButton ? ((AbstractButton) c).getActionCommand() : c.getName();
				if (name == null ? !(c instanceof JTable) || ((JTable) c).getRowCount() > 0 : name.equals(id)) {
					return (T) c;
				}
			}
			if (c instanceof Container) {
				T found = named((Container) c, type, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** In the column picker: queries the table's columns, double-clicks each into the chosen ones and finishes. */
	private final Dialogs columnPicker = w -> {
		JTextComponent table = named(w, JTextComponent.class, "table_name");
		if (table == null) {
			developer.answer(w);
			return;
		}
		table.setText("EOT_SQL_GROUP");
		table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		SwingUtilities.invokeLater(() -> {
			JTable rows = named(w, JTable.class, null);
			for (int i = 0; i < rows.getRowCount(); i++) {
				rows.setRowSelectionInterval(i, i);
				rows.dispatchEvent(new MouseEvent(rows, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 2, false,
						MouseEvent.BUTTON1));
			}
			named(w, AbstractButton.class, "finishCommand").doClick();
		});
	};

	@Test
	public void aFragmentsColumnsArePickedFromItsTableCopiedAndUpdatedInTheMapperFile() throws Exception {
		String id = "testfrag" + System.nanoTime();
		MYBATISSQL fragment = new MYBATISSQL();
		fragment.setId(id);
		fragment.setAlias("g");
		fragment.setPrefix("gp");
		fragment.setDbStatus(EOTConstant.DBSTATUS_NEW);
		assertEquals("success", save("mYBATISSQL", fragment).get("result"));
		EOTTableForm fragments = show("mYBATISSQLView").getForm();
		run(selectFirst(fragments, "id", id), developer);
		messages.clear();
		run(command(fragments, "setResultColumns"), developer);
		assertTrue(messages.toString(), messages.contains("基表必须录入"));
		// the base table entered and saved
		MYBATISSQL saved = (MYBATISSQL) query("mYBATISSQL", "id", id).get(0);
		saved.setTablename("EOT_SQL_GROUP");
		saved.setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
		assertEquals("success", save("mYBATISSQL", saved).get("result"));
		run(selectFirst(fragments, "id", id), developer);
		run(command(fragments, "setResultColumns"), columnPicker);
		String content = ((MYBATISSQL) fragments.getSelectData()).getContent();
		assertTrue(content, content.startsWith("<sql id=\"" + id + "\">g.PROCESSINSTANCEID GP_PROCESSINSTANCEID,"));
		assertTrue(content, content.endsWith(",g.GROUPNAME GP_GROUPNAME</sql>"));
		// the row is marked changed: 保存 sends the new content
		run(command(commandOf(fragments, "saveCommand")), developer);
		assertEquals(content, ((MYBATISSQL) query("mYBATISSQL", "id", id).get(0)).getContent());
		run(command(fragments, "copyToClipboard"), developer);
		assertEquals(content, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		picked = mapperFile;
		run(command(fragments, "updateXml"), developer);
		messages.clear();
		run(command(fragments, "updateXml"), developer);
		assertTrue(messages.toString(), messages.toString().contains(id + ":已经更新"));
		String mapper = new String(Files.readAllBytes(mapperFile.toPath()), StandardCharsets.UTF_8);
		assertEquals(mapper, 1, mapper.split("<sql id=\"" + id + "\"", -1).length - 1);
		assertTrue(mapper, mapper.contains("g.GROUPID GP_GROUPID"));
	}
}
