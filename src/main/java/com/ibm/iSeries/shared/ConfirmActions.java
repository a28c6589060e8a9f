package com.ibm.iSeries.shared;

import com.ibm.as400.ui.framework.java.DataBean;
import com.ibm.as400.ui.framework.java.ItemDescriptor;
import com.ibm.as400.ui.framework.java.PanelManager;
import com.ibm.ui.framework.UserTaskManager;

/**
Shows the Confirm Actions dialog for a list of objects, all checked at first,
and gives back the objects the user kept checked.
**/
public class ConfirmActions
{
	// Copyright.
	protected static String getCopyright()
	{
		return UjshCopyright.copyright;
	}

	// Private data.
	private UserTaskManager        m_owner;
	private ConfirmActionsDataBean m_dataBean;
	private ConfirmActionsSaveExit m_saveExit = null;
	private ItemDescriptor[]       m_idConfirmedObjects = new ItemDescriptor[0];

	public ConfirmActions(UserTaskManager owner, ConfirmActionsDataBean dataBean)
	{
		m_owner = owner;
		m_dataBean = dataBean;
	}

	/**
	Sets the exit called when objects are confirmed.
	**/
	public void setSaveExit(ConfirmActionsSaveExit saveExit)
	{
		m_saveExit = saveExit;
	}

	public ItemDescriptor[] getConfirmedObjects()
	{
		return m_idConfirmedObjects;
	}

	/**
	Shows the dialog and waits until it closes.
	@return the objects the user confirmed; none when the dialog was cancelled.
	**/
	public ItemDescriptor[] confirm(ItemDescriptor[] objects)
	{
		ConfirmActionsPdmlDataBean pdmlDataBean = new ConfirmActionsPdmlDataBean(m_dataBean);
		pdmlDataBean.setObjectNameList(objects);
		pdmlDataBean.buildCheckMarkList();
		pdmlDataBean.resetConfirmedObjects();

		PanelManager pm = new PanelManager("com.ibm.iSeries.shared.ConfirmActionsDialog",
										   "ConfirmActionsDialog", new DataBean[] { pdmlDataBean });
		pdmlDataBean.setPm(pm);
		ConfirmActionsPdmlHandler handler = new ConfirmActionsPdmlHandler(pm);
		pm.addActionListener(handler);

		// Hold the handler's monitor before the panel shows, so that its notify
		// cannot come before the wait.
		synchronized (handler)
		{
			pm.setVisible(true);
			handler.waitForPanelToClose();
		}

		m_idConfirmedObjects = pdmlDataBean.getConfirmedObjects();
		if (m_idConfirmedObjects.length > 0 && m_saveExit != null)
			m_saveExit.confirmActionsSaveExit(this, m_owner);
		return m_idConfirmedObjects;
	}
}
