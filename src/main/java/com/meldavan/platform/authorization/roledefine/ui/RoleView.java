/*
 * Master view for maintaining roles: it supplies the property, table, search and query forms, all
 * under the model id "role". The table form is a RoleTableForm with a new data store each time.
 * Two local commands are registered: one publishes an event for each operation picked in a picker,
 * and the other publishes a single print-setup event. Listeners in the application context decide
 * what these events do.
 */
package com.meldavan.platform.authorization.roledefine.ui;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleQuery;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.pub.picker.OpDefinePicker;

import java.util.List;

import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.PageComponentContext;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.command.ActionCommandExecutor;

public class RoleView extends AbstractMasterView implements ApplicationListener {
	
	public EOTForm getPropertyForm() {
		Role p = new Role();
		EOTForm form = new RoleForm(p,getModelId());
		return form;
	}


	public EOTTableForm getTableForm() {
		EOTDataStore ds = new EOTDataStore();
		// Each call builds a new RoleTableForm and data store; RoleTableForm.buildParamSetForm
		// also calls getTableForm on page views to read forms and commands.
		EOTTableForm pdForm = new RoleTableForm(ds,getModelId());
		return pdForm;
	}
	
	
	/**
	 * Clearing the search does nothing in this view.
	 */
	protected void clearSearch(){
		
	}

	public EOTSearchForm createSearchForm() {
//		 create default search form
		RoleSearchForm form = new RoleSearchForm(new Role(),getModelId());
		return form;
	}
	
	 public String getModelId(){
     	return "role";
  }

	public EOTEntity getEOTEntity() {
		return new Role();
	}

	public EOTForm createQueryForm() {
		RoleQueryForm form = new RoleQueryForm(new RoleQuery(),getModelId());
		return form;
	}

	 @Override
	protected void registerLocalCommandExecutors(PageComponentContext context) {

		super.registerLocalCommandExecutors(context);
		// The command ids given to register here must match the ids the view's commands use, or
		// the executors are never reached.
		ActionCommandExecutor ace = new TickedDtlExecutor();
		context.register("tickedDtlCommand", ace);
		
		ActionCommandExecutor pace = new PrintSetExecutor();
		context.register("printSetCommand", pace);
	}

	protected class TickedDtlExecutor implements ActionCommandExecutor {

		public void execute() {
			OpDefinePicker picker = new OpDefinePicker();
			List<OpDefine> list = picker.showView();
			// A null list publishes nothing; otherwise each picked OpDefine gets its own event,
			// named by the command id.
			if(list!=null){
				for (OpDefine opdefine:list) {
					LifecycleApplicationEvent event = new LifecycleApplicationEvent("tickedDtlCommand", opdefine);
					getApplicationContext().publishEvent(event);
				}
			}
		}
	}
	
	protected class PrintSetExecutor implements ActionCommandExecutor{
		
		public void execute() {
			
			// The event carries an empty OpDefine, so listeners can tell it apart only by the
			// command id.
			LifecycleApplicationEvent event = new LifecycleApplicationEvent("printSetCommand", new OpDefine());
			getApplicationContext().publishEvent(event);
		}
		
	}

	 
}
