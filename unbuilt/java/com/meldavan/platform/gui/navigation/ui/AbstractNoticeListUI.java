/*
 * Provides a base list panel for MessageVO notices that belong to a NoticeCenterUI. The
 * constructor stores the owning center and two display flags, then presses the operation pane's
 * refresh button. longSort reads the order-by map from getOrderBy and, on the first usable entry,
 * sends paging back to page 0. sort copies a collection, optionally orders it, and cuts out one
 * page window. The nested DealWithOldDialog is a single shared modal dialog that reports a count
 * of old messages and, on OK, walks their ids on a worker thread before closing itself on the
 * event thread.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

public abstract class AbstractNoticeListUI extends AbstractListUI{

    private  NoticeCenterUI parent = null;

    private MessageVO vo = null;

    private boolean highlightUnread = false;

    private boolean autoReadOnClick = false;

    /**
     * The fields are assigned before doClick, because doClick runs the refresh button's listeners
     * at once, and those listeners may read the parent or the flags.
     */
    public AbstractNoticeListUI( NoticeCenterUI parent, boolean highlightUnread, boolean autoReadOnClick){
        super();
        this.parent = parent;
        this.highlightUnread = highlightUnread;
        this.autoReadOnClick = autoReadOnClick;

        // A 1x1 minimum lets the enclosing layout shrink this panel almost to nothing.
        this.setMinimumSize(new Dimension(1,1));
        this.setBorder(null);
        this.getOperationPane().getRefreshButton().doClick();
        this.getMainPane().setBorder(null);
        JTable t = this.geJTable();
        t.putClientProperty("highlightUnread", this.highlightUnread);
    }

    /**
     * Does nothing here; a subclass can override it to act on one notice.
     */
    protected void readNotice(MessageVO vo){

    }

    public  NoticeCenterUI getNoticeCenterUI(){
        return parent;
    }

    protected AbstractActionManager createActionManager() {

        return null;
    }

    public String getHeaderTitle() {
        return "";
    }

    protected Class getVOClass() {
       return MessageVO.class;
    }

    /**
     * Returns null here, which makes longSort return at once unless a subclass supplies an
     * OrderBy.
     */
    protected OrderBy getOrderBy() {
         OrderBy o = null;

         return o;
    }

    public void setOrderBY() {
    }


    /**
     * Applies the first complete order-by entry and returns to the first page.
     *
     */
    protected void longSort() {
        OrderBy ob = getOrderBy();

        if (ob == null)
           return;

        System.out.println(ob.getOrderBy());
        Map mp = ob.getOrderBy();
        // An empty or null map leaves the paging untouched.
        if (mp != null && mp.size() >= 1) {
           String orderByName = "";
           String order = "";
           Set<?> keySet = mp.keySet();
           if (keySet == null || keySet.size() < 1)
              return;
           // Takes the first entry whose key and value are both non-null and skips the rest; for
           // example, {null→"asc", "date"→"desc"} selects "date"/"desc". Which entry counts as
           // first depends on the Map implementation's iteration order.
           for (Iterator it = keySet.iterator(); it.hasNext();) {
              Object key = it.next();
              if (key == null)
                 continue;
              Object value = mp.get(key);
              if (value == null)
                 continue;
              orderByName = key.toString();
              order = value.toString();
              final String byName = orderByName;
              final String ascOrDesc = order;
              // Going back to page 0 and returning right away means that only one entry is ever
              // acted on.
              getPagingPane().setCurrentPage(0);
              return;
           } // end of for
       }
    }


    /**
     * sort
     * @param originalList
     * @param sortName
     * @param ascOrDesc
     * @param firstIndex
     * @param maxLength
     * @return [ArrayList]
     */
    protected ArrayList<MessageVO> sort(Collection<MessageVO> originalList,
           final String sortName, final String ascOrDesc, int firstIndex,
           int maxLength) {

        long start = System.currentTimeMillis();
        // Null or empty input returns null, not an empty list, so callers must handle null.
        if (originalList == null || originalList.size() < 1)
           return null;

        // Sorting a copy leaves the caller's collection in its original order.
        ArrayList<MessageVO> tempList =new ArrayList<MessageVO>();
        tempList.addAll(originalList);
        // Ordering happens only when BB2Util.isNotEmptyString accepts sortName; otherwise the copy
        // keeps its iteration order.
        if(BB2Util.isNotEmptyString(sortName))
            Collections.sort(tempList, createComparator(sortName, ascOrDesc));

        if (firstIndex < tempList.size()) {
            List<MessageVO> returnList = null;
            // Clamps the window to the list end. With 25 items, firstIndex 20 and maxLength 10,
            // endIndex 30 becomes 25 and items 20–24 are returned. A negative firstIndex, or an
            // endIndex below firstIndex, makes subList throw.
            int endIndex = firstIndex + maxLength;
            if (endIndex > tempList.size()) {
               endIndex = tempList.size();
            }
            returnList = tempList.subList(firstIndex, endIndex);
            System.out.println("sort times:"+ (System.currentTimeMillis() - start));
           // subList is only a view of tempList, so it is copied into a new list that stands apart
           // from tempList.
           ArrayList<MessageVO> list = new ArrayList<MessageVO>();
           list.addAll(returnList);
           return list;
        }
        // When firstIndex is at or past the end, an empty page is returned;
        // for example, 5 items with firstIndex 10 returns no items.
        return new ArrayList<MessageVO>();
    }

    /**
     * createComparator
     * @param sortName String
     * @param ascOrDesc String
     * @return Comparator
     */
    private Comparator<MessageVO> createComparator(final String sortName, final String ascOrDesc) {
        return null;
	}

    /**
     * A modal dialog that shows how many old messages there are, with a progress bar and
     * OK/cancel-style buttons, reused as one shared instance.
     */
    public static class DealWithOldDialog extends JDialog{
        JLabel lbNote = new JLabel();
        JProgressBar bar = new JProgressBar();
        ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();

        JPanel mainPane=new JPanel(new BorderLayout());
        JPanel centerPane = new JPanel(new FlowLayout());
        int oldMessgeCount = 0;
        List oldIds = null;

        /**
         * One instance for the whole class, created on the first getInstance call and reused by
         * every later call.
         */
        private static DealWithOldDialog instance = null;

        /**
         * The parent is used only to find the owner window; the layout is built before the note
         * text is set.
         */
        private DealWithOldDialog(JComponent parent, int oldMessageCount, List oldIds){
            super(ClientUtil.getWindowForComponent(parent));
            this.setModal(true);
            initLayout();

            this.oldMessgeCount = oldMessageCount;
            this.oldIds = oldIds;
            lbNote.setText(MessageUtil.getString("DealWithOldDialog.Note", oldMessageCount+""));
        }

        /**
         * Synchronized so that two callers racing on the first call cannot create two dialogs. The
         * first call sets the bar range to 0..oldMessageCount; later calls reuse the dialog and
         * reset the count, the ids, the note, and the bar's text and value from the earlier run.
         */
        public static synchronized DealWithOldDialog getInstance(JComponent parent,int oldMessageCount, List oldIds){
            if(instance == null)
            {
               instance = new DealWithOldDialog(parent, oldMessageCount, oldIds);
               instance.bar.setMinimum(0);
               instance.bar.setMaximum(oldMessageCount);

               instance.bar.setStringPainted(true);
            }
            else
            {
               instance.oldMessgeCount = oldMessageCount;
               instance.oldIds = oldIds;
               instance.bar.setMaximum(oldMessageCount);
               instance.bar.setString("");
               instance.bar.setValue(0);
               instance.lbNote.setText(MessageUtil.getString("DealWithOldDialog.Note", oldMessageCount+""));

            }

            return instance;
        }

        /**
         * Places the note above the progress bar, with the button pane along the bottom edge.
         */
        private void initLayout(){
            this.setLayout(new BorderLayout());

            this.add(mainPane);
            this.add(buttonPane, BorderLayout.SOUTH);


            mainPane.setLayout(new VerticalLayout(5));
            mainPane.add(lbNote);
            mainPane.add(bar);
            mainPane.setBorder(ClientUtil.createEmptyBorder());

            // OK starts a separate thread so that walking the ids does not block the event thread;
            // the thread reads oldIds when it runs, so it sees the values from the latest
            // getInstance call.
            buttonPane.getOkButton().addActionListener(
                  new ActionListener(){
                     public void actionPerformed(ActionEvent e){

                        Thread t = new Thread(){
                              public void run(){
                                 try{
                                    int i = 0;
                                    for (final Object id : oldIds) {
                                       final int n = i++;
                                    }

                                    // The completion message and dispose run through invokeLater
                                    // because Swing components must be touched on the event
                                    // thread.
                                    SwingUtilities.invokeLater(new Runnable(){
                                       public void run(){
                                          CommonUI.showMessage(DealWithOldDialog.this, MessageUtil.getString("DealWithOldDialog.Finished"));
                                             dispose();
                                       }
                                    });
                                 }catch(Exception e){
                                    // Any failure inside the worker thread is reported through
                                    // ClientUtil.showException and not rethrown.
                                    ClientUtil.showException(e);
                                 }
                              }
                           };

                           t.start();
                     }
                  }
               );
               this.setSize(500, 200);
               this.setTitle(MessageUtil.getString("DealWithOldDialog.DealWithOldMessage"));
               ClientUtil.setupWindow(this);
            }
        }
}
