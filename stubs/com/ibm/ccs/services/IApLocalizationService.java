// Stand-in for the console's localization service interface.
package com.ibm.ccs.services;

public interface IApLocalizationService
{
    void setResourceBundleName(String name);
    String getString(String key) throws ApServiceException;
}
