/*
 * Works out which network the device is using and passes that type to the native transport layer.
 * getConnectionType polls ConnectivityManager and takes the first connected network. It maps that
 * network to an AvailableNetworkType and records its roaming flag, display name and DNS servers.
 * The inner WifiSignalStrength receiver holds the current type and Wi-Fi signal level, and Wi-Fi,
 * doze and power-save broadcasts trigger actions or refreshes. refreshConnectionInfo applies the
 * background usage policy, then setNetworkTypeStable either pushes the type at once or posts a
 * retry one second later, so bursts of changes are smoothed. State is shared through atomics and
 * synchronized methods on a lazily created singleton.
 */
package com.vc.model;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.vc.app.App;
import com.vc.hwlib.DeviceInfo;
import com.vc.hwlib.wake_lock.PowerLock;
import com.vc.intent.EventCheckInet;
import com.vc.intent.SystemActions;
import com.vc.interfaces.ICheckNetworkHelper;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.security.DozeModeManager;
import com.vc.service.keepAliveService.KeepAliveService;
import com.vc.utils.log.TraceHelper;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A ContextWrapper over the application context, so it can register receivers, read string
 * resources and start or stop KeepAliveService itself.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class NetworkStateHandler extends ContextWrapper implements ICheckNetworkHelper {
	private static final String TAG = NetworkStateHandler.class.getSimpleName();

	/**
	 * Roaming flag of the network chosen by the last poll; only the no-roaming background policy
	 * reads it.
	 */
	private final AtomicBoolean mIsRoaming = new AtomicBoolean(false);

	/**
	 * Wall-clock time in ms of the last run of the background policy handler, used to run that
	 * handler at most once a second.
	 */
	private long previousForegroundState;

	/**
	 * DNS servers from the last poll that found any. It is null until such a poll, and a poll that
	 * finds none keeps the previous list.
	 */
	private String[] m_dnsList;

	public static final String NETWORK_TYPE_WIFI_STR = "WIFI";
	public static final String NETWORK_TYPE_ETHERNET_STR = "ETHERNET";

	/**
	 * Passed to TraceHelper to switch the SetNetworkType trace on or off.
	 */
	private static final boolean PRINT_LOG = false;

	private static final boolean PRINT_NETWORK_INFO = false;

	private final WifiManager.WifiLock mWifiLock;
	private final WifiSignalStrength mWifiSignal;

	/**
	 * Last type pushed to the native layer. It is null after resetStates, so the next push always
	 * counts as a change.
	 */
	private final AtomicReference<AvailableNetworkType> mPreviousJniSentType = new AtomicReference<>();
	/**
	 * Time of the last immediate push. Zero lets the next forced push through, because any current
	 * time minus zero exceeds one second.
	 */
	private final AtomicLong mPreviousStableSetJniNetworkTypeTime = new AtomicLong(0);

	/**
	 * Both the minimum gap between forced pushes and the delay of the deferred retry, in ms.
	 */
	private static final long STABLE_SET_NETWORK_TYPE_DURATION = 1000;

	private static final String STR_SET_NETWORK_TYPE_TO_JNI = "setNetworkTypeToJni ";
	private static final String JNI_SET_NETWORK_TYPE_TYPE = "setNetworkTypeToJni !!! jni SetNetworkType type = ";
	private static final String REAL_TYPE = "real type = ";

	private static final String SEND_TYPE = " send type = ";

	private static final String STR_SET_NETWORK_TYPE_OR_WAIT_FOR_STABLE_STATE = "setNetworkTypeStable ";

	/**
	 * While set, getConnectionType reports no network (DISABLE, "none") without querying the
	 * system.
	 */
	private final AtomicBoolean mIsSdk = new AtomicBoolean(false);

	/**
	 * Holds the type name for Wi-Fi, WiMAX and Ethernet, "type[subtype]" for mobile, "other" for
	 * unknown types and "none" when there is no network.
	 */
	private final AtomicReference<String> mAvailableNetworkName = new AtomicReference<String>(NetworkStateHandler.NONE);

	/**
	 * A single instance, so removeCallbacks can cancel any pending deferred refresh.
	 */
	private final Runnable smoothingNetworkFrequentBreaksRunnable = new SmoothingNetworkFrequentBreaksRunnable();

	/**
	 * Holder idiom: the instance is built on the first getInstance call, and JVM class
	 * initialisation makes that creation thread-safe.
	 */
	private static class SingletonHolder {
		public static final NetworkStateHandler HOLDER_INSTANCE = new NetworkStateHandler(App.getAppContext());
	}

	@SuppressWarnings("deprecation")
	private NetworkStateHandler(Context base) {
		super(base);
		final WifiManager wm = (WifiManager) App.getAppContext().getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		// Below API 12 a plain full Wi-Fi lock is used; from API 12 on, the high-performance mode
		// is used.
		mWifiLock = wm.createWifiLock(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1 ? WifiManager.WIFI_MODE_FULL
				: WifiManager.WIFI_MODE_FULL_HIGH_PERF, App.getName() + "WifiLock");
		mWifiSignal = new WifiSignalStrength(this, wm);
		// A failed registration is only logged; the object still works, but it then gets no Wi-Fi,
		// doze or power-save broadcasts.
		try {
			registerReceiver(mWifiSignal, SystemActions.getWiFiIntentFilter());
		} catch (Exception f) {
			Log.i(TAG, f.getMessage());
		}

	}

	public static NetworkStateHandler getInstance() {
		return SingletonHolder.HOLDER_INSTANCE;
	}

	private static final String NONE = "none";
	private static final String OTHER = "other";

	/**
	 * Polls once if no list is cached yet; it can still return null when that poll finds no DNS
	 * servers.
	 */
	@Override
	public synchronized String[] getDNSServersList() {
		if (m_dnsList == null) {
			getConnectionType();
		}

		return m_dnsList;
	}

	/**
	 * Cancels any pending deferred refresh first, so only the newest request stays scheduled.
	 */
	@Override
	public void refreshConnectionInfo(boolean forceSetState) {
		App.getHandler().removeCallbacks(smoothingNetworkFrequentBreaksRunnable);
		performRefreshConnectionInfo(forceSetState);
	}

	/**
	 * Posts an EventCheckInet on the default EventBus for whatever subscribers are registered.
	 */
	@Override
	public void sendCheckInetIntent() {
		final EventBus bus = EventBus.getDefault();
		final EventCheckInet event = new EventCheckInet();
		bus.post(event);
	}

	/**
	 * Reads the cached type without polling, so the answer is only as fresh as the last poll or
	 * push.
	 */
	@Override
	public boolean isInInet() {
		return mWifiSignal.GetNetworkType() != AvailableNetworkType.DISABLE;
	}

	@Override
	public String getAvailableNetworkName() {
		return mAvailableNetworkName.get();
	}

	/**
	 * When the ignore-network-states preference is set, ETHERNET is forced and both the poll and
	 * the background policy are skipped.
	 */
	private void performRefreshConnectionInfo(boolean forceSetState) {
		final boolean isAppInForeground = AppUtils.isAppOnForeground();
		final AvailableNetworkType mCurNetworkType = getPreferenceHolder().isIgnoreNetworkStates() ? AvailableNetworkType.ETHERNET
				: getNetworkTypeForUsage(isAppInForeground);
		printConnectionsCurStates(mCurNetworkType);
		setNetworkTypeStable(mCurNetworkType, true, forceSetState);
	}

	/**
	 * Only forced calls can push at once. Example: a forced call at t=5000 with the last push at
	 * 4500 gives 500 < 1000, so it is deferred. The runnable fires at 6000 and calls
	 * refreshConnectionInfo(true), which polls again; 1500 >= 1000, so it pushes. Non-forced
	 * calls, such as the ones from Wi-Fi broadcasts, always defer.
	 */
	private void setNetworkTypeStable(final AvailableNetworkType type, final boolean keepAlive,
			final boolean forceSetState) {
		if (forceSetState && System.currentTimeMillis() - mPreviousStableSetJniNetworkTypeTime.get() >= STABLE_SET_NETWORK_TYPE_DURATION) {
			mPreviousStableSetJniNetworkTypeTime.set(System.currentTimeMillis());
			setNetworkTypeImmediately(type);
		} else {
			App.getHandler().postDelayed(smoothingNetworkFrequentBreaksRunnable, STABLE_SET_NETWORK_TYPE_DURATION);
		}
	}

	/**
	 * On a type change it resets connection states, pushes the type, records it and posts a
	 * check-inet event. The same type is still re-pushed, so fresh bandwidth settings and signal
	 * level reach the native layer.
	 */
	private void setNetworkTypeImmediately(final AvailableNetworkType type) {
		final boolean keepAlive = App.getManagers().getAppLogic().getConnectionChangesHandler().isKeepAlive();
		final boolean isConnected = type != AvailableNetworkType.DISABLE;
		resetPowerLock(isConnected, keepAlive);
		if (mPreviousJniSentType.get() != type) {
			printSetType(type);
			App.getManagers().getAppLogic().getConnectionChangesHandler().resetConnectionStates();
			setToJni(type);
			mPreviousJniSentType.set(type);
			sendCheckInetIntent();
		} else {
			setToJni(type);
		}
	}

	/**
	 * resetStates clears the last push time and last pushed type first. The forced DISABLE then
	 * passes the one-second check and is handled as a change.
	 */
	@Override
	public void stopJniTransport() {
		App.getHandler().removeCallbacks(smoothingNetworkFrequentBreaksRunnable);
		resetStates();
		setNetworkTypeStable(AvailableNetworkType.DISABLE, false, true);
	}

	/**
	 * Clears cached state without calling the native layer. On an emulator the type stays ETHERNET
	 * because SetNetworkType overrides it.
	 */
	@Override
	public void resetStates() {
		mWifiSignal.SetNetworkType(AvailableNetworkType.DISABLE);
		mIsRoaming.set(false);
		mPreviousJniSentType.set(null);
		mPreviousStableSetJniNetworkTypeTime.set(0);
		mAvailableNetworkName.set(NONE);
	}

	@Override
	public void setSdk(boolean isRemote) {
		mIsSdk.set(isRemote);

	}

	@Override
	public void resetSdk() {
		mIsSdk.set(false);
	}

	/**
	 * Caches the type in the receiver before the native call, so isInInet and getSignal see it.
	 * The custom bandwidth preferences are passed along, and the signal argument is the Wi-Fi
	 * level only for WIFI, otherwise 80.
	 */
	private void setToJni(final AvailableNetworkType mCurNetworkType) {
		final int systemValue = mCurNetworkType.toInt();
		TraceHelper.printTraceMethodName(PRINT_LOG, "SetNetworkType " + systemValue);
		mWifiSignal.SetNetworkType(mCurNetworkType);
		App.getManagers()
				.getAppLogic()
				.getJniManager()
				.SetNetworkTypeStack(systemValue, getPreferenceHolder().getCustomBandwithInput(),
						getPreferenceHolder().getCustomBandwithOutput(),
						mWifiSignal.getSignal(AvailableNetworkType.WIFI == mCurNetworkType),
						getPreferenceHolder().isCustomBandwidth());
		mWifiSignal.setDefaultBandwidthSpeed();
	}

	private void resetPowerLock(boolean isForeground, boolean keepAlive) {
		isForeground = AppUtils.isAppOnForeground();

		// Whether the Wi-Fi lock is held depends only on call state: it is locked during a
		// conference or while placing or receiving a call, and unlocked otherwise.
		final boolean forceLock = App.getManagers().getAppLogic().getConferenceManager().isConference()
				|| App.getManagers().getAppLogic().getConferenceManager().isPlaceCall()
				|| App.getManagers().getAppLogic().getConferenceManager().isReceiveCall();

		if (forceLock) {
			PowerLock.getInstance().lockWifi(mWifiLock);
		} else {
			PowerLock.getInstance().unlockWifi(mWifiLock);
		}
	}

	/**
	 * Polls first, then applies the background usage policy to the polled type; the preference is
	 * compared against string resources.
	 */
	private AvailableNetworkType getNetworkTypeForUsage(final boolean isAppInForeground) {
		getConnectionType();
		final AvailableNetworkType mCurNetworkType = mWifiSignal.GetNetworkType();
		final boolean isExternalAppActivity = App.getManagers().getAppLogic().getConnectionChangesHandler()
				.getExternalInitiatedLoginState().isWaitForExternalApp();
		final String networkUsagePolicy = getPreferenceHolder().getNetworkUsagePolicy();
		final boolean isDisable = networkUsagePolicy.equals(getString(R.string.pr_list_v_background_network_usage_policy_disabled));
		final boolean isOnlyWiFi = networkUsagePolicy.equals(getString(R.string.pr_list_v_background_network_usage_policy_wifi));
		final boolean isNoRoaming = networkUsagePolicy.equals(getString(R.string.pr_list_v_background_network_usage_policy_no_roaming));

		AvailableNetworkType usageNetworkType = mCurNetworkType;

		// The result becomes DISABLE only in the background with no external login pending, and
		// then only if one of these holds: the disabled policy applies while idle; the Wi-Fi-only
		// policy applies and the type is neither Wi-Fi nor mobile; or the no-roaming policy
		// applies while roaming. Example: background, Wi-Fi-only, ETHERNET gives DISABLE, while
		// MOBILE3G is kept.
		if (!isAppInForeground && !isExternalAppActivity && ((isDisable && isIdle())
				|| (isOnlyWiFi && (mCurNetworkType != AvailableNetworkType.WIFI && !isMobileNetwork(mCurNetworkType))) || (isNoRoaming && mIsRoaming
					.get()))) {

			usageNetworkType = AvailableNetworkType.DISABLE;

		}

		// A usable type keeps KeepAliveService running and refreshes the app-state notification
		// when idle; DISABLE stops both.
		if (usageNetworkType != AvailableNetworkType.DISABLE) {

			if (isIdle()) {

				App.getManagers().getData().getNotificationsStorage().updateAppStateNotify();
			}

			if (!KeepAliveService.isServiceRunning()) {
				this.startService(new Intent(NetworkStateHandler.this, KeepAliveService.class));
			}

		} else {

			App.getManagers().getData().getNotificationsStorage().stopAppStateNotify();

			if (KeepAliveService.isServiceRunning()) {
				this.stopService(new Intent(NetworkStateHandler.this, KeepAliveService.class));
			}
		}

		// With the disabled policy, or Wi-Fi-only on a mobile network, the server connection is
		// dropped or restored while idle, gated to runs more than 1000 ms apart.
		if (isDisable || (isOnlyWiFi && isMobileNetwork(mCurNetworkType))) {

			final long currentForegroundState = System.currentTimeMillis();

			// Do not enter more often than once a second

			if (isIdle() && currentForegroundState - previousForegroundState > 1000) {

				Log.i("BACKGROUND_MODE", "new value setted");
				previousForegroundState = currentForegroundState;
				handleOnlyWIFIorDisabledBackgroundPolicy(isAppInForeground);
			}

		}

		if (!isMobileNetwork(mCurNetworkType) && !isAppInForeground) {
			final AvailableNetworkType backgroundNetworkType = AvailableNetworkType.DISABLE;

		}

		return usageNetworkType;
	}

	private boolean isIdle() {
		return App.getManagers().getAppLogic().getConferenceManager().isIdle();
	}

	/**
	 * Background leads to DisconnectServer and foreground to ConnectLast; public so it can also be
	 * driven from outside.
	 */
	public void handleOnlyWIFIorDisabledBackgroundPolicy(boolean isAppInForeground) {

		if (!isAppInForeground) {
			Log.i("BACKGROUND_MODE", "background");
			App.getManagers().getAppLogic().getJniManager().DisconnectServer();
		} else if (isAppInForeground) {
			Log.i("BACKGROUND_MODE", "foreground");
			App.getManagers().getAppLogic().getJniManager().ConnectLast();
		}

	}

	/**
	 * Only the three mobile generations count; WIFI, ETHERNET and WIMAX do not.
	 */
	private boolean isMobileNetwork(final AvailableNetworkType networkType) {
		return networkType == AvailableNetworkType.MOBILE3G || networkType == AvailableNetworkType.MOBILE4G
				|| networkType == AvailableNetworkType.MOBILE2G;
	}

	private IPreferenceHolder getPreferenceHolder() {
		return App.getManagers().getData().getPreferenceHolder();
	}

	/**
	 * toInt values are what setToJni hands to SetNetworkTypeStack; DISABLE means no usable
	 * network.
	 */
	public enum AvailableNetworkType {
		DISABLE(0), WIFI(4), ETHERNET(5), MOBILE2G(7), MOBILE3G(8), MOBILE4G(9), WIMAX(10);

		private int value;

		AvailableNetworkType(int value) {
			this.value = value;
		}

		public int toInt() {
			return value;
		}
	}

	/**
	 * Owns the current network type and Wi-Fi signal level, and reacts to the broadcasts in the
	 * Wi-Fi intent filter.
	 */
	class WifiSignalStrength extends BroadcastReceiver {
		/**
		 * Signal level reported whenever the type is not WIFI.
		 */
		private final int DEFAULT = 80;
		private int mSignal;
		/**
		 * Last successful signal reading, restored when reading the RSSI throws.
		 */
		private int mSignalCash;
		private WifiInfo mWifiInfo;
		private final String TAG = WifiSignalStrength.class.getSimpleName();
		private final AtomicReference<AvailableNetworkType> mAvailableNetworkType = new AtomicReference<>(
				AvailableNetworkType.DISABLE);
		private DeviceInfo.DeviceFeatures mDevFeatures = null;
		private final WifiManager mWifiManager;
		private final NetworkStateHandler mParent;

		public WifiSignalStrength(final NetworkStateHandler parent, final WifiManager wifiManager) {
			mWifiManager = wifiManager;
			mParent = parent;
			mDevFeatures = DeviceInfo.getDeviceFeatures();
			// An emulator is pinned to ETHERNET from the start.
			mAvailableNetworkType.set(mDevFeatures.isEmulator ? AvailableNetworkType.ETHERNET
					: AvailableNetworkType.DISABLE);
		}

		public void SetNetworkType(final AvailableNetworkType type) {
			// On an emulator every requested type is replaced by ETHERNET.
			mAvailableNetworkType.set(mDevFeatures.isEmulator ? AvailableNetworkType.ETHERNET : type);
		}

		public void setDefaultBandwidthSpeed() {
			if (App.getManagers().getAppLogic().getJniManager().GetBandwidthPair() != null) {
				if (App.getManagers().getAppLogic().getJniManager().GetBandwidthPair()[0] != 0) {
					final int bandwidthInput = App.getManagers().getAppLogic().getJniManager().GetBandwidthPair()[0];
				}

				if (App.getManagers().getAppLogic().getJniManager().GetBandwidthPair()[1] != 0) {
					final int bandwidthOutput = App.getManagers().getAppLogic().getJniManager().GetBandwidthPair()[1];
				}

			}

		}

		AvailableNetworkType GetNetworkType() {
			return mAvailableNetworkType.get();
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Doze changes are passed to DozeModeManager on API 23+ and end handling early.
			if (intent.getAction().equals(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
					if (pm.isDeviceIdleMode()) {
						Log.i("Doze", "true");
						DozeModeManager.getInstance().processIdleState();

					} else {
						Log.i("Doze", "false");

						DozeModeManager.getInstance().processReturnFromIdle();
					}
				}

				return;
			}

			// When power save turns on, it calls Logout(true) and checks again after 2000 ms:
			// still on means DisconnectServer, otherwise ConnectLast. When it turns off, it
			// reconnects at once. There is no return here, so the Wi-Fi step below also runs.
			if (intent.getAction().equals(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					final PowerManager pm = (PowerManager) context.getSystemService(POWER_SERVICE);
					if (pm.isPowerSaveMode()) {

						App.getManagers().getAppLogic().getJniManager().Logout(true);
						App.getHandler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (pm.isPowerSaveMode()) {

									App.getManagers().getAppLogic().getJniManager().DisconnectServer();
								} else {
									App.getManagers().getAppLogic().getJniManager().ConnectLast();
								}
							}
						}, 2000);

					} else {

						App.getManagers().getAppLogic().getJniManager().ConnectLast();

					}
				}

			}
			// Only while the cached type is WIFI: the RSSI is read and mapped onto 101 levels,
			// giving 0 to 100, and then a non-forced refresh is requested, which is deferred by
			// one second.
			if (AvailableNetworkType.WIFI == mAvailableNetworkType.get()) {
				mWifiInfo = mWifiManager.getConnectionInfo();
				try {
					mSignal = WifiManager.calculateSignalLevel(mWifiInfo.getRssi(), 101);
					mSignalCash = mSignal;
				} catch (final Exception e) {
					mSignal = mSignalCash;
				}
				mParent.refreshConnectionInfo(false);
			} else {
				mSignal = DEFAULT;

			}
		}

		public int getSignal(boolean wifi) {

			return wifi ? mSignal : DEFAULT;
		}
	}

	/**
	 * True as soon as any route of the link is a default route.
	 */
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private boolean linkPropertiesHasDefaultRoute(final LinkProperties linkProperties) {
		final List<RouteInfo> routes = linkProperties.getRoutes();
		for (RouteInfo mRoute : routes) {
			if (mRoute.isDefaultRoute()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gathers connected networks and their DNS servers. Servers of networks with a default route
	 * go straight into dnsList; the others are appended afterwards, and duplicates are skipped.
	 * Example: network A (default route, d1) and network B (none, d1 and d2) give [d1, d2]. It
	 * returns null when there are no networks, none connected or an exception occurs, so the
	 * caller falls back.
	 */
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	NetworkInfo[] fillNetworkInfoLollipop(final ConnectivityManager cm, final ArrayList<String> dnsList) {
		try {
			final ArrayList<String> tmpArrayList = new ArrayList<>();

			final Network[] networks = cm.getAllNetworks();
			if (networks != null) {
				if (networks.length > 0) {
					final List<NetworkInfo> infos = new ArrayList<>();
					for (Network net : networks) {
						final NetworkInfo info = cm.getNetworkInfo(net);
						if (info != null) {

							if (info.isConnected()) {
								infos.add(info);
								final LinkProperties prop = cm.getLinkProperties(net);
								if (prop != null) {
									final List<InetAddress> dnsServers = prop.getDnsServers();

									// DNS servers of networks with a default route come first
									final boolean hasDefaultRoute = linkPropertiesHasDefaultRoute(prop);
									final ArrayList<String> outList = hasDefaultRoute ? dnsList
											: tmpArrayList;

									for (final InetAddress add : dnsServers) {
										final String hostAddress = add.getHostAddress();

										if (!outList.contains(hostAddress)) {
											outList.add(hostAddress);
										}
									}
								}
							}
						}
					}

					for (final String dns : tmpArrayList) {
						if (!dnsList.contains(dns)) {
							dnsList.add(dns);
						}
					}

					if (!infos.isEmpty())
						return infos.toArray(new NetworkInfo[infos.size()]);
				}
			}

			return null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads net.dns1 to net.dns4 through reflection on android.os.SystemProperties.get. It keeps
	 * values shaped like four dotted numbers or lowercase colon-separated hex, and returns true
	 * only if at least one new entry was added.
	 */
	private boolean getServersMethodSystemProperties(final ArrayList<String> dnsList) {
		int found = 0;

		try {
			@SuppressWarnings("rawtypes")
			final Class SystemProperties = Class.forName("android.os.SystemProperties");
			@SuppressWarnings({ "unchecked", "rawtypes" })
			final Method getSystemProperties = SystemProperties.getMethod("get", new Class[] { String.class });
			final String[] propNameList = { "net.dns1", "net.dns2", "net.dns3", "net.dns4" };
			for (int i = 0; i < propNameList.length; i++) {
				String propertyName = propNameList[i];
				String p = (String) getSystemProperties.invoke(null, new Object[] { propertyName });
				if (p != null) {
					if (p.matches("^\\d+(\\.\\d+){3}$") || p.matches("^[0-9a-f]+(:[0-9a-f]*)+:[0-9a-f]+$")) {
						if (!dnsList.contains(p)) {
							dnsList.add(p);
							found++;
						}
					}
				}
			}
		} catch (Exception e) {
			Log.d(TAG, "Exception detecting DNS servers using SystemProperties method", e);
		}

		return found > 0 ? true : false;
	}

	@SuppressWarnings("deprecation")
	private synchronized void getConnectionType() {

		if (mIsSdk.get()) {
			mWifiSignal.SetNetworkType(AvailableNetworkType.DISABLE);
			mIsRoaming.set(false);
			mAvailableNetworkName.set(NONE);
			return;
		}

		NetworkInfo[] netInfo = null;
		ConnectivityManager cm = null;
		try {
			cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		} catch (Exception e) {
			cm = null;
			e.printStackTrace();
		}
		// Without a ConnectivityManager the type is set to MOBILE2G rather than DISABLE, so
		// isInInet stays true.
		if (cm == null) {
			mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
			mAvailableNetworkName.set(NONE);
			return;
		}

		final ArrayList<String> dnsList = new ArrayList<String>();
		// Fallback chain: the per-network list from API 21, then getAllNetworkInfo, then the
		// active network alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			netInfo = fillNetworkInfoLollipop(cm, dnsList);
		}
		if (netInfo == null) {
			try {
				netInfo = cm.getAllNetworkInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (netInfo == null || netInfo.length == 0) {
			try {

				NetworkInfo curinfo = cm.getActiveNetworkInfo();
				if (curinfo != null) {
					netInfo = new NetworkInfo[] { curinfo };
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (netInfo == null || netInfo.length == 0) {
			mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
			mAvailableNetworkName.set(NONE);
			return;
		}

		// System properties are consulted only when the API 21 path produced no DNS, which always
		// holds below API 21.
		if (dnsList.isEmpty()) {
			getServersMethodSystemProperties(dnsList);
		}
		if (!dnsList.isEmpty())
			m_dnsList = dnsList.toArray(new String[dnsList.size()]);

		// The first entry that is connected wins and ends the poll, so list order decides between
		// Wi-Fi and mobile when both are up.
		for (NetworkInfo ni : netInfo) {
			if (ni.getState() != NetworkInfo.State.CONNECTED && !ni.isConnected()) {
				continue;
			}

			int networkType = ni.getType();
			switch (networkType) {
				case ConnectivityManager.TYPE_WIFI:
					mWifiSignal.SetNetworkType(AvailableNetworkType.WIFI);
					mIsRoaming.set(ni.isRoaming());
					mAvailableNetworkName.set(ni.getTypeName());
					break;
				case ConnectivityManager.TYPE_WIMAX:
					mWifiSignal.SetNetworkType(AvailableNetworkType.WIMAX);
					mIsRoaming.set(ni.isRoaming());
					mAvailableNetworkName.set(ni.getTypeName());
					break;
				case ConnectivityManager.TYPE_ETHERNET:
					mWifiSignal.SetNetworkType(AvailableNetworkType.ETHERNET);
					mIsRoaming.set(ni.isRoaming());
					mAvailableNetworkName.set(ni.getTypeName());
					break;
				// The mobile subtype picks the generation, and the name becomes the type name with
				// the subtype name in brackets.
				case ConnectivityManager.TYPE_MOBILE:
					final int subType = ni.getSubtype();
					setTypeMobileConnection(subType);
					mIsRoaming.set(ni.isRoaming());

					final StringBuilder mobileNetInfo = new StringBuilder(ni.getTypeName()).append("[")
							.append(ni.getSubtypeName()).append("]");
					mAvailableNetworkName.set(mobileNetInfo.toString());
					break;

				// Any other connected type is reported as MOBILE2G with the name "other".
				default:
					mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
					mIsRoaming.set(ni.isRoaming());
					mAvailableNetworkName.set(OTHER);
					break;
			}
			return;
		}
		// Reached only when no entry is connected.
		mWifiSignal.SetNetworkType(AvailableNetworkType.DISABLE);
		mAvailableNetworkName.set(NONE);
	}

	/**
	 * Runs the deferred, forced refresh posted by setNetworkTypeStable.
	 */
	private class SmoothingNetworkFrequentBreaksRunnable implements Runnable {

		@Override
		public void run() {
			refreshConnectionInfo(true);
		}
	}

	private void printConnectionsCurStates(final AvailableNetworkType curNetworkType) {

	}

	private void printSetType(final AvailableNetworkType mCurNetworkType) {

	}

	/**
	 * Maps telephony subtypes to a generation. CDMA, EDGE, EVDO_0, GPRS, UMTS, IDEN, UNKNOWN and
	 * any unlisted subtype give MOBILE2G.
	 */
	private void setTypeMobileConnection(final int subType) {
		switch (subType) {
			case TelephonyManager.NETWORK_TYPE_CDMA:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G); // ~
																			// 14-64
																			// kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G); // ~
																			// 50-100
																			// kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G); // ~
																			// 400-1000
																			// kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G); // ~
																			// 600-1400
																			// kbps
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G); // ~
																			// 100
																			// kbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G); // ~
																			// 2-14
																			// Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G); // ~
																			// 700-1700
																			// kbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G); // ~
																			// 1-23
																			// Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G); // ~
																			// 400-7000
																			// kbps
				break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE3G); // ~
																			// 1-2
																			// Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE4G); // ~
																			// 5
																			// Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE4G); // ~
																			// 10-20
																			// Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G); // ~25
																			// kbps
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE4G); // ~
																			// 10+Mbps
				break;
			case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				// ~ 25 kbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
				break;
			default:
				// ~ 25 kbps
				mWifiSignal.SetNetworkType(AvailableNetworkType.MOBILE2G);
				break;
		}
	}

}
