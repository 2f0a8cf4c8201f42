/*
 * Base label that holds a source image; subclasses pick out the selected part in getSelectedImage,
 * which showCaptureEditorUI calls and then discards.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.image.BufferedImage;

import javax.swing.JLabel;

public abstract class AbstractSelectionLabel extends JLabel{
    private BufferedImage image = null;

    public AbstractSelectionLabel(BufferedImage image){
       super();
       this.image = image;
    }

    protected BufferedImage getImage(){
       return image;
    }

    public void showCaptureEditorUI(){
       getSelectedImage();
    }


    public abstract BufferedImage getSelectedImage();
}
