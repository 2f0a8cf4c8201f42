/*
 * Paints one line of text up to three times over itself: an offset shadow copy, a front copy at
 * the origin, and a last copy filled with a solid colour, a caller's GradientPaint or a two-colour
 * gradient. Each setter stores one field and repaints. Those that change text, font or padding
 * also resize and revalidate, since preferred size depends on them. gradientMode selects the fill
 * and is set by whichever fill setter ran last. Minimum, maximum and preferred size are always
 * equal.
 */
package com.elvetro.components.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

public class GradientLabel extends JComponent implements GradientDirection
{
    String text="text";
    Color solidColor=new Color(200,200,255); // solid color
    int paddingX=1;
    int paddingY=1;
    int extraWidth=5;
    int extraHeight=5;
    /**
     * One of the STYLE_ codes: BOTH draws the shadow and the front copy, SHADOW or FLAT only one
     * of them, and PLAIN only the filled text.
     */
    int style=STYLE_BOTH;
    Color frontColor=Color.white;
    Color backColor=Color.black;
    /**
     * When true, the front copy uses frontColor and the shadow backColor; false swaps them.
     */
    boolean frontPrimary=true;
    GradientPaint gradientPaint;
    Color gradientColor1=new Color(150,150,255); //gradient color 1
    Color gradientColor2=new Color(255,255,150);   // gradient color 2
    int gradientDirection=VERTICAL;
    int gradientMode=0;  //0- solid colored, 1 - gradient paint, 2- gradient colors
    /**
     * The gradient span in paintComponent is divided by this value; every setter rejects values
     * below 1, so the division never hits zero.
     */
    int gradientScale=1;
    public static final int STYLE_BOTH=0;
    public static final int STYLE_SHADOW=1;
    public static final int STYLE_FLAT=2;
    public static final int STYLE_PLAIN=3;

    public GradientLabel(String text)
	{
        this.text=text;
	 init();
	}
    public GradientLabel()
	{
        this(" ");
    }

    private void init()
	{
        // super.setFont is called directly so construction skips the override's revalidate and
        // repaint, and the label is then sized for the new font.
        super.setFont(new Font("Dialog",Font.BOLD|Font.ITALIC,28));
        updateSize();
    }
    public void setText(String text)
    {
        this.text=text;
        updateSize();
        revalidate();
	    repaint();
    }

    public void setFont(Font font)
    {
        super.setFont(font);
        updateSize();
        revalidate();
	    repaint();
    }
    public void setSolidColor(Color solidColor)
    {
        this.solidColor=solidColor;
        this.gradientMode=0;
        repaint();
    }
    public  Color getSolidColor()
    {
        return solidColor;
    }
    public void setGradientPaint(GradientPaint gradientPaint)
    {
       this.gradientPaint=gradientPaint;
       this.gradientMode=1;
       repaint();
    }
    public void setGradient(Color gradientColor1,Color gradientColor2,int gradientDir,int gradientScale)
    {
       this.gradientColor1=gradientColor1;
       this.gradientColor2=gradientColor2;
       this.gradientDirection=(gradientDir>=0 && gradientDir<=3)?gradientDir:VERTICAL;
       this.gradientScale=(gradientScale<1)?this.gradientScale:gradientScale;
       this.gradientMode=2;
       repaint();
   }
   public boolean isFrontPrimary()
   {
       return frontPrimary;
   }
   public void setFrontPrimary(boolean frontPrimary)
   {
       this.frontPrimary=frontPrimary;
       repaint();
   }
   public String getText()
    {
        return text;
    }
    private void updateSize()
    {
        // Gives the label a size even when its parent has no layout manager.
        this.setSize(getPreferredSize());
    }
    public Dimension getMinimumSize()
    {
        return getPreferredSize();
   }
    public Dimension getMaximumSize()
    {
        return getPreferredSize();
   }
    /**
     * Text 100 pixels wide with padding 1 and no insets gives a width of 100+2+5 = 107. Null text
     * shrinks the size to the insets alone.
     */
    public Dimension getPreferredSize()
   {
        Insets insets=getInsets();
        int leftRight=insets.left+insets.right;
        int topBottom=insets.top+insets.bottom;
		if(text==null)
			return new Dimension(leftRight, topBottom);
        FontMetrics fm=getFontMetrics(this.getFont());
        return new Dimension(fm.stringWidth(text)+leftRight+paddingX*2+extraWidth,fm.getHeight()+topBottom+paddingY*2);
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if(text==null)
            return;
        Graphics2D g2=(Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        FontMetrics fm=g2.getFontMetrics();
        // The shadow sits at twice the padding and the front copy at the origin, so the final fill
        // lies between them: with padding 1 the offsets are 2, 0 and 1.
        if(style==STYLE_BOTH || style==STYLE_SHADOW)
        {
            g2.setColor(frontPrimary?backColor:frontColor);
            g2.drawString(text,paddingX*2,fm.getAscent()+paddingY*2);
        }
        if(style==STYLE_BOTH || style==STYLE_FLAT)
        {
            g2.setColor(frontPrimary?frontColor:backColor);
            g2.drawString(text,0,fm.getAscent());
        }
        if(gradientMode==0)
            g2.setColor(solidColor);
        else if(gradientMode==1)
        {
            // A mode-1 label with no paint falls back to the solid colour.
            if(gradientPaint!=null)
               g2.setPaint(gradientPaint);
            else
                g2.setColor(solidColor);
        }
        else if(gradientMode==2)
	    {
            // alfa is the angle of the text box's diagonal, and x is the distance from the
            // top-left corner to the line through the other two corners. (dx, dy) has length 2x
            // and is perpendicular to that line: a 100x50 box gives x about 44.7 and (dx, dy) =
            // (40, 80). At scale 1, one colour sweep then reaches the bottom-right corner.
            int textWidth=paddingX+fm.stringWidth(text);
            int textHeight=paddingY+fm.getHeight();
            double a=0;
            double b=0+textHeight;
            double c=0+textWidth;
            double alfa=Math.atan(b/c);
            double x=c*Math.sin(alfa);
            double dx=2*x*Math.sin(alfa);
            double dy=2*x*Math.cos(alfa);
            // The paints are cyclic, so scale n shortens one sweep to 1/n: text 33 high at scale 2
            // ends the vertical sweep at paddingY+16. DIAGONAL_UP starts at the top-right corner
            // and negates dx.
            if(gradientDirection==VERTICAL)
                g2.setPaint(new GradientPaint(paddingX,paddingY+fm.getLeading(),gradientColor1,paddingX,paddingY+fm.getHeight()/gradientScale,gradientColor2,true));
            else if(gradientDirection==HORIZONTAL)
	            g2.setPaint(new GradientPaint(paddingX,paddingY,gradientColor1,paddingX+fm.stringWidth(text)/gradientScale,paddingY,gradientColor2,true));
	        else if(gradientDirection==DIAGONAL_DOWN)
	            g2.setPaint(new GradientPaint(new Point2D.Double(a+paddingX,a+paddingY+fm.getLeading()),gradientColor1,new Point2D.Double(dx/gradientScale+paddingX,dy/gradientScale+paddingY),gradientColor2,true));
            else if(gradientDirection==DIAGONAL_UP)
                    g2.setPaint(new GradientPaint(new Point2D.Double(a+paddingX+textWidth,a+paddingY+fm.getLeading()),gradientColor1,new Point2D.Double(-dx/gradientScale+paddingX+textWidth,dy/gradientScale+paddingY),gradientColor2,true));
        }
        // Drawn last, the filled copy covers whatever parts of the shadow and front copies it
        // overlaps.
        g2.drawString(text,paddingX,fm.getAscent()+paddingY);
    }
    public  void setPadding(int paddingX,int paddingY)
    {
        // Negative values become 0 here, while setPaddingX and setPaddingY store them as given.
        this.paddingX=(paddingX<0)?0:paddingX;
        this.paddingY=(paddingY<0)?0:paddingY;
        updateSize();
        revalidate();
	    repaint();
    }
    public int getPaddingX()
    {
        return this.paddingX;
    }
    public void setPaddingX(int paddingX)
    {
        this.paddingX=paddingX;
        updateSize();
        revalidate();
	    repaint();
    }
    public int getPaddingY()
    {
        return this.paddingY;
    }
    public void setPaddingY(int paddingY)
    {
        this.paddingY=paddingY;
        updateSize();
        revalidate();
	    repaint();
    }

    public int getGradientDirection()
    {
        return this.gradientDirection;
    }
    public void setGradientDirection(int gradientDirection)
    {
        // Codes outside 0 to 3 fall back to VERTICAL, and any direction change switches to the
        // two-colour gradient, dropping a solid or GradientPaint fill.
        this.gradientDirection=(gradientDirection>=0 && gradientDirection<=3)?gradientDirection:VERTICAL;
        this.gradientMode=2;
        repaint();
    }
    public Color getFrontColor()
	{
        return this.frontColor;
	}
    public Color getBackColor()
	{
        return this.backColor;
	}
    public void setColors(Color front, Color back)
	{
        // A null argument leaves that colour unchanged, so one colour can be set alone.
        if(front!=null)
            this.frontColor=front;
        if(back!=null)
            this.backColor=back;
        repaint();
	}
   public void setFrontColor(Color front)
	{
            this.frontColor=front;
            repaint();
	}
    public void setBackColor(Color back)
	{
            this.backColor=back;
            repaint();
	}
    public void setStyle(int style)
	{
        this.style=(style<0 || style>3)?STYLE_BOTH:style;
        repaint();
	}
    public int getStyle()
	{
        return style;
	}
    public Color getGradientColor1()
	{
        return this.gradientColor1;
	}
    public Color getGradientColor2()
	{
        return this.gradientColor2;
	}
    public void setGradientColor1(Color gradientColor1)
	{
        this.gradientColor1=gradientColor1;
        this.gradientMode=2;
        repaint();
	}
    public void setGradientColor2(Color gradientColor2)
	{
        this.gradientColor2=gradientColor2;
        this.gradientMode=2;
        repaint();
	}

    public int getGradientScale()
	{
        return gradientScale;
	}
    public void setGradientScale(int gradientScale)
	{
        // Values below 1 are ignored but still switch the label into gradient mode.
        this.gradientScale=(gradientScale<1)?this.gradientScale:gradientScale;
        this.gradientMode=2;
        repaint();
	}

}
