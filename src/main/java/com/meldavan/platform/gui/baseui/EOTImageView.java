/*
 * Builds a panel that shows one image file in a SwingX JXImageView, with a vertical column of
 * buttons on the leading side. The buttons rotate the image clockwise or counter-clockwise and
 * zoom in or out. The constructor only records the path. createControl reads the file, builds the
 * widgets and then calls bind, which attaches each button to the matching action of the image
 * view. bind relies on the fields set in createControl, so it must run afterwards.
 */
package com.meldavan.platform.gui.baseui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXImageView;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.VerticalLayout;

public class EOTImageView {
    private JXImageView imageView;
    private JButton rotateClockwiseButton;
    private JButton rotateCounterClockwiseButton;
    private JButton zoomInButton;
    private JButton zoomOutButton;
    private File imageFile;


    /**
     * The file is not read here. A missing or unreadable path shows up only when createControl
     * runs.
     */
    public EOTImageView(String filePath) {
        imageFile = new File(filePath);
    }

    public JPanel getControl() {
        // The cast holds because createControl returns a JXPanel, which is a JPanel. Each call
        // builds a fresh panel.
        return (JPanel) this.createControl();
    }

    /**
     * Every call replaces the fields with new components. Buttons of an earlier panel stay
     * attached to their own earlier image view.
     */
    public JComponent createControl() {
        JXPanel mainPanel = new JXPanel();
        mainPanel.setLayout(new BorderLayout());
        // Create the image view
        imageView = new JXImageView();
        try {
            imageView.setImage(imageFile);
        } catch (IOException e) {
            // The checked IOException is rethrown as an unchecked IllegalArgumentException that
            // names the file.
            throw new IllegalArgumentException("Cannot read image file: " + imageFile, e);
        }

        mainPanel.add(imageView);
        JPanel buttonPanel = new JPanel(
                new VerticalLayout());
        rotateClockwiseButton = new JButton();
        rotateClockwiseButton.setText("顺时针旋转");
        rotateClockwiseButton.setName("顺时针旋转");
        // Buttons are not focusable, so clicking them leaves keyboard focus where it was.
        rotateClockwiseButton.setFocusable(false);
        buttonPanel.add(rotateClockwiseButton);
        rotateCounterClockwiseButton = new JButton();
        rotateCounterClockwiseButton.setText("逆时针旋转");
        rotateCounterClockwiseButton.setName("逆时针旋转");
        rotateCounterClockwiseButton.setFocusable(false);
        buttonPanel.add(rotateCounterClockwiseButton);
        zoomInButton = new JButton();
        zoomInButton.setText("放大");
        zoomInButton.setName("放大");
        zoomInButton.setFocusable(false);
        buttonPanel.add(zoomInButton);
        zoomOutButton = new JButton();
        zoomOutButton.setText("缩小");
        zoomOutButton.setName("缩小");
        zoomOutButton.setFocusable(false);
        buttonPanel.add(zoomOutButton);

        // BEFORE_LINE_BEGINS is the older alias of LINE_START. It places the buttons on the left
        // in a left-to-right orientation.
        mainPanel.add(buttonPanel, BorderLayout.BEFORE_LINE_BEGINS);

        this.bind();
        return mainPanel;
    }

    protected void bind() {

        // Each action belongs to this view's JXImageView, so the buttons act only on the image
        // built in the same createControl call.
        rotateClockwiseButton.addActionListener(imageView.getRotateClockwiseAction());
        rotateCounterClockwiseButton.addActionListener(imageView.getRotateCounterClockwiseAction());
        zoomInButton.addActionListener(imageView.getZoomInAction());
        zoomOutButton.addActionListener(imageView.getZoomOutAction());

    }

    /**
     * Manual launcher. No default close operation is set, so closing the frame only hides it and
     * the JVM keeps running.
     */
    public static void main(String[] args) {
        JFrame f = new JFrame();
        Container con = f.getContentPane();

        EOTImageView iv = new EOTImageView("E:\\workspace_demo\\demo-scm\\erpClient\\temp\\电子档案管理\\prescription\\471126\\471126.jpg");
        JComponent p = iv.createControl();
        con.add(p);
        f.pack();
        f.setVisible(true);
    }

}
