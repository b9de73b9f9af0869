package com.vc.interfaces;

import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.model.ContactsManager;

/**
 * The registry of the SDK's managers, grouped into logic, hardware, data and utility managers.
 */
public interface IManagersStorage {

    /**
     * The engine bridge, the network, connection, login-form and conference logic and the codecs.
     */
    interface LogicManagers {
        JniMethodConvention getJniManager();
        ICheckNetworkHelper getCheckNetworkHelper();
        IConnectionChangesHandler getConnectionChangesHandler();
        ILoginFormsStateHelper getLoginFormsStateHelper();
        IConferenceManager getConferenceManager();
        ICodecHelper getCodecManager();
    }

    /**
     * Audio, video, vibration and battery, and the audio hardware taken for sending (capture) and
     * receiving (render).
     */
    interface HardwareManagers {
        IAudioManager getAudio();
        IVideoManager getVideo();
        IVibrationManager getVibrationManager();
        IBatteryHelper getBattery();
        void hardwareAcquireSender();
        void hardwareAcquireReceiver();
        void hardwareReleaseSender();
        void hardwareReleaseReceiver();
    }

    /**
     * The history databases, the preference snapshot and the notifications.
     */
    interface DataManagers {
        ICallHistoryDatabaseManager getCallDbManager();
        IChatHistoryDatabaseManager getChatDbManager();
        IPreferenceHolder getPreferenceHolder();
        INotificationsStorage getNotificationsStorage();
    }

    interface UtilsManagers {
        ILogcat getLogcat();
    }

    LogicManagers getAppLogic();
    HardwareManagers getHardware();
    DataManagers getData();
    UtilsManagers getUtils();
    ContactsManager getContactsManager();
}
