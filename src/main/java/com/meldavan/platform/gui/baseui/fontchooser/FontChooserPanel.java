/*
 * Font chooser panel (column settings: the font of a column): lists of the installed font
 * families, the styles and the sizes, and a preview of the chosen font. setSelectedFont shows a
 * font in the lists; prepareSelectedObject takes the font chosen in the lists as the selected
 * object, which getSelectedObject and getSelectedFont return (the font the panel was given or
 * started with until then).
 */
package com.meldavan.platform.gui.baseui.fontchooser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FontChooserPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private static final String[] STYLE_NAMES = { "常规", "粗体", "斜体", "粗斜体" };

	private static final int[] STYLES = { Font.PLAIN, Font.BOLD, Font.ITALIC, Font.BOLD | Font.ITALIC };

	private static final Integer[] SIZES = { 8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72 };

	private final JList familyList;

	private final JList styleList = new JList(STYLE_NAMES);

	private final JList sizeList = new JList(SIZES);

	private final JLabel preview = new JLabel("AaBbYyZz 字体示例", SwingConstants.CENTER);

	private Object selectedObject;

	public FontChooserPanel() {
		super(new BorderLayout(5, 5));
		familyList = new JList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		familyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		styleList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		sizeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		JPanel lists = new JPanel(new GridLayout(1, 3, 5, 5));
		lists.add(titled("字体", familyList));
		lists.add(titled("字形", styleList));
		lists.add(titled("大小", sizeList));
		add(lists, BorderLayout.CENTER);

		preview.setPreferredSize(new Dimension(300, 60));
		preview.setBorder(BorderFactory.createTitledBorder("预览"));
		add(preview, BorderLayout.SOUTH);
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		ListSelectionListener listener = new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				preview.setFont(getChosenFont());
			}
		};
		familyList.addListSelectionListener(listener);
		styleList.addListSelectionListener(listener);
		sizeList.addListSelectionListener(listener);

		setSelectedFont(getFont());
	}

	private JPanel titled(String title, JList list) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JLabel(title), BorderLayout.NORTH);
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Shows the font in the lists and makes it the selected object.
	 */
	public void setSelectedFont(Font font) {
		familyList.setSelectedValue(font.getFamily(), true);
		for (int i = 0; i < STYLES.length; i++) {
			if (STYLES[i] == font.getStyle()) {
				styleList.setSelectedIndex(i);
			}
		}
		sizeList.setSelectedValue(Integer.valueOf(font.getSize()), true);
		preview.setFont(font);
		selectedObject = font;
	}

	public Font getSelectedFont() {
		return (Font) selectedObject;
	}

	public Object getSelectedObject() {
		return selectedObject;
	}

	public void setSelectedObject(Object selectedObject) {
		if (selectedObject instanceof Font) {
			setSelectedFont((Font) selectedObject);
		}
	}

	/**
	 * Takes the font chosen in the lists as the selected object.
	 */
	public void prepareSelectedObject() {
		selectedObject = getChosenFont();
	}

	private Font getChosenFont() {
		Font current = (Font) selectedObject;
		String family = (String) familyList.getSelectedValue();
		int index = styleList.getSelectedIndex();
		Integer size = (Integer) sizeList.getSelectedValue();
		if (family == null) {
			family = current != null ? current.getFamily() : getFont().getFamily();
		}
		int style = index >= 0 ? STYLES[index] : (current != null ? current.getStyle() : Font.PLAIN);
		int points = size != null ? size.intValue() : (current != null ? current.getSize() : 12);
		return new Font(family, style, points);
	}
}
