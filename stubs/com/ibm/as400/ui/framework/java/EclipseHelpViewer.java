// Stand-in for the Eclipse help system: shows the page <plugin>/<topic> from the class path.
package com.ibm.as400.ui.framework.java;

import java.io.IOException;

public class EclipseHelpViewer
{
    public void displayEclipse(String plugin, String topic) throws IOException
    {
        new HelpViewer().showPage(plugin + "/" + topic);
    }
}
