/*
 * A transparent header bar that paints a stretched background between fixed left and right end
 * images, shows a centre component (the title label by default) and puts a shrink toggle button at
 * the east. Clicking the button calls changeShrink, and setShrink then calls the updateDock hook,
 * swaps the arrow icon and hides or shows the title. Subclasses change the look through protected
 * hooks for image names, border and centre component. Several hooks run during construction,
 * before a subclass's own fields are set.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;


public class FreeHeader extends JPanel {

    public final static ImageIcon RIGHT_ARROW_ICON = (ImageIcon) EOTSourceHelper.getIcon("shrink_handler_right.png");

    public final static ImageIcon LEFT_ARROW_ICON = (ImageIcon) EOTSourceHelper.getIcon("shrink_handler_left.png");

    private Color titleColor = Color.gray;

    private boolean shrinked = false;

    private String backgroundImageURL = null;

    /**
     * Called from a field initializer during superclass construction, so an override of
     * getBackgroundImageName runs before the subclass's fields exist and must not depend on them;
     * the same holds for the left and right image names.
     */
    private ImageIcon backgroundImageIcon = (ImageIcon) EOTSourceHelper.getIcon(getBackgroundImageName());

    private ImageIcon backgroundTopImageIcon = getBackgroundTopImageIcon();

    private ImageIcon backgroundTopLeftImageIcon = getBackgroundTopLeftImageIcon();

    private ImageIcon backgroundTopRightImageIcon = getBackgroundTopRightImageIcon();

    private Image backgroundLeftImage = EOTSourceHelper.getImage(getBackgroundLeftImageName());

    private Image backgroundRightImage = EOTSourceHelper.getImage(getBackgroundRightImageName());

    private int preferredHeight = 10;

    /**
     * shrinked is declared above and still false here, so the button starts with RIGHT_ARROW_ICON.
     */
    private FreeToolbarButton btnShrink = new FreeToolbarButton(getShrinkIcon(shrinked));

    private JLabel lbTitle = new JLabel();

    public FreeHeader() {
        super();
        // Calls createBorder and getCenterComponent, so overrides of these run before the subclass
        // constructor body.
        layoutComponents();
    }

    protected ImageIcon getBackgroundTopImageIcon() {
        return null;
    }

    protected ImageIcon getBackgroundTopLeftImageIcon() {
        return null;
    }

    protected ImageIcon getBackgroundTopRightImageIcon() {
        return null;
    }

    protected String getBackgroundImageName() {
        return "header_background.png";
    }

    protected String getBackgroundLeftImageName() {
        return "header_background_left.png";
    }

    protected String getBackgroundRightImageName() {
        return "header_background_right.png";
    }

    protected FreeListSplitListener createSplitListener() {
        return new FreeListSplitListener(this);
    }

    protected Border createBorder() {
        return BorderFactory.createEmptyBorder(4, 7, 0, 0);
    }

    protected Color getTitleColor() {
        return new Color(215, 215, 216);
    }

    private void layoutComponents() {
        setBorder(createBorder());

        // With the panel non-opaque, super.paintComponent does not fill the background, so the
        // images painted in paintComponent stay visible.
        setOpaque(false);
        setLayout(new BorderLayout());

        JPanel buttonPane = new JPanel(new BorderLayout());
        buttonPane.setOpaque(false);
        buttonPane.add(btnShrink, BorderLayout.NORTH);
        add(buttonPane, BorderLayout.EAST);

        JComponent centerComponent = getCenterComponent();
        // An override returning null leaves the centre region empty.
        if (centerComponent != null) {
            add(centerComponent, BorderLayout.CENTER);
        }

        btnShrink.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent event) {
                        btnShrink.setBorder(null);
                        changeShrink();
                    }
                });

        lbTitle.setForeground(titleColor);
        lbTitle.setVerticalTextPosition(SwingConstants.CENTER);

        lbTitle.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
    }

    protected JComponent getCenterComponent() {
        return lbTitle;
    }

    /**
     * Paint order is top strip, main background, top corners and end images, then the panel's own
     * painting. The middle spans the width minus both end images, e.g. width 300 with ends 5 and 7
     * wide gives 288 pixels starting at x 5. topImageHeight stays 0 without a top image, so the
     * background then starts at y 0.
     */
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;

        int imageLeftWidth = backgroundLeftImage.getWidth(null);
        int imageRightWidth = backgroundRightImage.getWidth(null);
        int topImageHeight = 0;

        if (backgroundTopImageIcon != null) {
            topImageHeight = backgroundTopImageIcon.getIconHeight();
            g2d.drawImage(backgroundTopImageIcon.getImage(), imageLeftWidth, 0,
                    getWidth() - imageLeftWidth - imageRightWidth, topImageHeight, null);
        }

        g2d.drawImage(backgroundImageIcon.getImage(), imageLeftWidth, topImageHeight,
                getWidth() - imageLeftWidth - imageRightWidth, getHeight(), null);

        if (backgroundTopLeftImageIcon != null) {
            g2d.drawImage(backgroundTopLeftImageIcon.getImage(), 0, 0, null);
        }
        g2d.drawImage(backgroundLeftImage, 0, topImageHeight, null);
        if (backgroundTopRightImageIcon != null) {
            g2d.drawImage(backgroundTopRightImageIcon.getImage(),
                    getWidth() - backgroundTopRightImageIcon.getIconWidth(), 0, null);
        }
        g2d.drawImage(backgroundRightImage, getWidth() - imageRightWidth, topImageHeight, null);

        super.paintComponent(g);
    }

    public Dimension getPreferredSize() {
        // The width comes from the layout but the height is always preferredHeight (10), whatever
        // the children need.
        return new Dimension(super.getPreferredSize().width, preferredHeight);
    }

    public void revalidateParent() {
        // Only a JComponent parent is revalidated; any other parent is left alone.
        if (getParent() instanceof JComponent) {
            ((JComponent) getParent()).revalidate();
        }
    }

    public void changeShrink() {
        setShrink(!isShrinked());
    }

    public void setShrink(boolean shrinked) {
        // Setting the current state again does nothing, so updateDock is not called twice for one
        // change.
        if (shrinked != this.shrinked) {
            // updateDock runs before the field is updated, so isShrinked still returns the old
            // state inside the hook.
            updateDock(shrinked);
            btnShrink.setIcon(getShrinkIcon(shrinked));
            this.shrinked = shrinked;
            lbTitle.setVisible(!shrinked);
        }
    }

    /**
     * Empty hook for subclasses, called with the new shrink state before it is stored.
     */
    protected void updateDock(boolean dock) {
    }

    protected ImageIcon getShrinkIcon(boolean shrinked) {
        // A shrunk header shows the left arrow and an expanded one shows the right arrow.
        if (shrinked) {
            return LEFT_ARROW_ICON;
        } else {
            return RIGHT_ARROW_ICON;
        }
    }

    public boolean isShrinked() {
        return shrinked;
    }

    public void setTitle(String title) {
        lbTitle.setText(title);
    }

    public String getTitle() {
        return lbTitle.getText();
    }

}
