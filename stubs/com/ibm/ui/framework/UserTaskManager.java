// Stand-in for the calling program's own panel; nothing on it is called.
package com.ibm.ui.framework;

public class UserTaskManager
{
}
