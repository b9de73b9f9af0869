/*
 * Hands out the app's managers grouped into logic, hardware, data and utility sets, plus the
 * contacts manager, each set coming from its own lazily built singleton holder. Most getters just
 * forward to another class's getInstance, so callers reach one shared object per manager. The
 * hardware set also tracks capture and playback use: the sender side is an on/off flag and the
 * receiver side is a reference count. Audio capture and render hardware are acquired on the first
 * request and released on the matching last release.
 */
package com.vc.security;

import android.os.Build;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.NotificationsStorage;
import com.vc.data.db.CallsHistoryDatabaseManager;
import com.vc.data.db.ChatHistoryDatabaseManager;
import com.vc.data.preference.PreferenceHolder;
import com.vc.hwlib.BatteryHelper;
import com.vc.hwlib.VibrationManager;
import com.vc.hwlib.audio.AudioHelper;
import com.vc.hwlib.video.VideoManager;
import com.vc.interfaces.IAudioManager;
import com.vc.interfaces.IBatteryHelper;
import com.vc.interfaces.ICallHistoryDatabaseManager;
import com.vc.interfaces.IChatHistoryDatabaseManager;
import com.vc.interfaces.ICheckNetworkHelper;
import com.vc.interfaces.ICodecHelper;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.IConnectionChangesHandler;
import com.vc.interfaces.ILogcat;
import com.vc.interfaces.ILoginFormsStateHelper;
import com.vc.interfaces.IManagersStorage;
import com.vc.interfaces.INotificationsStorage;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.interfaces.IVibrationManager;
import com.vc.interfaces.IVideoManager;
import com.vc.jnilib.JniMethods;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.model.ConferenceManager;
import com.vc.model.ContactsManager;
import com.vc.model.LoginFormsStateHelper;
import com.vc.model.NetworkStateHandler;
import com.vc.model.ServerConnectionStateHandler;
import com.vc.utils.log.LogcatHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class for gather all managers in the App
 */

public class ManagersStorage implements IManagersStorage {
    private static final boolean PRINT_LOG = false;
    public static final String TAG = ManagersStorage.class.getSimpleName();

    /**
     * Created on first call through the nested holder class; the JVM runs that class's initializer
     * once, even if several threads call at the same time.
     */
    public static ManagersStorage getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    @Override
    public LogicManagers getAppLogic() {
        return LogicManagersHolder.getInstance();
    }

    @Override
    public HardwareManagers getHardware() {
        return HardwareManagersHolder.getInstance();
    }

    @Override
    public DataManagers getData() {
        return DataManagersHolder.getInstance();
    }

    @Override
    public UtilsManagers getUtils() {
        return UtilsManagersHolder.getInstance();
    }

    @Override
    public ContactsManager getContactsManager() {
        return ContactsManager.getInstance();
    }

    /**
     * Logic managers are looked up on every call rather than cached here, so each getter returns
     * whatever its class's getInstance returns at that time.
     */
    private static class LogicManagersHolder implements LogicManagers {

        private static LogicManagersHolder getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public JniMethodConvention getJniManager() {
            return JniMethods.getInstance();
        }

        @Override
        public ICheckNetworkHelper getCheckNetworkHelper() {
            return NetworkStateHandler.getInstance();
        }

        @Override
        public IConnectionChangesHandler getConnectionChangesHandler() {
            return ServerConnectionStateHandler.getInstance();
        }

        @Override
        public ILoginFormsStateHelper getLoginFormsStateHelper() {
            return LoginFormsStateHelper.getInstance();
        }

        @Override
        public IConferenceManager getConferenceManager() {
            return ConferenceManager.getInstance();
        }

        @Override
        public ICodecHelper getCodecManager() {
            // Devices below API level 16 get CodecManagerFake instead of CodecManager; the check
            // runs on each call but gives the same answer for the life of the process.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                return CodecManagerFake.getInstance();
            } else {
                return CodecManager.getInstance();
            }
        }

        private static class SingletonHolder {
            public static final LogicManagersHolder HOLDER_INSTANCE = new LogicManagersHolder();
        }
    }
    private static class HardwareManagersHolder implements HardwareManagers {
        /**
         * True while a sender is acquired; compareAndSet on it lets only one of several concurrent
         * acquire or release calls act.
         */
        private final AtomicBoolean senderAcquire = new AtomicBoolean(false);
        /**
         * Count of outstanding receiver acquires; render hardware is taken at 1 and given back at
         * 0.
         */
        private final AtomicInteger receiverAcquire = new AtomicInteger(0);

        private static HardwareManagersHolder getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public IAudioManager getAudio() {
            return AudioHelper.getInstance();
        }

        @Override
        public IVideoManager getVideo() {
            return VideoManager.getInstance();
        }

        @Override
        public IVibrationManager getVibrationManager() {
            return VibrationManager.getInstance();
        }

        @Override
        public IBatteryHelper getBattery() {
            return BatteryHelper.getInstance();
        }

        @Override
        public void hardwareAcquireSender() {
            // Only the false-to-true switch acts, so a second acquire without a release does
            // nothing; the conference is started before audio capture is acquired.
            if (senderAcquire.compareAndSet(false, true)) {
                App.getManagers().getAppLogic().getConferenceManager().startConference();
                getAudio().hardwareAudioCaptureAcquire();
            }

        }

        @Override
        public void hardwareAcquireReceiver() {
            // Only the first of several nested acquires takes the render hardware; e.g. two
            // acquires leave the count at 2 with one hardware acquire.
            if (receiverAcquire.incrementAndGet() == 1) {
                getAudio().hardwareAudioRenderAcquire();
            }

        }

        @Override
        public void hardwareReleaseSender() {
            // Mirrors the acquire: releasing when no sender is held leaves the capture hardware
            // alone.
            if (senderAcquire.compareAndSet(true, false)) {
                getAudio().hardwareAudioCaptureReleaseSync();
            }
        }

        @Override
        public void hardwareReleaseReceiver() {
            // Trace: after two acquires, releases take the count to 1 (nothing), then 0 (render
            // released), then -1 (error logged, count reset).
            int receiverAcquireCount = receiverAcquire.decrementAndGet();
            if (receiverAcquireCount == 0) {
                getAudio().hardwareAudioRenderReleaseSync();

            } else if (receiverAcquireCount <= 0) {
                Log.e(TAG, "Spare receiver release request");
                // Puts the count back to 0 so the next acquire again reaches 1 and takes the
                // hardware; the compare fails, and nothing is reset, if another thread changed the
                // count after the decrement.
                receiverAcquire.compareAndSet(receiverAcquireCount, 0);
            }
        }

        private static class SingletonHolder {
            public static final HardwareManagersHolder HOLDER_INSTANCE = new HardwareManagersHolder();
        }
    }

    private static class DataManagersHolder implements DataManagers {
        /**
         * One preference holder per data holder singleton, so every caller shares it, unlike the
         * database managers.
         */
        private final PreferenceHolder mPreferenceHolder = new PreferenceHolder();

        private static DataManagersHolder getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public ICallHistoryDatabaseManager getCallDbManager() {
            // A new database manager is built on every call; callers do not share one.
            return new CallsHistoryDatabaseManager();
        }

        @Override
        public IChatHistoryDatabaseManager getChatDbManager() {
            return new ChatHistoryDatabaseManager();
        }

        @Override
        public IPreferenceHolder getPreferenceHolder() {
            return mPreferenceHolder;
        }

        @Override
        public INotificationsStorage getNotificationsStorage() {
            return NotificationsStorage.getInstance();
        }

        private static class SingletonHolder {
            public static final DataManagersHolder HOLDER_INSTANCE = new DataManagersHolder();
        }
    }

    private static class UtilsManagersHolder implements UtilsManagers {

        private static UtilsManagersHolder getInstance() {
            return SingletonHolder.HOLDER_INSTANCE;
        }

        @Override
        public ILogcat getLogcat() {
            return LogcatHelper.getInstance();
        }

        private static class SingletonHolder {
            public static final UtilsManagersHolder HOLDER_INSTANCE = new UtilsManagersHolder();
        }
    }

    private static class SingletonHolder {
        public static final ManagersStorage HOLDER_INSTANCE = new ManagersStorage();
    }
}
