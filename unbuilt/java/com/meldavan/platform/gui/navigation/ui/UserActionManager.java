/*
 * Action manager that offers no detail or add screen, because both factory methods return null.
 */
package com.meldavan.platform.gui.navigation.ui;

public class UserActionManager extends AbstractActionManager
{

	public UserActionManager(AbstractListUI ui)
	{
		super(ui);
	}

	@Override
	protected ClientUI getDetailUI(Object obj) throws ServerActionException
	{
		return null;
	}

	@Override
	protected ClientUI getAddUI()
	{
		return null;
	}

}
