package com.meldavan.platform.authorization.opdefine.gencode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeNode;

import org.junit.Test;

import com.jidesoft.swing.CheckBoxTree;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.test.ScreenSupport;

/**
 * The CRUD code generator from OpDefineView's genCode (under a display): the base information, the page of one
 * table edited on the root node, and the sources written for it with the table's columns.
 */
public class GenCodeScreenTest extends ScreenSupport {

	private Window generator;

	/** Types the value into the text component bound to the property. */
	private static boolean type(Container container, String property, String value) {
		for (Component c : container.getComponents()) {
			if (c instanceof JTextComponent && property.equals(c.getName())) {
				((JTextComponent) c).setText(value);
				return true;
			}
			if (c instanceof Container && type((Container) c, property, value)) {
				return true;
			}
		}
		return false;
	}

	private static List<JButton> buttons(Container container) {
		List<JButton> found = new ArrayList<JButton>();
		for (Component c : container.getComponents()) {
			if (c instanceof JButton) {
				found.add((JButton) c);
			} else if (c instanceof Container) {
				found.addAll(buttons((Container) c));
			}
		}
		return found;
	}

	private final Dialogs developer = w -> {
		JButton edit = find(w, JButton.class, "编辑当前节点");
		if (edit != null) {
			generator = w;
			type(w, "basePackage", "com.testgen.sqlgroup");
			type(w, "opName", "test分组");
			type(w, "superDaoName", "com.meldavan.platform.server.dao.AbstractEOTDao");
			type(w, "superServiceName", "com.meldavan.platform.server.service.AbstractEOTService");
			find(w, CheckBoxTree.class, null).setSelectionRow(0);
			SwingUtilities.invokeLater(edit::doClick);
		} else if (type(w, "tableName", "eot_sql_group")) {
			type(w, "className", "H9SqlGroup");
			type(w, "pkName", "groupid");
			((JDialog) w).getRootPane().getDefaultButton().doClick();
			// then the generator's finish, and the generator closed (its onFinish keeps it open)
			SwingUtilities.invokeLater(() -> ((JDialog) generator).getRootPane().getDefaultButton().doClick());
			SwingUtilities.invokeLater(generator::dispose);
		} else {
			closeWithDefaultButton.answer(w);
		}
	};

	@Test
	public void theSourcesOfATablesScreenAreWrittenWithItsColumns() throws Exception {
		openClient();
		EOTTableForm ops = show("opDefineView").getForm();
		run(command(ops, "genCode"), developer);

		File out = new File("ZXGenCode/com/testgen/sqlgroup");
		String domain = new String(Files.readAllBytes(new File(out, "domain/H9SqlGroup.java").toPath()), StandardCharsets.UTF_8);
		assertTrue(domain, domain.contains("package com.testgen.sqlgroup.domain;"));
		assertTrue(domain, domain.toUpperCase().contains("GROUPNAME"));
		assertTrue(new File(out, "action/H9SqlGroupAction.java").isFile());
		assertTrue(new File(out, "ui/H9SqlGroupTableForm.java").isFile());
		assertTrue(new File(out, "ui/H9SqlGroupTable.property").isFile());
		assertTrue(domain, domain.contains("\"workGroup.groupid\",\"workGroup.groupname\""));
	}

	@Test
	public void aPageWhoseDialogIsCancelledIsNotAdded() throws Exception {
		openClient();
		EOTTableForm ops = show("opDefineView").getForm();
		CheckBoxTree[] tree = new CheckBoxTree[1];
		run(command(ops, "genCode"), w -> {
			JButton addChild = find(w, JButton.class, "添加子节点");
			if (addChild != null) {
				generator = w;
				type(w, "basePackage", "com.testgen.cancel");
				type(w, "opName", "test取消");
				type(w, "superDaoName", "com.meldavan.platform.server.dao.AbstractEOTDao");
				type(w, "superServiceName", "com.meldavan.platform.server.service.AbstractEOTService");
				tree[0] = find(w, CheckBoxTree.class, null);
				tree[0].setSelectionRow(0);
				SwingUtilities.invokeLater(addChild::doClick);
			} else if (generator != null && generator.isShowing() && named(w, "tableName", JTextComponent.class) != null) {
				// the user clicks the new page's 取消, then the generator is closed
				JButton cancel = null;
				for (JButton b : buttons(w)) {
					if (b.getText() != null && b.getText().startsWith("取消")) {
						cancel = b;
					}
				}
				JButton clicked = cancel;
				new Thread(() -> {
					try {
						SwingUtilities.invokeAndWait(() -> w.setLocationRelativeTo(w.getOwner()));
						clickAtOnce(new Robot(), clicked);
						SwingUtilities.invokeLater(generator::dispose);
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				}).start();
			} else {
				w.dispose();
			}
		});
		assertEquals(0, ((TreeNode) tree[0].getModel().getRoot()).getChildCount());
	}
}
