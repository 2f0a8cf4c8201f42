/*
 * Renders the row-number column from an entity list. Each row gets its one-based number, then a
 * word for the entity's database status. If the entity carries a result message, an error panel is
 * shown instead. Rows at or past the end of the list are the sum row and show the label 合计. The
 * three panels are single instances reused on every call, so each path must set all the label
 * text, font and alignment it depends on.
 */
package com.meldavan.platform.gui.baseui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.image.IconSource;

public class EOTTableLinenoRender implements TableCellRenderer {

    /**
     * Used both for ordinary rows and for the sum row. Because the instance is shared between
     * calls, its font and alignment are reset on every path.
     */
    LinenoPanel normalPanel = new LinenoPanel();

    /**
     * Shown when an entity has a message and eot_result is not -1. The number, status and message
     * are joined in one black label.
     */
    BlackErrorPanel errorPanel = new BlackErrorPanel();

    /**
     * Shown when eot_result is -1. The number and status go in the main label, and the message
     * goes in a separate red label.
     */
    RedErrorPanel redErrorPanel = new RedErrorPanel();

    /**
     * Both fonts are created once here, not on every paint.
     */
    Font plainFont = new Font("宋体", Font.PLAIN, 12);

    Font boldFont = new Font("宋体", Font.BOLD, 12);

    /**
     * Rows are looked up in this list by table row index, so it must be in the same order as the
     * table's rows.
     */
    EventList eventList;

    public EOTTableLinenoRender(EventList finalEventList) {
        this.eventList = finalEventList;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        
        int currow = -1;
        if (table instanceof JTable) {
            currow = table.getSelectedRow();
        }
        // rows past the list are the sum row
        if (row >= this.eventList.size()) {
            // With 8 entities and 9 table rows, row 8 lands here.
            normalPanel.label.setText("合计");
            normalPanel.label.setHorizontalAlignment(JLabel.LEFT);
            normalPanel.label.setFont(plainFont);
            return normalPanel;
        }

        StringBuffer sb = new StringBuffer();
        // Row numbers are one-based: row 0 starts the text as "1 ".
        sb.append(String.valueOf(row + 1));
        sb.append(" ");
        
        // List elements must be EOTEntity or this cast throws. Null elements are allowed and fall
        // through to the number-only text below.
        EOTEntity entity = (EOTEntity)this.eventList.get(row);
        IconSource iconSource = ((IconSource)
                ApplicationServicesLocator.services().getService(IconSource.class));
                
        if (entity != null) {
            // Only the delete, modified and new statuses add a word. Any other status leaves just
            // the number.
            int status = entity.getDbStatus();
            if (status == EOTConstant.DBSTATUS_DELETE.intValue()) {
                sb.append("删除");
            } else
            if (status == EOTConstant.DBSTATUS_MODIFIED.intValue()) {
                sb.append("修改");                
            } else
            if (status == EOTConstant.DBSTATUS_NEW.intValue()) {
                sb.append("新增");                
            }
            // Messages that are null or empty are ignored, so the row falls through to the normal
            // panel.
            if (entity.getResultMessage() != null && entity.getResultMessage().length() > 0) {
                if (entity.getEot_result() != -1) {
                    sb.append(entity.getResultMessage());
                    errorPanel.errorLabel.setText(sb.toString());                
                    return errorPanel;
                }
                else {
                  redErrorPanel.label.setText(sb.toString());
                  redErrorPanel.errorLabel.setText(entity.getResultMessage());
                  return redErrorPanel;
                }                
            }
            
            // This is the normal case for an entity without a message: its number and status word
            // go in the plain panel.
            normalPanel.label.setText(sb.toString());
            normalPanel.label.setHorizontalAlignment(JLabel.LEFT);
            normalPanel.label.setFont(plainFont);
            if (currow == row && row < table.getRowCount() - 1) {
            }
            return normalPanel;            
        }

        
        // A null entity shows only its row number.
        normalPanel.label.setText(sb.toString());
        normalPanel.label.setHorizontalAlignment(JLabel.LEFT);
        normalPanel.label.setFont(plainFont);
        if (currow == row && row < table.getRowCount() - 1) {
        }
        return normalPanel;
        
    }

    class LinenoPanel extends JPanel {

        JLabel label = new JLabel("");
        JLabel imageLabel = new JLabel("");
        public LinenoPanel() {
            super();
            // The children are laid out left to right: the image label first, then the text label,
            // and the error label that subclasses add after them.
            BoxLayout boxLayout = new BoxLayout(this, BoxLayout.X_AXIS);
            this.setLayout(boxLayout);
            this.add(imageLabel);
            this.add(label);
        }
    }

  class BlackErrorPanel extends LinenoPanel {
      JLabel errorLabel = new JLabel("");
      public BlackErrorPanel() {
          super();
          this.add(new JLabel());
          errorLabel.setForeground(Color.BLACK);
          this.add(errorLabel);
      }
  }
class RedErrorPanel extends LinenoPanel {
    JLabel errorLabel = new JLabel("");
    public RedErrorPanel() {
        super();
        this.add(new JLabel());
        errorLabel.setForeground(Color.RED);
        this.add(errorLabel);
    }
}

}
