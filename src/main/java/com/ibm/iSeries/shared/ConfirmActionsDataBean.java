/*
 * Carries the dialog's texts and help settings from the caller to the panel. It also holds a
 * selected-object count that ConfirmActionsPdmlDataBean sets as check marks are built and changed.
 */
package com.ibm.iSeries.shared;

/**
DataBean that a caller fills for the Confirm Actions dialog: the message,
the object list label and the help to show.  Every getter returns "" for
what was not set.
**/
public class ConfirmActionsDataBean
{
	// Copyright.
	protected static String getCopyright()
	{
		return UjshCopyright.copyright;
	}

	// Private data.
	private String m_sMessage = "";
	private String m_sObjectListLabel = "";
	/**
	 * Set to the object count when the check marks are first built, all checked (3 for A, B, C).
	 * It is recounted when the check marks are replaced.
	 */
	private int    m_iSelectedObjectCount = 0;
	/**
	 * Among the help settings, plugin with topic takes precedence over help ID with help set,
	 * which takes precedence over help path.
	 */
	private String m_sHelpPath = "";
	private String m_sHelpID = "";
	private String m_sHelpSet = "";
	private String m_sHelpPlugin = "";
	private String m_sHelpTopic = "";

	public String getMessage()
	{
		return m_sMessage;
	}

	public void setMessage(String sMsg)
	{
		// A null is stored as given, so getMessage then returns null rather than "".
		m_sMessage = sMsg;
	}

	public String getObjectListLabel()
	{
		return m_sObjectListLabel;
	}

	public void setObjectListLabel(String label)
	{
		m_sObjectListLabel = label;
	}

	public int getSelectedObjectCount()
	{
		return m_iSelectedObjectCount;
	}

	public void setSelectedObjectCount(int count)
	{
		m_iSelectedObjectCount = count;
	}

	public void incrementSelectedObjectCount()
	{
		m_iSelectedObjectCount++;
	}

	public String getHelpPath()
	{
		return m_sHelpPath;
	}

	public void setHelpPath(String sHelpPath)
	{
		m_sHelpPath = sHelpPath;
	}

	public String getHelpID()
	{
		return m_sHelpID;
	}

	public void setHelpID(String sHelpID)
	{
		m_sHelpID = sHelpID;
	}

	public String getHelpSet()
	{
		return m_sHelpSet;
	}

	public void setHelpSet(String sHelpSet)
	{
		m_sHelpSet = sHelpSet;
	}

	public String getHelpPlugin()
	{
		return m_sHelpPlugin;
	}

	public void setHelpPlugin(String sHelpPlugin)
	{
		m_sHelpPlugin = sHelpPlugin;
	}

	public String getHelpTopic()
	{
		return m_sHelpTopic;
	}

	public void setHelpTopic(String sHelpTopic)
	{
		m_sHelpTopic = sHelpTopic;
	}
}
