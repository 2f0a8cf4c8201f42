/*
 * Shows text that behaves like a hyperlink when a mouse listener is set: blue underlined text, a
 * link cursor on move, a green background on hover and an orange border while pressed. An internal
 * adapter forwards only clicks to the supplied listener and uses the other events for visual
 * feedback. paintComponent draws the underline under the measured text width, following alignment
 * and orientation, plus an optional gray line to the right edge. With no listener it paints as a
 * plain DisplayTextField.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class HtmlStyleTextField extends DisplayTextField
{
    /**
     * The supplied listener; null turns off all link behaviour, and setMouseListener can swap it
     * later.
     */
    private MouseAdapter mouseListener=null;
    /**
     * This is the background restored on mouse exit; setColor changes what exit restores.
     */
    private Color color=null;
    private boolean isNeedExtensionLine=true;
    
    public HtmlStyleTextField()
    {
       this(null);
    }
    
    public HtmlStyleTextField(MouseAdapter actionListener)
    {
        mouseListener=actionListener;
        // Captured before any hover happens, so exit returns to the original background.
        color=this.getBackground();
        this.setBorder(null);
        this.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // Only clicks reach the supplied listener; press, release, enter and move are
                // handled here for feedback alone.
                if(mouseListener!=null)
                {
                    mouseListener.mouseClicked(e);
                }
            }
            public void mousePressed(MouseEvent e)
            {
                if(mouseListener!=null)
                {
                    HtmlStyleTextField.this.setBorder(BorderFactory.createLineBorder(Color.orange));
                }
                
            }
            public void mouseReleased(MouseEvent e)
            {
                if(mouseListener!=null)
                {
                    HtmlStyleTextField.this.setBorder(null);
                }
                
            }

            public void mouseEntered(MouseEvent e)
            {
               if(mouseListener==null)
               {
                   return;
               }
               HtmlStyleTextField.this.setBackground(Color.green.darker());
            }

            // This runs only with a listener, so a plain field keeps its own border and background.
            public void mouseExited(MouseEvent e)
            {
                if(mouseListener==null)
                {
                    return;
                }
                HtmlStyleTextField.this.setBackground(color);
                HtmlStyleTextField.this.setBorder(null);
            }
        });
        
        this.addMouseMotionListener(new MouseMotionAdapter()
        {        
            public void mouseMoved(MouseEvent e)
            {
               if(mouseListener!=null)
               {
                   ClientUtil.showHyperCursor(HtmlStyleTextField.this);  
               }
            }        
        });
    }
    
    protected void paintComponent(Graphics g)
    {
        if(mouseListener!=null)
        {
            // Blue is reapplied on every paint, so a foreground set elsewhere cannot replace the
            // link colour while a listener is present.
            setForeground(Color.blue);
        }
        
        super.paintComponent(g);
        
        if(mouseListener!=null)
        {
            String text=this.getText();
            if(text!=null && text.length()>0)
            {       
                Graphics2D g2d=(Graphics2D)g;
                g2d.setColor(Color.blue);
                
                FontMetrics fm=getFontMetrics(getFont());
                // Bold fonts get a thicker underline stroke.
                float f=fm.getFont().isBold()?1.5f:1.2f;
                g2d.setStroke(new BasicStroke(f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER));
                
                // The underline sits near the bottom of the vertically centred text; for example,
                // height 20 and font height 14 give y = 10+7-1 = 16.
                int y=getHeight()/2+fm.getHeight()/2-1;
                int x1=0;
                int x2=fm.stringWidth(text);
                
                // Text wider than the field is underlined across the full width, and alignment is
                // then ignored.
                if(x2>=getWidth())
                {
                    x2=getWidth();
                }
                else
                {
                    // LEADING and TRAILING are first mapped to LEFT or RIGHT according to
                    // orientation, so the switch only needs three cases.
                    int align = getHorizontalAlignment();

                    if (getComponentOrientation().isLeftToRight())
                    {
                        if (align == LEADING)
                            align = LEFT;
                        else if (align == TRAILING)
                            align = RIGHT;
                    }
                    else
                    {
                        if (align == LEADING)
                            align = RIGHT;
                        else if (align == TRAILING)
                            align = LEFT;
                    }
                    
                    switch (align)
                    {
                        case LEFT:
                            //donothing
                            break;
                        case CENTER:
                            // For example, with width 100 and text width 40, gap is 30, so the
                            // line runs from 30 to 70.
                            int gap=(getWidth()-x2)/2;
                            x1+=gap;
                            x2+=x1;
                            break;
                        case RIGHT:
                            // For example, with width 100 and text width 40, the line runs from 60
                            // to 100.
                            x1=(getWidth()-x2);
                            x2=getWidth();
                        break;
                    }
                }
                g.drawLine(x1, y, x2, y);
                // The gray line runs from the end of the text to the right edge; for right-aligned
                // or clipped text x2 already equals the width, so it has zero length.
                if(isNeedExtensionLine)
                {
                   g.setColor(Color.gray.darker());
                   g.drawLine(x2, y, getWidth(), y);
                }
               
            }
        }
    }
    
    public MouseAdapter getMouseListener()
    {
        return this.mouseListener;
    }
    
    public void setMouseListener(MouseAdapter actionListener)
    {
        mouseListener=actionListener;
        // Passing null leaves the current foreground and border as they were.
        if(mouseListener!=null)
        {
            setForeground(Color.blue);
            this.setBorder(null);
        }
    }
    
    public Color getColor()
    {
        return this.color;
    }
    
    public void setColor(Color color)
    {
        this.color=color;
    }
    
    /**
     * A demo frame whose link toggles between two texts on each click.
     */
    public static void main(String[] args)
    {
        final JFrame f = new JFrame();
        f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        f.setLayout(new TableLayout(0,0));
        final HtmlStyleTextField htmlStyleTextField=new HtmlStyleTextField();
        htmlStyleTextField.setText("test html");
        htmlStyleTextField.setMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if(htmlStyleTextField.getText().equals("test html"))
                {
                    htmlStyleTextField.setText("test click,test");
                }
                else
                {
                    htmlStyleTextField.setText("test html");
                }
            }
        });
        f.add(new JLabel("Label:"), BorderLayout.WEST);
        f.add(htmlStyleTextField);
        f.pack();
        f.setVisible(true);
    }

    /**
     * @return Returns the isNeedExtensionLine.
     */
    public boolean isNeedExtensionLine()
    {
        return isNeedExtensionLine;
    }
    
    /**
     * @param isNeedExtensionLine The isNeedExtensionLine to set.
     */
    public void setNeedExtensionLine(boolean isNeedExtensionLine)
    {
        this.isNeedExtensionLine=isNeedExtensionLine;
    }

     
}
