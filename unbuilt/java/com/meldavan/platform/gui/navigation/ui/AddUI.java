/*
 * Builds a dialog that wraps a caller-supplied AddActionPane in nested bordered panels above a
 * standard button bar, then places the whole layout inside a scroll pane. The Add button runs the
 * pane's preAdd and then add. Only when add returns true does it open the pane's following UI as a
 * tab and dispose the dialog. Exceptions are shown to the user, not rethrown. The static
 * createAddDialog factories return null for a null pane, build the dialog and prepare it with
 * ClientUtil.setupWindow. The help key comes from the pane.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

public class AddUI extends ClientUI
{
    /**
     * Created when the field is initialised, which runs before any constructor body, so
     * layoutDialog can already add this pane and attach listeners to its buttons.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    private AddActionPane addPane = null;    
    public static String ADD_UI = "AddUI";
   
    public AddUI(AddActionPane addPane, String title) 
    {        
        this(addPane, title, BB2Translator.getString("AddDialog.Add"), true);
    }  
    
    public AddUI(AddActionPane addPane) 
    {        
        this(addPane, addPane.getAddUITitle(), BB2Translator.getString("AddDialog.Add"), true);
    }
    
    /**
     * All constructors end here, so every dialog gets the same layout and Add behaviour.
     */
    public AddUI(AddActionPane addPane, String title, String tabTitle, boolean isPack) 
    {        
        layoutDialog(addPane, title, tabTitle, isPack);
    }    
  
    private void layoutDialog(AddActionPane addPane, String title, String tabTitle, boolean isPack) 
    {
        this.addPane = addPane;        
        this.setTitle(title);
        
        // A null or empty title falls back to the pane's own getAddUITitle, so the dialog always
        // gets a title when the pane supplies one.
        if (title==null || title.isEmpty()){
            this.setTitle(addPane.getAddUITitle());
        }
        
        JPanel mainPane = new JPanel(new BorderLayout());
         
        JPanel addBorderPane = new JPanel(new BorderLayout());
        addBorderPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        addBorderPane.setOpaque(true);
        addBorderPane.add(addPane);              
       
        JPanel addPaneParent = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        addPaneParent.setBorder(BorderFactory.createEtchedBorder());
   
        // The pane's natural size is read before it is overridden. With isPack the width is raised
        // to at least 400: a 250x120 pane becomes 400x120, while a 600-wide pane keeps 600.
        int height = addPane.getPreferredSize().height;
        int width = addPane.getPreferredSize().width;
        
        if (isPack){
            width = Math.max(400, width);
            addPane.setPreferredSize(new Dimension(width, height));
        }else{            
            // Without packing, the parent switches from FlowLayout to BorderLayout so the pane can
            // stretch to fill it, and the pane's preferred size is pinned at its natural value.
            addPaneParent.setLayout(new BorderLayout());
            addPane.setPreferredSize(new Dimension(width, height));
        } 
                
        
        JPanel addContentPane = new JPanel(new BorderLayout());               
        addContentPane.add(addBorderPane, BorderLayout.NORTH);     
       
        //separator line
         JSeparator spLine = new JSeparator();
         spLine.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
         JPanel separatorParent = new JPanel(new BorderLayout());
         separatorParent.setBorder(BorderFactory.createEmptyBorder(0,10,0,10));             
         separatorParent.add(spLine, BorderLayout.CENTER);        
        
         addContentPane.add(separatorParent, BorderLayout.CENTER);
        
        addContentPane.add(buttonPane, BorderLayout.SOUTH);        
        addContentPane.setBorder(ClientUtil.createTitleBorder("", new Insets(0,0,0,0)));
        
        
      
        buttonPane.setOpaque(true);
        JPanel gapPane = new JPanel(new BorderLayout());
        gapPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,0));
         
        gapPane.add(addContentPane, BorderLayout.CENTER);        
        addPaneParent.add(gapPane);               
        
        JPanel borderPane = new JPanel(new BorderLayout());
        borderPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        borderPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        
        borderPane.add(addPaneParent, BorderLayout.CENTER);  
        
        // Only the last setBorder call takes effect, so FreeAddUIBorder.INSTANCE replaces the
        // empty border set a few lines above.
        borderPane.setBorder(FreeAddUIBorder.INSTANCE); 
        mainPane.add(borderPane, BorderLayout.CENTER);                     
       
        
        
        //listener for buttons
        buttonPane.getAddButton().setText(BB2Translator.getString("AddButton.Add"));
        buttonPane.getAddButton().addActionListener(new ActionListener() {      
            public void actionPerformed(ActionEvent e) {
                // result stays false when there is no pane or when preAdd or add throws, so the
                // dialog stays open for the user to correct input.
                boolean result = false;
                if(addPane != null) {
                  try{
                      // preAdd always runs immediately before add. An exception from either is
                      // reported here and stops the rest of the handler.
                      addPane.preAdd();
                      result = addPane.add();
                  }catch(Exception ex) {
                      ClientUtil.showException(AddUI.this, ex);
                  }
                }
	            if(!result)
	                return;
	            try
	            {
	                // The following UI is shown as a tab in the main UI before dispose. If that
	                // step throws, the dialog is not disposed and CommonUI reports the error.
	                ClientUI ui = addPane.getFollowingUI();
	                if(ui != null)
	                {
	                    AbstractMainUI.getInstance().showTab(ui);
	                }
	                dispose();
	            }
	            catch(Exception ui)
	            {
	                CommonUI.showException(AddUI.this, ui);
	            }
            }            
        });
        
        buttonPane.getLeftButtonPane().add(new RequiredFieldLabel());
        
        // The scroll pane lets a pane taller or wider than the screen still be reached.
        JScrollPane jsp = new JScrollPane();
        jsp.setBorder(null);        
        jsp.getViewport().add(mainPane);
        this.add(jsp);        
    }
       
    public static AddUI createAddDialog(AddActionPane addPane, String title){
        try{
            if (addPane == null)
                return null;
            
            // HTML is stripped from the title before building. These two factories also catch any
            // exception, report it and return null, while the tabTitle variants below neither
            // strip HTML nor catch.
            title = ClientUtil.getStringFromHtml(title);
            AddUI dlg = new AddUI(addPane, title);
           
            if (title != null && !title.isEmpty())
                dlg.setTitle(title);
            ClientUtil.setupWindow(dlg);             
            return dlg;
        }
        catch(Exception e) {
            ClientUtil.showException(e); 
            return null;
        }
    }
    
    public static AddUI createAddDialog(AddActionPane addPane, String title, boolean isPack){
        try{
            if (addPane == null)
                return null;
            
            title = ClientUtil.getStringFromHtml(title);
            AddUI dlg = new AddUI(addPane, title, BB2Translator.getString("AddDialog.Add"), isPack);
           
            if (title != null && !title.isEmpty())
                dlg.setTitle(title);
            ClientUtil.setupWindow(dlg);             
            return dlg;
        }
        catch(Exception e) {
            ClientUtil.showException(e); 
            return null;
        }
    }
    
    public static AddUI createAddDialog(AddActionPane searchPane, String title, String tabTitle)
    {
        if(searchPane == null)
            return null;                
        AddUI dlg = new AddUI(searchPane, title, tabTitle, true);
        if (title != null && !title.isEmpty())
            dlg.setTitle(title);
        ClientUtil.setupWindow(dlg);          
        return dlg;
    }
    
    public static AddUI createAddDialog(AddActionPane searchPane, String title, String tabTitle, boolean isPack)
    {
        if(searchPane == null)
            return null;
                
        AddUI dlg = new AddUI(searchPane, title, tabTitle, isPack);
        if (title != null && !title.isEmpty())
            dlg.setTitle(title);
        ClientUtil.setupWindow(dlg);             
        return dlg;
    }
        
    public JButton getAddButton(){
        return buttonPane.getAddButton();
    }
    
    public JButton getCancelButton(){
        return buttonPane.getCancelButton();
    }
    
    public ButtonPane getButtonPane(){
        return buttonPane;
    }
    
    /**
     * A pane that implements HelpTarget supplies its own key. Any other pane uses its class name
     * without the package. With no pane, the ClientUI default applies.
     */
    public String getHelpKey()
    {
        if(addPane != null){
               if(addPane instanceof HelpTarget)
            	   return ((HelpTarget)addPane).getHelpKey();
            else
            	return ClientUtil.getClassNameWithoutPackage(addPane);
        }
        else 
        	return super.getHelpKey();
    } 
}
