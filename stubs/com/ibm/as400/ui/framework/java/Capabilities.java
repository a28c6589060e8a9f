// Stand-in for the PDML panel framework's data bean capabilities.
package com.ibm.as400.ui.framework.java;

public class Capabilities
{
}
