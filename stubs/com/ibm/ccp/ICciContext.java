// Stand-in for the console's context; nothing on it is called.
package com.ibm.ccp;

public interface ICciContext
{
}
