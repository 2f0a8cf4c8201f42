/*
 * A composite input field: a text field, a ButtonAddressChoose chooser button and a hidden delete
 * button, used to pick address ids by one type or by a list of types. Each constructor sets
 * textField, isMfr and type or types, then calls buildComponents, which builds the chooser and
 * binds it to the text field. In multi-select mode the value is a String array that is joined and
 * split on commas; otherwise it is the plain text. cloneComponent builds a copy that carries the
 * value, type, editability, delete-button visibility and column count.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AddressBrowserPickPane extends JPanel implements CloneableComonent, HomePageBrowsePane
{
    protected JTextField textField;
    private boolean isMfr = false;
    /**
     * Assigned only in buildComponents, so any constructor that skips buildComponents leaves it
     * null.
     */
    private ButtonAddressChoose button;
    private boolean canSelectedMultiple = false;
    private String type = Constant.CVAddressType.CUSTOMER;  
    private DeleteButton btnDelete = new DeleteButton();
    /**
     * When non-null, types takes precedence over type both when the chooser is built and when the
     * component is cloned.
     */
    String[] types = null;
    
    public AddressBrowserPickPane(){
        this(true, false);
    }
    
    public AddressBrowserPickPane(String type)
    {
        this(true, false, type);
    }
    
    public AddressBrowserPickPane(String[] types)
    {
    	this.types = types;
        textField = new JTextField();
        buildComponents(true);
    }

    /**
     * The caller's text field is reused rather than a new one being created, and it is made
     * read-only because buildComponents receives false.
     */
    public AddressBrowserPickPane(JTextField textField)
    {
        this.textField = textField;
        buildComponents(false);
    }  

    public AddressBrowserPickPane(int isMustinput)
    {        
    }    
    
    public AddressBrowserPickPane(int isMustinput, String type)
    {
        textField = new JTextField();
        this.type = type;
        buildComponents(true);
    }    
    
    public AddressBrowserPickPane(int isMustinput, String[] types)
    {
    	this.types = types;
        textField = new JTextField();
        buildComponents(true);
    }

    public AddressBrowserPickPane(boolean isEdit, boolean isMfr) 
    {
        textField = new JTextField();
        this.isMfr  = isMfr;
        buildComponents(isEdit);
    }  
    
    public AddressBrowserPickPane(boolean isEdit, boolean isMfr, String type) 
    {
        textField = new JTextField();
        this.isMfr  = isMfr;
        this.type = type;
        buildComponents(isEdit);
    }  

    /**
     * setCanSelectedMultiple must run after buildComponents because it calls into button, which
     * does not exist before then.
     */
    public AddressBrowserPickPane(boolean canSelectedMultiple)
    {
        textField = new JTextField();
        buildComponents(true);
        setCanSelectedMultiple(canSelectedMultiple);        
    }
    
    public AddressBrowserPickPane(boolean canSelectedMultiple, String type)
    {
        textField = new JTextField();
        this.type = type;
        buildComponents(true);
        setCanSelectedMultiple(canSelectedMultiple);        
    }
    
    /**
     * Keeps the flag, the chooser's mode and the tooltip in step. In single mode the tooltip is
     * cleared to an empty string.
     */
    public void setCanSelectedMultiple(boolean canSelectedMultiple){
        this.canSelectedMultiple = canSelectedMultiple;
        button.setCanSelectedMultiple(this.canSelectedMultiple);
        textField.setToolTipText(canSelectedMultiple ? GeneralUtil.getString("AddressBrowserPickPane.ToolTip") : "");
    }
    
    public boolean canSelectedMultiple(){
        return this.canSelectedMultiple;
    }
    
    public DeleteButton getDeleteButton()
    {
        return btnDelete;
    }
    
    public JComponent cloneComponent() 
    {
        AddressBrowserPickPane result = null;
        
        // The copy is built with the same types or type and the same manufacturer flag; setType
        // afterwards copies type even when types was used.
        if(types != null)
        {
        	result = new AddressBrowserPickPane(0);
        	result.types = types;
        	result.textField = new JTextField();
        	result.isMfr = isMfr;
        	result.buildComponents(true);
        }
        else
            result = new AddressBrowserPickPane(true, isMfr, type);
        
        result.setCanSelectedMultiple(canSelectedMultiple);
        // The value is set after the multi-select flag, so a multi-select copy receives the String
        // array that getValue returns and joins it back with commas.
        result.setValue(this.getValue());
        result.setType(this.type);
        
        result.getTextField().setEditable(this.getTextField().isEditable());
       
        result.btnDelete.setVisible(this.btnDelete.isVisible());
        
        result.getTextField().setColumns(this.getTextField().getColumns());
       
        return result;
    }

    
    private void buildComponents(boolean isEdit)
    {
        this.setLayout(new BorderLayout());//textField, button

        if(types == null)
        	button = new ButtonAddressChoose(isMfr, type);
        else
        	button = new ButtonAddressChoose(isMfr, types);
        
        button.setCanSelectedMultiple(this.canSelectedMultiple);
      
        textField.setEditable(isEdit);
        textField.setColumns(5);
        this.add(textField, BorderLayout.CENTER);
        
        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        buttonPane.add(button);
        buttonPane.add(btnDelete);
        // The delete button starts hidden; callers reveal it through getDeleteButton. When
        // clicked, it clears only the text field.
        btnDelete.setText("");
        
        this.add(buttonPane,BorderLayout.EAST);      
        // The chooser writes its selection into this text field.
        button.setTxtComponent(textField);
        btnDelete.setVisible(false);
        
        btnDelete.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                textField.setText("");
            }
        });
    }

    public Object getValue(){
        if(canSelectedMultiple())
            return this.getTexts();
        else 
            return this.getText();
    }
    
    /**
     * In multi mode the value must be a String array: null leaves the text unchanged, {"A1","B2"}
     * becomes "A1,B2", and an empty array gives "". In single mode value + "" turns null into the
     * text "null".
     */
    public void setValue(Object value){
        if(canSelectedMultiple)
        {
           String text = "";
           String[] str = (String[])value;
           
           if (str == null)
               return;
           int len = str.length;
           for(int i = 0; i < len; i++)
           {
               if (i == len - 1)
                  text += str[i];
               else
                  text += str[i] + ",";
           }
           
           this.textField.setText(text);
        }
        else
            this.textField.setText(value + "");
    }
    
    public JTextField getTextField()
    {
        return textField;
    }
    
    public JButton getButton()
    {
        return button;
    }

    public void setText(String str)
    {
        this.textField.setText(str);
    }

    public String getText()
    {
        return this.textField.getText();
    }
    
    /**
     * Also enables or disables the chooser button, but leaves the delete button untouched.
     */
    public void setEditable(boolean b){
        
        this.textField.setEditable(b);
        button.setEnabled(b);
    }
    
    /**
     * Text that ClientUtil.isNullObject treats as empty gives an empty array. Otherwise the text
     * is split on commas: "A1,B2" gives {"A1","B2"}, and since split drops trailing empty parts,
     * "A1," gives {"A1"}. Spaces are kept.
     */
    public String[] getTexts()
    {
        String sID = textField.getText();

        if(ClientUtil.isNullObject(sID))
            return new String[0];

        String[] ids = sID.split(",");
        return ids;
    }

    public void setNameComponent(JTextField txtName){
        this.button.setNameComponent(txtName);
    }
    
    public void selectAll()
    {
        this.textField.selectAll();
    }
    
    
    public void requestFocus()
    {
        textField.requestFocus();
    }
    
    /**
     * Changes only the stored field; the chooser built earlier is not rebuilt.
     */
    public void setType(String type){
        this.type = type;
    }
    
    public String getType(){
        return this.type;
    }
    
    public String[] getTypes() {
		return types;
	}

	public void setTypes(String[] types) {
		this.types = types;
	}

	
}
