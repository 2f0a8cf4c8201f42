/*
 * Static helpers that look up text in the "AccountingAccess" bundle through BB2Translator, and
 * open picker dialogs that return chosen GL approver names as strings.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Iterator;

public class AccountingUtil {
   public static String getString(String key){
		return BB2Translator.getString("AccountingAccess",key);
	}

   public static String getString(String key, String param){
	   return BB2Translator.getString("AccountingAccess",key, param);
   }

	public static String getString(String key, Object[] params){
		return BB2Translator.getString("AccountingAccess",key, params);
	}

   /**
    * Translates the array from getAllValues in place, each non-blank type under the key
    * "BalanceSheetReportUI." plus that type; null or blank entries stay as they are.
    */
   public static String[] getAllTypeAndDescription()
   {
       String[] type = Constant.ChartOfAccountType.getAllValues();
       for(int i=0; i<type.length; i++)
       {
           if(type[i]!=null && ! type[i].trim().isEmpty())
               type[i] = getString("BalanceSheetReportUI." + type[i]);
       }

       return type;
   }

    public static String getStringWithColon(String key){
		return BB2Translator.getStringWithColon("AccountingAccess",key);
	}

   /**
    * In multiple mode, the selections are joined with commas, so ["a","b"] becomes "a,b"; a
    * selection that ClientUtil.isNullObject rejects, or one that joins to "", returns null. In
    * single mode it delegates to the one-argument overload.
    */
   public static String pickGLApprovedByName(final Component parent,boolean canSelectedMultiple){
       if(canSelectedMultiple){
           PickerUI ui=new PickerUI(ClientUtil.getWindowForComponent(parent), new GLApprovedByTarget(),true);
           ui.setVisible(true);
           ArrayList<String> glApprovedByList = (ArrayList<String>) ui.getSelectedObject();
           if(ClientUtil.isNullObject(glApprovedByList))
               return null;
           String approvedByStr = "";
           for(Iterator it = glApprovedByList.iterator();it.hasNext();){
               approvedByStr = approvedByStr + (String)it.next() + (it.hasNext()?",":"");
           }
           if(approvedByStr == null || approvedByStr.equals(""))
               return null;
           else
               return approvedByStr;
       }else
           return pickGLApprovedByName(parent);
   }


   /**
    * Single choice: a null or empty pick returns null, otherwise the chosen name as it is.
    */
   public static String pickGLApprovedByName(final Component parent){

        PickerUI ui=new PickerUI(ClientUtil.getWindowForComponent(parent), new GLApprovedByTarget());

        ui.setVisible(true);

        String approvedBy = (String)ui.getSelectedObject();
        if(approvedBy == null || approvedBy.equals(""))
            return null;
        else
            return approvedBy;
    }

}
