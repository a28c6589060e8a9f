package com.ibm.iSeries.shared;

import com.ibm.as400.access.Trace;
import com.ibm.as400.ui.framework.java.DataBean;
import com.ibm.as400.ui.framework.java.EclipseHelpViewer;
import com.ibm.as400.ui.framework.java.EventHandler;
import com.ibm.as400.ui.framework.java.HelpViewer;
import com.ibm.as400.ui.framework.java.PanelManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
PDML EventHandler for ConfirmActionsDialog.
**/
public class ConfirmActionsPdmlHandler
extends EventHandler
implements ActionListener
{
    /**
    Copyright notice.
    **/
    protected static String getCopyright()
    {
        return "(C)Copyright Example Corp. 2001, 2007";
    }
	// Private data.
	private ConfirmActionsDataBean       m_dataBean = null;
	private ConfirmActionsPdmlDataBean   m_pdmlDataBean = null;
	private boolean                      m_firstActivation = true;
	private final String                 EmptyString = "";

	protected ConfirmActionsPdmlHandler(PanelManager pm)
	{
		super(pm);

		String prefix = "ConfirmActionsPdmlHandler: ";

		// PM will set data beans before event handler.
		DataBean[] dBeans = pm.getDataBeans();
		// If several beans match, the last one wins. If none match, both bean fields stay null,
		// and activation and help do nothing beyond logging.
		if (dBeans != null)
		{
			for (int i=0; i<dBeans.length; i++)
			{
				if (dBeans[i] instanceof ConfirmActionsPdmlDataBean)
				{
					m_pdmlDataBean = (ConfirmActionsPdmlDataBean)dBeans[i];
					m_dataBean = m_pdmlDataBean.getDelegateDataBean();
				}
			}
		}
		
		if (m_pdmlDataBean == null)
			Trace.log(Trace.WARNING, prefix + "Didn't find ConfirmActionsPdmlDataBean in panel");
	}

	public synchronized void actionPerformed(ActionEvent ae)
	{
        String prefix = "ConfirmActionsPdmlHandler.actionPerformed: ";

		try
		{
			String sEvent = ae.getActionCommand();
			// "Activated" can arrive more than once. Only the first one, and only when the data
			// bean was found, sets the buttons and focus. Focus falls to Cancel when OK is
			// disabled because nothing is selected.
			if (sEvent.equalsIgnoreCase("Activated"))
			{
				// This handler can get activated multiple times.
				// Only handle the first one.
				if (m_firstActivation && m_pdmlDataBean != null)
				{
					// First time
					m_firstActivation = false;

					// Set the state of the OK and Help buttons.
					m_pdmlDataBean.setOkButton();
					m_pdmlDataBean.setHelpButton();

					// Set initial focus.
					if (panelManager.isEnabled("OK_BUTTON"))
						panelManager.getComponent("OK_BUTTON").requestFocus();
					else
						panelManager.getComponent("CANCEL_BUTTON").requestFocus();
				}
			}

			else if (sEvent.equalsIgnoreCase("HELP_BUTTON"))
			{
				if (m_pdmlDataBean != null)
				{
					// Check for help plugin.
					String strPluginName = m_dataBean.getHelpPlugin();
					String strEclipseHelpTopic = m_dataBean.getHelpTopic();
				
					// Check for help id/set.
					String strHelpID = m_dataBean.getHelpID();
					String strHelpSet = m_dataBean.getHelpSet();
				
					// Help sources are tried in this order: Eclipse plugin with topic, then help
					// ID with help set, then plain help path. Each pair needs both halves
					// non-empty, and every getter must return non-null.
					if (!strPluginName.equals(EmptyString) && !strEclipseHelpTopic.equals(EmptyString))
					{
						// Show help using the ECLIPSE help format.
						Trace.log(Trace.INFORMATION, prefix + "Displaying Help with Eclipse Help Plugin--Topic: \n   " + strPluginName + "--" + strEclipseHelpTopic);
						new EclipseHelpViewer().displayEclipse(strPluginName, strEclipseHelpTopic);
					}
					else if (!strHelpID.equals(EmptyString) && !strHelpSet.equals(EmptyString))
					{
						// Show help using the old help viewer.
						Trace.log(Trace.INFORMATION, prefix + "Displaying Help with HelpID/HelpSet: " + strHelpID + "/" + strHelpSet);
						HelpViewer oHelpViewer = new HelpViewer();
						oHelpViewer.setParentWindow(panelManager.getWindow());
						oHelpViewer.showPage(strHelpID, strHelpSet);
					}
					else
					{
						// Otherwise, assume it's just regular text and use
						// the old text viewer code.
						String strHelpPath = m_dataBean.getHelpPath();
						Trace.log(Trace.INFORMATION, prefix + "Displaying help text: " + strHelpPath);
						HelpViewer oHelpViewer = new HelpViewer(strHelpPath);
						oHelpViewer.setParentWindow(panelManager.getWindow());
						oHelpViewer.showPage(strHelpPath);
					}
				}
				else
					Trace.log(Trace.WARNING, prefix + "No help text available to display.");
			}
			
			else if (sEvent.equalsIgnoreCase("COMMIT") || sEvent.equalsIgnoreCase("CANCEL"))
			{
				panelManager.dispose();
				panelManager = null;
				// This must follow dispose. It wakes the thread blocked in waitForPanelToClose,
				// which holds the same monitor, because both methods synchronize on this handler.
				notify(); // Wake the invoker blocked in waitForPanelToClose.
			}
			
			else
			{
				// This is an error.
				Trace.log(Trace.WARNING, prefix + "Unknown event recieved: " + ae);
			}
		}
		catch (Exception exc)
		{
			// Exceptions from any event are logged and not rethrown to the caller.
			Trace.log(Trace.ERROR, prefix + "ERROR: Unexpected exception.", exc);
		}
	}

	/**
	 * Blocks until COMMIT or CANCEL has closed the panel, which they mark by clearing panelManager,
	 * so a close before this call or a wakeup without notify is not missed. If interrupted, it logs
	 * and returns as if the panel had closed.
	 */
	protected synchronized void waitForPanelToClose()
	{
		String prefix = "ConfirmActionsPdmlHandler.waitForPanelToClose: ";
		
		try
		{
			// Wait for the panel to close.
			while (panelManager != null)
				wait();
		}
		catch (InterruptedException e)
		{
			Trace.log(Trace.ERROR, prefix + "wait interrupted.  Processing continues.", e);			
		}
	}
}
