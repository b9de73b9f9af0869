/*
 * Runs the application start and stop sequences on one background thread. runInit and runStop
 * empty the command queue, add one command and submit a shared runnable that drains the queue.
 * Each command carries the caller's AtomicReference<AppState>, which start sets to NORMAL or
 * CRASH_REPORT and stop sets to SUSPENDED. A successful start loads and initializes the native
 * library, sets up storage paths and native logging, opens the client and registers a broadcast
 * receiver. Every start then posts a follow-up runnable to the app handler.
 */
package com.vc.tasks;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.vc.app.App;
import com.vc.data.NotificationsStorage;
import com.vc.data.enums.AppState;
import com.vc.data.enums.LogType;
import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.data.preference.PreferencesManager;
import com.vc.gui.logic.opengl.sdl.SDLJniHelper;
import com.vc.hwlib.DeviceInfo;
import com.vc.intent.EventLibLoad;
import com.vc.intent.EventUpdateFormOrder;
import com.vc.interfaces.IManagersStorage;
import com.vc.interfaces.SimpleBroadcastReceiver;
import com.vc.jnilib.callbacks.JniCallbackHolder;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.receivers.RunTimeReceiver;
import com.vc.security.ManagersStorage;
import com.vc.service.AppNotificationService;
import com.vc.utils.ConfigurationHelper;
import com.vc.utils.OsVersionInfo;
import com.vc.utils.PackageHelper;
import com.vc.utils.log.MemoryCheckHelper;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Use for application states. Run necessary actions when application start or run during the stopped states.
 */
public class AppStatesExecutor {

	private static final String TAG = "AppStatesExecutor";

	private static final boolean PRINT_LOG = true;

	/**
	 * Together with the next three values, passed to FileLogTune: 5 MiB is 5,242,880, 200 KiB is
	 * 204,800, and the timeout equals the 1,209,600 seconds in 14 days.
	 */
	private static final int DIR_SIZE = 5 * 1024 * 1024;
	private static final int FILE_SIZE = 200 * 1024;
	private static final int FILE_TIMEOUT = 14 * 24 * 60 * 60;
	private static final int RECYCLER_TIME = 0;
	/**
	 * Bit flags OR-ed into enableTv. An Android TV emulator gives 1 | 2 = 3.
	 */
	private static final int JCF_UI_MODE_ANDROID_TV = 1;
	private static final int JCF_IS_EMULATOR = 2;

	public static AppStatesExecutor getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}

	/**
	 * The holder class is initialized only on the first getInstance call, and JVM class
	 * initialization makes that creation happen once.
	 */
	private static class SingletonHolder {

		public static final AppStatesExecutor HOLDER_INSTANCE = new AppStatesExecutor();
	}

	/**
	 * One worker thread, so a start and a stop never run at the same time and they execute in
	 * submission order.
	 */
	private final ExecutorService mThreadExecutor = Executors.newSingleThreadExecutor();
	private final ConcurrentLinkedQueue<AppCommand> mCustomCommandsQueue = new ConcurrentLinkedQueue<>();
	private final AppActionRunnable mAppActionRunnable = new AppActionRunnable();

	private final SimpleBroadcastReceiver mSystemBroadcastReceiver = RunTimeReceiver.newInstance();

	/**
	 * Clearing first drops a command that has not started yet. If runInit and runStop both arrive
	 * before the worker polls, only STOP runs and the second submitted runnable finds the queue
	 * empty. A command that is already running is not interrupted.
	 */
	public void runInit(final AtomicReference<AppState> state) {
		clearTasks();
		mCustomCommandsQueue.add(new AppCommand(AppAction.START, state));
		mThreadExecutor.submit(mAppActionRunnable);
	}

	public void runStop(final AtomicReference<AppState> state) {
		clearTasks();
		mCustomCommandsQueue.add(new AppCommand(AppAction.STOP, state));
		mThreadExecutor.submit(mAppActionRunnable);
	}

	private void clearTasks() {
		while(mCustomCommandsQueue.poll() != null) {
		}
	}

	private class AppActionRunnable implements Runnable {

		@Override
		public void run() {
			try {
				// Drains until poll returns null. An exception ends the loop, and any commands
				// left behind wait for the next submit.
				for (;;) {
					AppCommand command = mCustomCommandsQueue.poll();
					if (command == null) {
						break;
					}
					switch (command.action) {
					case START:
						start(command);
						break;
					case STOP:
						stop(command);
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Posted at the end of every start, including the crash-report paths, and run on the app
	 * handler rather than on the worker thread.
	 */
	private final static Runnable afterAppInitedRunnable = new Runnable() {

		@Override
		public void run() {
			App.getManagers().getData().getPreferenceHolder().update(new PreferencesManager(App.getAppContext()));
			App.getManagers().getHardware().getAudio().reqReinitNativeAudio();
			App.getManagers().getAppLogic().getCheckNetworkHelper().resetSdk();
			App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
			App.getManagers().getAppLogic().getCodecManager().inquiryInstalledCodecList();

			// Initializing SDL JNI helper
			SDLJniHelper.getInstance();

			// Force inform native sdk about using cardboard
			App.getManagers().getAppLogic().getJniManager().CardboardEnable(App.getManagers().getData().getPreferenceHolder().isUseCardBoard().equals("1"));
			Log.e(TAG, "App start logic sequence finished");
		}
	};

	private void start(AppCommand command) {
		Context c = App.getAppContext();

		PreferencesManager pm = new PreferencesManager(c);
		String previousLaunchVersionName = pm.getPreviousLaunchVersionName();
		String versionName = PackageHelper.getVersionName(c, true);

		// The UUID is generated once, stored, and passed to PrepareJni on each start.
		if (pm.getUUID() == null) {
			uuidToPM(pm);
		}

		// A version change is recorded by storing the new name and raising the app-version-changed
		// flag.
		if (!previousLaunchVersionName.equals(versionName)) {
			pm.putPreviousLaunchVersionName(versionName);
			pm.putAppVersionChanged(true);
		}

		IManagersStorage managerStorage = ManagersStorage.getInstance();
		CrashInfoPreferencesManager cipm = new CrashInfoPreferencesManager();
		// This branch is taken only below ICS, with too little memory and the low-memory dialog
		// flag set. It skips native loading entirely and switches to the crash report.
		if (!OsVersionInfo.hasICS() && MemoryCheckHelper.isHaveNotMinMemory() && cipm.isLowMemoryDialogShowed()) {
			cipm.putLowDeviceMemoryState(true);
			cipm.putLowMemoryDialogShowed(false);
			command.state.set(AppState.CRASH_REPORT);
			EventBus.getDefault().post(new EventUpdateFormOrder());
		} else {
			// The ABI-checking state is switched on before loadNativeLibrary and off after it, so
			// it stays on only if the load does not return.
			cipm.possibleAbiIncompatibilityStateChecking(true);
			boolean neonLib = DeviceInfo.isNeonCPU();
			String err = managerStorage.getAppLogic().getJniManager().loadNativeLibrary(neonLib);
			cipm.possibleAbiIncompatibilityStateChecking(false);

			Log.i("UncaughtExcHandler", err != null ? err : "null");
			// Either a load error string or the reported ABI incompatibility leads to the crash
			// report, with the stored native version cleared.
			if (err != null || cipm.isPossibleAbiIncompatibilityOccurred()) {
				cipm.putLastUncaughtException(err);
				cipm.putCrashReportNativeVersionName("");
				command.state.set(AppState.CRASH_REPORT);
				EventBus.getDefault().post(new EventUpdateFormOrder());
			} else {
				JniMethodConvention jni = ManagersStorage.getInstance().getAppLogic().getJniManager();

				// Callback managers are set up before Initialize, so they already exist when the
				// native side starts.
				JniCallbackHolder.getInstance().initCallbackManagers();

				managerStorage.getAppLogic().getJniManager().Initialize();

				Log.i(TAG, "Native part inited");

				// Internal files dir is the default. The external files dir replaces it only when
				// external storage is mounted and not emulated, and only if getExternalFilesDir
				// returns non-null.
				String jniInternalStoragePath = c.getFilesDir().getPath() + File.separator;
				String jniLogsPath = jniInternalStoragePath + "logs" + File.separator;
				App.setJniExternalStoragePath(jniInternalStoragePath);
				if (!Environment.isExternalStorageEmulated() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File externalPath = c.getExternalFilesDir(null);
					if (externalPath != null)
						App.setJniExternalStoragePath(externalPath.getAbsolutePath() + File.separator);
				}

				Log.i(TAG, "OpenClient");
				int enableTv = ConfigurationHelper.isAndroidTvMode(App.getAppContext()) ? JCF_UI_MODE_ANDROID_TV : 0;
				if (DeviceInfo.isEmulator()) {
					enableTv |= JCF_IS_EMULATOR;
				}
				// FileLogOpen comes before PrepareJni, and FileLogTune comes after it.
				jni.FileLogOpen(jniLogsPath);
				jni.PrepareJni(jniInternalStoragePath, App.getJniExternalStorageDirPath(), pm.getUUID(), versionName, c.getAssets(), Build.VERSION.SDK_INT, enableTv);
				jni.FileLogTune(FILE_SIZE, DIR_SIZE, FILE_TIMEOUT, RECYCLER_TIME);

				String nativeLibVersion = jni.GetLibraryBuild();
				boolean nativeLibIsDebug = jni.IsDebug();
				// Three lines stored for crash reports: the native build string, "debug" or
				// "release", and the NEON string.
				String forCrash = nativeLibVersion + '\n' + (nativeLibIsDebug ? "debug" : "release") + '\n' + DeviceInfo.isNeonCPUStr();
				cipm.putCrashReportNativeVersionName(forCrash);

				// Set before OpenClient, so the state already reads NORMAL while the client is
				// opening.
				command.state.set(AppState.NORMAL);

				// The same on/off bracketing as around the library load, here around OpenClient
				// and the server connection.
				if (!cipm.isPossibleAbiIncompatibilityOccurred()) {
					cipm.possibleAbiIncompatibilityStateChecking(true);
				}
				jni.FileLog(LogType.ANDROID_LOG_ERROR.toInt(), "NEW_LOGS", "Start init lib");

				jni.OpenClient(getVersionFromPackageManager(c));

				EventBus.getDefault().post(new EventLibLoad());
				App.connectToServer();

				if (cipm.isPossibleAbiIncompatibilityOccurred()) {
					cipm.possibleAbiIncompatibilityStateChecking(false);
				}
				Log.i("UncaughtExcHandler", "Client opened");
				// Registered only on a successful start, while stop unregisters it
				// unconditionally.
				mSystemBroadcastReceiver.register();
			}
		}
		Log.e(TAG, "version 7");
		App.getHandler().post(afterAppInitedRunnable);
		// Display.Mode is available only from API 23.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			updateDisplayModes();
		}
		if (!PreferencesManager.isDefaultAppTheme()) {
			ConfigurationHelper.forceAndroidTvMode(true);
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public void updateDisplayModes() {
		final JniMethodConvention jni = App.getManagers().getAppLogic().getJniManager();
		jni.BeginDisplayEnumerate();
		Display d = ((WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		for (Display.Mode m : d.getSupportedModes()) {
			jni.PushDisplayMode(m.getPhysicalWidth(), m.getPhysicalHeight(), m.getRefreshRate());
		}
		jni.EndDisplayEnumerate();
	}

	/**
	 * Unregisters the receiver, stops ringing, resets login forms and notifications, finishes the
	 * last activity, and only then closes the native client.
	 */
	private void stop(AppCommand command) {
		Log.i(TAG, "Stop application");
		PreferencesManager pm = new PreferencesManager(App.getAppContext());
		mSystemBroadcastReceiver.unregister();

		App.getManagers().getAppLogic().getConferenceManager().stopRinging();
		App.getManagers().getAppLogic().getLoginFormsStateHelper().resetFormStates();

		App.getAppContext().stopService(new Intent(App.getAppContext(), AppNotificationService.class));
		App.getManagers().getData().getNotificationsStorage().clearNotify(NotificationsStorage.NotifyType.AUTOLOGIN_FILED);
		pm.putNeedQuit(false);
		// A CRASH_REPORT state is kept, and any other state becomes SUSPENDED and is marked
		// suspended in preferences.
		if (command.state.get() != AppState.CRASH_REPORT) {
			pm.setAppSuspended(true);
			command.state.set(AppState.SUSPENDED);
		}
		if (App.getLastActivity() != null) {
            App.getLastActivity().finish();
        }
        App.getManagers().getAppLogic().getJniManager().CloseClient();
	}
	/** #######################              Helper methods                 #########################################*/

	public static int getVersionFromPackageManager(Context context) {
		// The system feature with a null name carries the OpenGL ES version, with the major in the
		// high 16 bits and the minor in the low 16. For example, 0x30001 means 3.1, and the
		// 0x20000 default means 2.0.
		FeatureInfo[] featureInfos = context.getPackageManager().getSystemAvailableFeatures();
		if (featureInfos != null && featureInfos.length > 0) {
			for (FeatureInfo featureInfo : featureInfos) {
				// Null feature name means this feature is the open gl es version feature.
				if (featureInfo.name == null) {
					if (featureInfo.reqGlEsVersion != FeatureInfo.GL_ES_VERSION_UNDEFINED) {
						return featureInfo.reqGlEsVersion;
					} else {
						return 0x20000; // Lack of property: default to OpenGL ES 2.0
					}
				}
			}
		}
		return 0x20000;
	}
	
	

	private void uuidToPM(PreferencesManager pm) {
		pm.putUUID(UUID.randomUUID().toString());
	}

	private static enum AppAction {
		START, STOP;
	}

	/**
	 * Carries the action together with the caller's shared state reference, which start or stop
	 * updates in place.
	 */
	private static final class AppCommand {

		private final AppAction action;
		private final AtomicReference<AppState> state;

		public AppCommand(AppAction action, AtomicReference<AppState> state) {
			this.action = action;
			this.state = state;
		}
	}
}
