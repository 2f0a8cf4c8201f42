/*
 * Loads an image from its path through ImageUtil and returns it scaled, either proportionally to
 * fit a given width or to an exact size; every call reloads the image from the path.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.util.image.ImageUtil;

import java.awt.Image;

import javax.swing.ImageIcon;

/*
 *    这个类是为了使图形按比例放大放小
 */
public class ReSizeImageIcon extends ImageIcon {
	private static final long serialVersionUID = 3918392615485379614L;
	ImageIcon icon;
	String path;
	public ReSizeImageIcon(String path){
		this.path=path;
	}
	public ImageIcon getReSizeImageIcon(float width){
		
		icon=new ImageUtil().getFWImageIcon(path);
		
		Image img =icon.getImage();// 得到Image对象。  
       
        float factor = 1;  
          
        // The longer side is fitted to width, and the factor is capped at 1, so images are only
        // ever shrunk; a 400x200 image with width 100 gets factor 0.25 and becomes 100x50.
        if(img.getWidth(null)>img.getHeight(null))//横宽>纵高  
        {  
            factor = Math.min(width / img.getWidth(null), 1f);  
        }else{//否则，横宽<=纵高  
            factor = Math.min(width / img.getHeight(null), 1f);  
        } 
        
      
        Image scaledImage = img.getScaledInstance((int)(img.getWidth(null)*factor), (int)(img.getHeight(null)*factor), Image.SCALE_FAST);  
        icon.setImage(scaledImage);
        
		return icon;
		
	}
	/**
	 * Scales to exactly width by height, without keeping the aspect ratio.
	 */
	public ImageIcon getReSizeImageIcon(int width, int height){
		icon=new ImageUtil().getFWImageIcon(path);
		
		Image img =icon.getImage();// 得到Image对象。  
       
        Image scaledImage = img.getScaledInstance(width, height, Image.SCALE_FAST);  
        icon.setImage(scaledImage);
        
		return icon;
		
	}
	
}
