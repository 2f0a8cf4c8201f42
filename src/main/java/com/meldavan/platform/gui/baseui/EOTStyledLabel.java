/*
 * A JXLabel that keeps a list of style ranges for its text and has the "StyledLabelUI" delegate
 * paint it, installing the JIDE extension if that delegate is missing. Every change to the style
 * list fires a "styleRange" property change. The UI can listen for this and repaint. The mutating
 * methods are synchronized on the label and share one lazily created list. The line-wrap flag also
 * changes the reported minimum and maximum sizes, so a wrapping label can be shrunk or stretched
 * freely by its layout. Rows, gaps, preferred width and truncation are plain stored values.
 */
package com.meldavan.platform.gui.baseui;

import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.UIDefaultsLookup;
import com.jidesoft.swing.StyleRange;

import java.awt.Dimension;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXLabel;

/**
 * Label that keeps style ranges for its text and is rendered by the
 * "StyledLabelUI" look and feel delegate.
 */
public class EOTStyledLabel extends JXLabel {

    /**
     * @see JComponent#getUIClassID()
     * @see JComponent#getUI()
     */
    private static final String uiClassID = "StyledLabelUI";

    /**
     * Created only on first use by getStyleRangeList; read and changed only through that method.
     */
    private List<StyleRange> _styleRanges; // style ranges for text in the label
    private boolean _lineWrap;// 是否自动折行
    private int _rows;// 显示行数
    private int _maxRows;// 最大显示行数
    private int _minRows;// 最小显示行数
    private int _preferredWidth;
    private int _rowGap;


    /**
     * Changed only through setTruncated; nothing in this class sets it otherwise.
     */
    private boolean _truncated = false;



    /**
     * A flag to indicate whether color settings in the label's text should be
     * ignored.
     */
    private boolean _ignoreColorSettings;


    /**
     * The property name for the style range.
     */
    public static final String PROPERTY_STYLE_RANGE = "styleRange";

    /**
     * The property name for whether we ignore the color settings or not.
     */
    public static final String PROPERTY_IGNORE_COLOR_SETTINGS = "ignoreColorSettings";

    /**
     * Creates a empty <code>StyledLabel</code> instance with no image, alignment and text.
     */
    public EOTStyledLabel() {
        // Clears any explicit maximum size, so getMaximumSize falls through to the computed value
        // unless line wrap is on.
        setMaximumSize(null);
    }

    /**
     * Creates a empty <code>StyledLabel</code> instance with no alignment and text, but with icon.
     *
     * @param image The icon.
     */
    public EOTStyledLabel(Icon image) {
        super(image);
        setMaximumSize(null);
    }

    /**
     * Creates a empty <code>StyledLabel</code> instance with no text, but with icon and alignment set.
     *
     * @param image             The icon.
     * @param horizontalAlignment The horizontal alignment.
     */
    public EOTStyledLabel(Icon image, int horizontalAlignment) {
        super(image, horizontalAlignment);
        setMaximumSize(null);
    }

    /**
     * Creates a empty <code>StyledLabel</code> instance with no icon and alignment, but with text set.
     *
     * @param text The text.
     */
    public EOTStyledLabel(String text) {
        super(text);
        setMaximumSize(null);
    }

    /**
     * Creates a empty <code>StyledLabel</code> instance with no icon, but with text and alignment set.
     *
     * @param text              The text.
     * @param horizontalAlignment The horizontal alignment.
     */
    public EOTStyledLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
        setMaximumSize(null);
    }

    /**
     * Creates a <code>StyledLabel</code> instance with text, icon and alignment set.
     *
     * @param text              The text.
     * @param icon             The icon.
     * @param horizontalAlignment The horizontal alignment.
     */
    public EOTStyledLabel(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
        setMaximumSize(null);
    }

    /**
     * Resets the UI property to a value from the current look and feel,
     * installing the JIDE extension first if the UI is not registered.
     *
     * @see JComponent#updateUI
     */
    @Override
    public void updateUI() {
        // A look and feel without the JIDE extension has no delegate for this UI class id, so the
        // extension is installed first.
        if (UIDefaultsLookup.get("StyledLabelUI") == null) {
            LookAndFeelFactory.installJideExtension();
        }
        // UIManager picks the delegate by looking up getUIClassID().
        setUI(UIManager.getUI(this));
    }

    /**
     * Returns the name of the L&F class that renders this component.
     *
     * @return the string "StyledLabelUI"
     * @see JComponent#getUIClassID
     * @see UIDefaults#getUI
     */
    @Override
    public String getUIClassID() {
        return uiClassID;
    }

    // ***
    // * StyleRange support
    // ***

    /**
     * Adds a style range. If the styleRange passed in has the same start and
     * same length as any existing style ranges in this label, that style range
     * is removed from the list before the new style range is added.
     *
     * @param styleRange the StyleRange to be added.
     */
    public synchronized void addStyleRange(StyleRange styleRange) {
        if (styleRange == null) {
            throw new IllegalArgumentException("StyleRange cannot be null.");
        }

        // Walks backwards so removing an entry does not shift entries that have not been checked
        // yet. For example, with ranges (0,3), (5,2) and (0,3), adding (0,3) removes both copies
        // and leaves (5,2) then the new range.
        List<StyleRange> ranges = getStyleRangeList();
        for (int i = ranges.size() - 1; i >= 0; i--) {
            StyleRange range = ranges.get(i);
            // Only an exact match on both start and length is removed; ranges that merely overlap
            // stay.
            if (range.getStart() == styleRange.getStart() && range.getLength() == styleRange.getLength()) {
                ranges.remove(i);
            }
        }
        getStyleRangeList().add(styleRange);
        // With a null old value the event always fires, even when an equal range replaced an
        // existing one.
        firePropertyChange(PROPERTY_STYLE_RANGE, null, styleRange);
    }

    /**
     * Sets style ranges to this label. After calling this method, the previous
     * style ranges will be removed. Different to addStyleRange() method,
     * setStyleRanges() method will not remove overlapping style ranges.
     *
     * @param styleRanges the array of StyleRange.
     */
    public synchronized void setStyleRanges(StyleRange[] styleRanges) {
        // The clear happens silently; the only event comes from addStyleRanges, with the new array
        // as its value.
        getStyleRangeList().clear();
        addStyleRanges(styleRanges);
    }

    /**
     * Adds style ranges without checking for existing ranges with the same
     * start and length.
     *
     * @param styleRanges the array of styleRanges.
     * @see #addStyleRange(StyleRange)
     */
    public synchronized void addStyleRanges(StyleRange[] styleRanges) {
        // Null entries inside the array are added as they are, and duplicates are not filtered.
        if (styleRanges != null) {
            for (StyleRange styleRange : styleRanges) {
                getStyleRangeList().add(styleRange);
            }
            firePropertyChange(PROPERTY_STYLE_RANGE, null, styleRanges);
        } else {
            // A null array adds nothing but still fires an event, with both values null.
            firePropertyChange(PROPERTY_STYLE_RANGE, null, null);
        }
    }

    /**
     * Gets the style range of this label.
     *
     * @return the array of the style ranges.
     */
    public synchronized StyleRange[] getStyleRanges() {
        List<StyleRange> list = getStyleRangeList();
        // The returned array is a fresh copy, so changing it does not touch the label's ranges.
        return list.toArray(new StyleRange[list.size()]);
    }

    /**
     * Gets the style range list used internally, creating it on first use.
     *
     * @return the style range list used internally.
     */
    private List<StyleRange> getStyleRangeList() {
        if (_styleRanges == null) {
            _styleRanges = new Vector<StyleRange>();
        }
        return _styleRanges;
    }

    /**
     * Clears the style range from this label.
     *
     * @param styleRange the style range to be removed.
     */
    public synchronized void clearStyleRange(StyleRange styleRange) {
        // Matches by equals, removes only the first equal entry, and fires only when something was
        // removed.
        if (getStyleRangeList().remove(styleRange)) {
            firePropertyChange(PROPERTY_STYLE_RANGE, styleRange, null);
        }
    }

    /**
     * Clears all style ranges from this label.
     */
    public synchronized void clearStyleRanges() {
        getStyleRangeList().clear();
        // Fires even when the list was already empty.
        firePropertyChange(PROPERTY_STYLE_RANGE, null, null);
    }

    // ***
    // * IgnoreColorSettings support
    // ***

    /**
     * Gets the flag which indicates to ignore color settings in the label's
     * text.
     *
     * @return true if we will ignore color settings in the label's text.
     *         Otherwise, return false.
     */
    public boolean isIgnoreColorSettings() {
        return _ignoreColorSettings;
    }

    /**
     * Sets the flag which indicates to ignore color settings in the label's
     * text. A property will be fired and its property name is
     * PROPERTY_IGNORE_COLOR_SETTINGS.
     *
     * @param ignoreColorSettings true or false.
     * @see #PROPERTY_IGNORE_COLOR_SETTINGS
     */
    public void setIgnoreColorSettings(boolean ignoreColorSettings) {
        boolean old = _ignoreColorSettings;
        // Fires only on a real change, with the old and new flag as the event values.
        if (old != ignoreColorSettings) {
            _ignoreColorSettings = ignoreColorSettings;
            firePropertyChange(PROPERTY_IGNORE_COLOR_SETTINGS, old, ignoreColorSettings);
        }
    }


    // ***
    // * Size override
    // ***

    /**
     * {@inheritDoc}
     */
    @Override
    public Dimension getMinimumSize() {
        // While wrapping, a minimum of 1×1 lets layouts narrow the label so the text flows onto
        // more lines.
        return isLineWrap() ? new Dimension(1, 1) : super.getMinimumSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Dimension getMaximumSize() {
        // While wrapping, the maximum is unbounded in both directions; otherwise the superclass
        // value applies.
        return isLineWrap() ? new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE) : super.getMaximumSize();
    }

    /**
     * Stored only; nothing in this class reads it besides the getter.
     */
    public void setPreferredWidth(int preferredWidth) {
        _preferredWidth = preferredWidth;
    }

    public int getPreferredWidth() {
        return _preferredWidth;
    }

    public boolean isLineWrap() {
        return _lineWrap;
    }

    /**
     * Keeps the flag in this class's own field, which the size overrides read through isLineWrap;
     * the superclass setter is not called.
     */
    @Override
    public void setLineWrap(boolean lineWrap) {
        _lineWrap = lineWrap;
    }

    public int getRows() {
        return _rows;
    }

    public void setRows(int rows) {
        _rows = rows;
    }

    public int getRowGap() {
        return _rowGap;
    }

    public void setRowGap(int rowGap) {
        _rowGap = rowGap;
    }

    public int getMaxRows() {
        return _maxRows;
    }

    public void setMaxRows(int maxRows) {
        _maxRows = maxRows;
    }

    public int getMinRows() {
        return _minRows;
    }

    public void setMinRows(int minRows) {
        _minRows = minRows;
    }

    public boolean isTruncated() {
        return _truncated;
    }

    public void setTruncated(boolean truncated) {
        _truncated = truncated;
    }
}
