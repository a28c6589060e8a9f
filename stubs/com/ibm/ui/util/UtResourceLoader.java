// Stand-in for the console's resource loader, over java.util.ResourceBundle.
package com.ibm.ui.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtResourceLoader
{
    private final String bundleName;

    public UtResourceLoader(String bundleName)
    {
        this.bundleName = bundleName;
    }

    /** The bundle's object for the key, or null for a missing bundle or key. */
    public Object getObject(String key)
    {
        try
        {
            return ResourceBundle.getBundle(bundleName).getObject(key);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }
}
