// Stand-in for the PDML panel framework's event handler base class.
package com.ibm.as400.ui.framework.java;

public abstract class EventHandler
{
    protected PanelManager panelManager;

    protected EventHandler(PanelManager pm)
    {
        panelManager = pm;
    }
}
