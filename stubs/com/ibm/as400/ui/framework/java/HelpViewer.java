// Stand-in for the panel framework's help viewer: shows a page in a window owned by the
// parent window, and hands help sets on to JavaHelp.
package com.ibm.as400.ui.framework.java;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.help.JHelp;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class HelpViewer
{
    private Window parent;

    public HelpViewer()
    {
    }

    public HelpViewer(String helpPath)
    {
    }

    public void setParentWindow(Window window)
    {
        parent = window;
    }

    /** Shows the page at a class path resource, a file or a URL. */
    public void showPage(String helpPath) throws IOException
    {
        URL url = HelpViewer.class.getClassLoader().getResource(helpPath);
        if (url == null)
            url = new File(helpPath).exists() ? new File(helpPath).toURI().toURL() : new URL(helpPath);
        JEditorPane page = new JEditorPane(url);
        page.setEditable(false);
        show(page, helpPath);
    }

    /** Shows the page of a help ID in a help set found on the class path. */
    public void showPage(String helpID, String helpSet) throws HelpSetException
    {
        ClassLoader loader = HelpViewer.class.getClassLoader();
        JHelp help = new JHelp(new HelpSet(loader, HelpSet.findHelpSet(loader, helpSet)));
        help.setCurrentID(helpID);
        show(help, helpID);
    }

    private void show(JComponent content, String title)
    {
        JDialog window = new JDialog(parent, title);
        window.add(new JScrollPane(content));
        window.setSize(600, 400);
        window.setVisible(true);
    }
}
