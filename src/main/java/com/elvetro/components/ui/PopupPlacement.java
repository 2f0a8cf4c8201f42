/*
 * Computes where a popup should open next to a source component on a multi-screen desktop, and
 * finds a component's nearest Window ancestor. computePopupLocation picks the screen under the
 * source's top-left corner and subtracts that screen's insets. It then puts the popup below the
 * source, or above it when there is no room, and clamps it inside the screen. The static counter
 * is shared by every caller.
 */
package com.elvetro.components.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JComponent;

public class PopupPlacement
{
    private static AboutDialog aboutDialog=new AboutDialog();
    private static int cycleIndex = 10;


    public PopupPlacement()
    {
    }

    /**
     * The search starts at the parent, so a Window passed in is never returned itself; null means
     * no ancestor is a Window.
     */
    public static Window getWindowAncestor(Component c)
    {
        Container p = c.getParent();

        while(p != null)
        {
            if (p instanceof Window)
                return (Window)p;
            p = p.getParent();
        }
        return null;
    }

    /**
     * Counts from 0 to 30 and then wraps: 30 goes back to 0, and any other value is incremented.
     */
    public static void advanceCycle(Component comp)
    {
        if (cycleIndex == 30)
        {
            cycleIndex = 0;
        }
        else cycleIndex++;
    }

    public static Point computePopupLocation(JComponent source, JComponent popup)
    {
        Point pt;
        // getLocationOnScreen needs the source to be showing; this point is then adjusted in place
        // and returned.
        pt = source.getLocationOnScreen();

            if (GraphicsEnvironment.isHeadless())
                return pt;
           Toolkit tk = Toolkit.getDefaultToolkit();
           GraphicsConfiguration Configuration=null;
           GraphicsEnvironment env =  GraphicsEnvironment.getLocalGraphicsEnvironment();
           GraphicsDevice[] screens = env.getScreenDevices();
           // The first raster screen whose bounds contain the source's top-left corner wins. If
           // none matches, the source's own configuration is used, and failing that the default
           // screen size at the origin with zero insets.
           for (int i = 0; i < screens.length; i++)
           {
        	   GraphicsDevice gd = screens[i];
                if (gd.getType() == GraphicsDevice.TYPE_RASTER_SCREEN) {
                   GraphicsConfiguration gc = gd.getDefaultConfiguration();
                   if (gc.getBounds().contains(pt))
                      {
                      Configuration = gc;
                      break;
                      }
                }
            }
           if (Configuration == null)
                    Configuration = source.getGraphicsConfiguration();
           Insets ins;
           Rectangle scr;
           if (Configuration != null)
           {
                    ins = tk.getScreenInsets(Configuration);
                    scr = Configuration.getBounds();
            }

            else
           {

                    ins = new Insets(0, 0, 0, 0);
                    scr = new Rectangle(tk.getScreenSize());
            }

            // Usable size is the bounds minus the insets: a 1920x1080 screen with a 40-pixel
            // bottom inset gives 1920x1040.
            int colw = scr.width-Math.abs(ins.left+ins.right);
            int colh = scr.height-Math.abs(ins.top+ins.bottom);
            scr.translate(ins.left, ins.top);
            Dimension ss=popup.getPreferredSize();
            // With x=1800 and a popup 200 wide, 2000 > 1920, so x becomes 1720.
            if (pt.x+ss.width > scr.x + colw)
                    pt.x =  scr.x + colw - ss.width;
            // Below is preferred: a source at y=1000, 20 tall, with a popup 200 tall gives 1220 >
            // 1040, so y becomes 800.
            if (pt.y + source.getHeight()+ss.height > scr.y + colh)
                    pt.y-=ss.height;
            else
                    pt.y+=source.getHeight();

            // This final clamp keeps the corner on screen even when the popup is larger than the
            // screen.
            if (pt.x < scr.x)
                    pt.x = scr.x;
            if (pt.y < scr.y)
                    pt.y = scr.y;
            return pt;
    }

}
