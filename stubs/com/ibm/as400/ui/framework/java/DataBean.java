// Stand-in for the PDML panel framework's data bean interface.
package com.ibm.as400.ui.framework.java;

public interface DataBean
{
    void verifyChanges();
    void save();
    void load();
    Capabilities getCapabilities();
}
