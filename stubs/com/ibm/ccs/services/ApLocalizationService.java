// Stand-in for the console's localization service, over java.util.ResourceBundle.
package com.ibm.ccs.services;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ApLocalizationService implements IApLocalizationService
{
    private String bundleName;

    public void setResourceBundleName(String name)
    {
        bundleName = name;
    }

    /** The bundle's string for the key, or null when the bundle lacks the key. */
    public String getString(String key) throws ApServiceException
    {
        try
        {
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
            return bundle.containsKey(key) ? bundle.getString(key) : null;
        }
        catch (MissingResourceException e)
        {
            throw new ApServiceException("Cannot load " + bundleName, e);
        }
    }
}
