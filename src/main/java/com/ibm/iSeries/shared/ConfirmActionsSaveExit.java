package com.ibm.iSeries.shared;

import com.ibm.ui.framework.UserTaskManager;

//-------------------------------------------------------------------------------------------------
// Class Declaration
//-------------------------------------------------------------------------------------------------
public interface ConfirmActionsSaveExit {

    //---------------------------------------------------------------------------------------------
    // Method Name: confirmActionsSaveExit
    // Parameters : ConfirmActions, UserTaskManager
    // Description: Exit called when the confirmed actions are saved
    //---------------------------------------------------------------------------------------------
    public void confirmActionsSaveExit(ConfirmActions confirmActions, UserTaskManager userTaskManager);
}
