/*
 * Shows one image kept as encoded bytes, and lets the user zoom it with buttons or the mouse wheel
 * and pan it by dragging inside a scroll pane. readImage stores the bytes and draws the first
 * view. After that, every zoom or drag calls renderImage, which decodes the bytes again and puts a
 * scaled, shifted copy into the label's icon. All listeners share the zoom factor multiple and the
 * committed pan offset lastPoint: drags add their delta to lastPoint, and zooms reuse it so the
 * view keeps its pan.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class ImageViewPanel extends ClientUI
{
	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
	private BB2UIButton btnZoomIn = new BB2UIButton();
	private BB2UIButton btnZoomOut = new BB2UIButton();
	private BB2UIButton btnOriginal = new BB2UIButton();
	/**
	 * Null until readImage receives data. A zoom or drag before that fails inside renderImage and
	 * is reported through ClientUtil.showException.
	 */
	byte[] fileData = null;
	JPanel mainPane = new JPanel(new BorderLayout());
	JScrollPane sp = new JScrollPane();
	JLabel lbImage = new JLabel();
	//the current zoom factor
	double multiple = 1.0;

	double startX = -1;
	double startY = -1;

	/**
	 * Committed pan offset. It changes on mouse release and on an original-size reset, while a
	 * drag only previews offsets on top of it.
	 */
	Point lastPoint = new Point(0, 0);
	static final double MIN = 0.6;
	static final double STEP = 0.2;

    public ImageViewPanel()
    {
        super();
        setLayout(new BorderLayout());
        add(this.mainPane);
        mainPane.add(sp, BorderLayout.CENTER);
        sp.getViewport().add(lbImage);
        lbImage.setHorizontalAlignment(SwingConstants.CENTER);
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(btnZoomIn);
		buttonPane.add(btnZoomOut);
		buttonPane.add(btnOriginal);
		btnZoomIn.setIcon(IconStore.ZOOM_IN);
		btnZoomOut.setIcon(IconStore.ZOOM_OUT);
		btnOriginal.setIcon(IconStore.ACTUAL_SIZE);
		btnZoomIn.setToolTipText(GeneralUtil.getString("ImageViewPanel.ZoomIn")); //$NON-NLS-1$
		btnZoomOut.setToolTipText(GeneralUtil.getString("ImageViewPanel.ZoomOut")); //$NON-NLS-1$
		btnOriginal.setToolTipText(GeneralUtil.getString("ImageViewPanel.OriginalSize")); //$NON-NLS-1$

		applyBackground(Color.white);

		btnZoomIn.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				multiple += STEP;
				try {
					renderAtPoint(multiple, lastPoint);
				}
				catch(Exception e1)
				{
					ClientUtil.showException(e1);
				}
			}
		});

		btnZoomOut.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Repeated 0.2 steps from 1.0 give 0.6000000000000001, not 0.6, so this test alone
				// does not stop zoom-out. The next step gives about 0.4, which the clamp raises to
				// MIN, and only then does this return fire.
				if (multiple == MIN)
					return;
				multiple -= STEP;
				if (multiple < MIN)
					multiple = MIN;

				try {
					renderAtPoint(multiple, lastPoint);
				}
				catch(Exception e1)
				{
					ClientUtil.showException(e1);
				}
			}
		});

		btnOriginal.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				multiple = 1.0;

				try {
					renderImage(multiple, 0, 0);
					// Reset only after a successful render, so a failed render keeps the previous
					// pan offset.
					lastPoint = new Point(0,0);
				}
				catch(Exception e1)
				{
					ClientUtil.showException(e1);
				}
			}
		});

		sp.addMouseWheelListener(new MouseWheelListener(){
			@Override
			public void mouseWheelMoved(MouseWheelEvent e) {
				// Negative rotation zooms out and positive zooms in, one STEP per notch. From 1.0,
				// a rotation of -1 gives 0.8, and -3 gives 0.4, which is raised to 0.6.
				int i = e.getWheelRotation();// get the wheelRotation
				//not allow zoom out less than 0.6
				if(i < 0 && multiple == MIN)
					return;

				multiple = multiple + STEP * i;
				if (multiple < MIN){
					multiple = MIN;
				}

				try {
					renderAtPoint(multiple, lastPoint);
				}
				catch(Exception e1){
					ClientUtil.showException(e1);
				}
			}
		});

		sp.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent e) {
				startX = e.getX();
				startY = e.getY();
			}
			@Override
			public void mouseReleased(MouseEvent e) {
				double endX = e.getX();
				double endY = e.getY();
				// Press-to-release distance plus the prior offset, truncated to int. It is stored
				// unclamped even when renderImage clamped what it drew.
				double x = endX - startX + lastPoint.x;
				double y = endY - startY + lastPoint.y;

				lastPoint = new Point((int)x, (int)y);
			}
		});

		sp.addMouseMotionListener(new MouseMotionListener(){
			@Override
			public void mouseDragged(MouseEvent e) {
				Point p = e.getPoint();
				double endX = p.x;
				double endY = p.y;
				//the newest positon - the startX will get the flow length
				//+ the last point moved will get the position
				double x = endX - startX;
				double y = endY - startY;
				try {
					renderImage(multiple, x + lastPoint.x, y + lastPoint.y);
				}
				catch(Exception e1)
				{
					ClientUtil.showException(e1);
				}
			}
			@Override
			public void mouseMoved(MouseEvent e) {
			}
		});
    }

    private void applyBackground(Color color)
    {
    	mainPane.setBackground(color);
    	buttonPane.setBackground(color);
    	sp.setBorder(null);
    	btnZoomIn.setBackground(color);
    	btnZoomIn.setOpaque(true);
    	btnZoomOut.setBackground(color);
    	btnZoomOut.setOpaque(true);
    	btnOriginal.setBackground(color);
    	btnOriginal.setOpaque(true);
    	lbImage.setOpaque(true);
    	lbImage.setBackground(color);
    }

    public void readImage(String fileName, byte[] fileData) {
        try {
        	setTitle(fileName);
        	if(fileData != null){
        		this.fileData = fileData;
        		// Draws at the current zoom with zero offset but leaves lastPoint alone, so the
        		// next zoom reapplies an earlier pan. With null data only the title is set.
        		renderImage(multiple, 0, 0);
        		setVisible();
            }
        }catch (Exception e) {
        	ClientUtil.showException(e);
        }
    }

    private void renderAtPoint(double multiple, Point p) throws Exception
	{
        if (p != null)
        	renderImage(multiple, p.x, p.y);
        else
        	renderImage(multiple, 0, 0);
	}

    private synchronized void renderImage(double multiple, double x, double y) throws Exception
    {//rebuild the base image every time so zooming does not accumulate
        // ImageIO.read returns null when no installed reader accepts the bytes. The getWidth call
        // below then throws, and the caller reports the exception.
        ByteArrayInputStream in = new ByteArrayInputStream(fileData);
        BufferedImage sourceImage = ImageIO.read(in);
    	BufferedImage dstImage = null;

    	// Keeps the scaled right and bottom edges at least one pixel past the origin. For example,
    	// width 400 at zoom 1.5 is 600 pixels, so x stays at -599 or more. This matters because
    	// AffineTransformOp sizes its new image from the transformed bounds, and those bounds must
    	// not collapse.
    	if(x < 0 - sourceImage.getWidth() * multiple + 1)
    		x = 0 - sourceImage.getWidth() * multiple + 1;
    	if(y < 0 - sourceImage.getHeight() * multiple + 1)
    		y = 0 - sourceImage.getHeight() * multiple + 1;
    	AffineTransform transform = new  AffineTransform(multiple, 0, 0, multiple, x, y);
    	AffineTransformOp op = new AffineTransformOp(transform, AffineTransformOp.TYPE_BILINEAR);
    	dstImage = op.filter(sourceImage, null);
    	lbImage.setIcon(new ImageIcon(dstImage));
    }

}
