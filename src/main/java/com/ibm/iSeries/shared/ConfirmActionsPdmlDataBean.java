package com.ibm.iSeries.shared;

import com.ibm.as400.access.Trace;
import com.ibm.as400.ui.framework.java.Capabilities;
import com.ibm.as400.ui.framework.java.DataBean;
import com.ibm.as400.ui.framework.java.ItemDescriptor;
import com.ibm.as400.ui.framework.java.PanelManager;

import java.util.Vector;

/**
PDML DataBean for ConfirmActionsDialog.
**/
public class ConfirmActionsPdmlDataBean
implements DataBean
{

	// Copyright.
    protected static String getCopyright()
    {
        return "(C)Copyright Example Corp. 2001, 2007";
    }

	// Private data.
	/**
	Check box array used by the model.
	**/
	private String[]               m_sCheckMark = new String[0];
	private ItemDescriptor[]       m_idCheckMark = new ItemDescriptor[0];
	/**
	Name list used by the model.
	**/
	private String[]               m_sObjectName = new String[0];
	private ItemDescriptor[]       m_idObjectName = new ItemDescriptor[0];
	/**
	The DataBean which holds and implements much more of the dialog
	logic.
	**/
	private ConfirmActionsDataBean m_delegateDataBean;
	/**
	Panel manager of the dialog.
	**/
	private PanelManager           m_pm = null;
	/**
	List of objects that were confirmed for processing.
	**/
	private ItemDescriptor[]       m_idConfirmedObjects = new ItemDescriptor[0];
	/**
	Value of a checked check mark.
	**/
	public final String CHECKBOX_CHECKED = Boolean.TRUE.toString();
	/**
	Constants.
	**/
	private final String EmptyString = "";

	protected ConfirmActionsPdmlDataBean(ConfirmActionsDataBean dataBean)
	{
		m_delegateDataBean = dataBean;
	}

	// Getters.
	protected ConfirmActionsDataBean getDelegateDataBean()
	{
		return m_delegateDataBean;
	}

	protected PanelManager getPm()
	{
		return m_pm;
	}

	// Setters.
	protected void setPm(PanelManager pm)
	{
		m_pm = pm;
	}

	public String getObjectListLabel()
	{
		return m_delegateDataBean.getObjectListLabel();
	}

	protected void setObjectListLabel(String label)
	{
		m_delegateDataBean.setObjectListLabel(label);
	}

	public ItemDescriptor[] getCheckMarkList()
	{
		return m_idCheckMark;
	}

	/**
	Sets the check mark list, which holds the checked state
	of each object, and recounts the selected objects.
	**/
	public void setCheckMarkList(ItemDescriptor[] idDesc)
	{
 		// Save selection list.
		m_idCheckMark = idDesc;

		// Set number of selected objects.
		m_delegateDataBean.setSelectedObjectCount(0);
		// The count is reset and rebuilt from scratch on every call. Titles are matched without
		// regard to case, so "TRUE" also counts, and every title must be non-null.
		for (int i=0; i<m_idCheckMark.length; i++)
			if (m_idCheckMark[i].getTitle().equalsIgnoreCase(CHECKBOX_CHECKED))
                m_delegateDataBean.incrementSelectedObjectCount();
	}

	public String[] getCheckMarkSelection()
	{
		return m_sCheckMark;
	}

	public void setCheckMarkSelection(String[] sCheckMark)
	{
		m_sCheckMark = sCheckMark;
	}

	protected void setOkButton()
	{
		// OK stays enabled only while at least one object is selected. This reads the count kept
		// by setCheckMarkList, and setPm must be called first.
		if (m_delegateDataBean.getSelectedObjectCount() >= 1)
			m_pm.setEnabled("OK_BUTTON", true);
		else
			m_pm.setEnabled("OK_BUTTON", false);
	}
	
	protected void setHelpButton()
    {
    	String prefix = "ConfirmActionsPdmlDataBean.setHelpButton: ";
    	// All five help getters must return non-null strings. This only ever disables Help: when
    	// there is no help path, no complete ID and set pair and no complete plugin and topic pair.
    	// It never re-enables it.
    	boolean hasText  = !m_delegateDataBean.getHelpPath().equals(EmptyString);
    	boolean hasHelpID = !m_delegateDataBean.getHelpID().equals(EmptyString) && !m_delegateDataBean.getHelpSet().equals(EmptyString);
    	boolean hasEclipse = !m_delegateDataBean.getHelpPlugin().equals(EmptyString) && !m_delegateDataBean.getHelpTopic().equals(EmptyString);
    	
    	if (!hasText && !hasHelpID && !hasEclipse)
    	{
    		Trace.log(Trace.INFORMATION, prefix + "Help not specified.  Help button disabled.");
    		m_pm.setEnabled("HELP_BUTTON", false);
    	}
    }
	
	public ItemDescriptor[] getObjectNameList()
	{
		return m_idObjectName;
	}

	/**
	Sets the list of object names shown in the dialog.
	**/
	public void setObjectNameList(ItemDescriptor[] idDesc)
	{
		m_idObjectName = idDesc;
	}

	/**
	Sets every object to checked and lets the user de-select.
	**/
	protected void buildCheckMarkList()
	{
		ItemDescriptor[] idCheck = new ItemDescriptor[m_idObjectName.length];
		for (int i=0; i<idCheck.length; i++)
			idCheck[i] = new ItemDescriptor(Integer.toString(i), CHECKBOX_CHECKED);
		setCheckMarkList(idCheck);
	}
	
	public String[] getObjectNameSelection()
	{
		return m_sObjectName;
	}

	public void setObjectNameSelection(String[] sName)
	{
		m_sObjectName = sName;
	}

	protected void resetConfirmedObjects()
	{
		m_idConfirmedObjects = new ItemDescriptor[0];
	}

	protected ItemDescriptor[] getConfirmedObjects()
	{
		return m_idConfirmedObjects;
	}

	public String getMessage()
	{
		return m_delegateDataBean.getMessage();
	}

	public void setMessage(String sMsg)
	{
		m_delegateDataBean.setMessage(sMsg);
	}

	// DataBean methods.

	public void verifyChanges()
	{}

	public void save()
	{
		// Walk the selected objects and 
		// build the confirmed objects list.
		Vector vConfirmed = new Vector();

		// Check mark i is paired with object name i by position, so the check list must not be
		// longer than the name list; buildCheckMarkList keeps them equal. With nothing checked the
		// confirmed list is empty, never null.
		for (int i=0; i<m_idCheckMark.length; i++)
			if (m_idCheckMark[i].getTitle().equalsIgnoreCase(CHECKBOX_CHECKED))
				vConfirmed.addElement(m_idObjectName[i]);

		m_idConfirmedObjects = new ItemDescriptor[vConfirmed.size()];
		if (vConfirmed.size() > 0)
			for (int i=0; i<vConfirmed.size(); i++)
				m_idConfirmedObjects[i] = (ItemDescriptor)vConfirmed.elementAt(i);
	}

	public void load()
	{}

	public Capabilities getCapabilities()
	{
		return null;
	}

	public String toString()
	{
		String sDebug = "ConfirmActionsPdmlDataBean: ";

		// Each name row reads the check mark at the same index, so the check list must be at least
		// as long as the name list.
		if (m_idObjectName.length <= 0)
			sDebug += "\nObject list is empty";

		for (int i=0; i<m_idObjectName.length; i++)
			sDebug += "\nObject[" + i + "]: " +
				" Checked=" + m_idCheckMark[i].getTitle() +
				" Name='" + m_idObjectName[i].getName() + 
				"' Title='" + m_idObjectName[i].getTitle() +
				"' Icon='" + m_idObjectName[i].getImageFile() + "'";

		return sDebug;
	}
}
