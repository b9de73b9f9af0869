/*
 * Reacts to device idle mode. processIdleState writes an error-level line to the native file log
 * and then closes the native client; processReturnFromIdle reruns app initialization for the
 * current app state through AppStatesExecutor. The instance is created on the first getInstance
 * call.
 */
package com.vc.security;

import com.vc.app.App;
import com.vc.data.enums.LogType;
import com.vc.tasks.AppStatesExecutor;

public class DozeModeManager {

    private static DozeModeManager sInstance;

    private DozeModeManager() {
    }

    public static DozeModeManager getInstance(){
        if (sInstance == null) {
            sInstance = new DozeModeManager();
        }

        return sInstance;
    }

    public void processIdleState() {

        App.getManagers().getAppLogic().getJniManager().FileLog(LogType.ANDROID_LOG_ERROR.toInt(),
                "NEW_LOGS",
                "Dose mode");

        App.getManagers().getAppLogic().getJniManager().CloseClient();
    }

    public void processReturnFromIdle(){
        AppStatesExecutor.getInstance().runInit(App.getAppState());
    }
}
