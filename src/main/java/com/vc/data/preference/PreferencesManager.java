package com.vc.data.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.vc.app.App;
import com.vc.data.enums.AllowShowVideoTypes;
import com.vc.data.enums.AudioEngineType;
import com.vc.hwlib.audio.AudioSettings;
import com.vc.videochat.R;

import java.util.Map;

/**
 * The app settings, read and written straight on the default SharedPreferences, so a value that
 * one instance writes is read by every other instance at once. Instances keep no copy.
 */
public class PreferencesManager {

    /**
     * "Not specified" value of the user-set camera turn angles.
     */
    public static final int CAMERA_TURN_ANGLE_NOT_SPECIFIED = 555;
    /**
     * Background network usage policy that cuts nothing (the other values are the
     * pr_list_v_background_network_usage_policy_* strings).
     */
    public static final String NETWORK_USAGE_POLICY_ALL = "all";

    // Keys that R does not name.
    private static final String KEY_APP_THEME_DEFAULT = "pref_app_theme_default";
    private static final String KEY_APP_VERSION_CHANGED = "pref_app_version_changed";
    private static final String KEY_APP_SUSPENDED = "pref_app_suspended";
    private static final String KEY_PREFERRED_CALL_TYPE = "pref_preferred_call_type";
    private static final String KEY_IGNORE_PROXIMITY_SENSOR = "pref_ignore_proximity_sensor";
    private static final String KEY_AUTO_REPLY_CALL = "pref_auto_reply_call";
    private static final String KEY_LAST_RECEIVE_WITH_VIDEO = "pref_last_receive_with_video";
    private static final String KEY_NEED_ADD_ACCOUNT = "pref_need_add_account";
    private static final String KEY_FIRST_APP_LAUNCH = "pref_first_app_launch";
    private static final String KEY_HW_ENCODE_VP8 = "pref_use_hardware_encode_vp8";
    private static final String KEY_HW_ENCODE_H264 = "pref_use_hardware_encode_h264";
    private static final String KEY_HW_DECODE_VP8 = "pref_use_hardware_decode_vp8";
    private static final String KEY_HW_DECODE_H264 = "pref_use_hardware_decode_h264";
    private static final String KEY_CAMERA1_TURN_ANGLE = "pref_builtin_camera1_turn_angle";
    private static final String KEY_CAMERA2_TURN_ANGLE = "pref_builtin_camera2_turn_angle";
    private static final String KEY_USE_CARDBOARD = "pref_use_cardboard";
    private static final String KEY_ANTIBANDING = "pref_camera_antibanding";
    private static final String KEY_CUSTOM_BANDWIDTH = "pref_custom_bandwidth";
    private static final String KEY_CUSTOM_BANDWIDTH_INPUT = "pref_custom_bandwidth_input";
    private static final String KEY_CUSTOM_BANDWIDTH_OUTPUT = "pref_custom_bandwidth_output";
    private static final String KEY_NETWORK_USAGE_POLICY = "pref_background_network_usage_policy";
    private static final String KEY_IGNORE_NETWORK_STATES = "pref_ignore_network_states";
    private static final String KEY_SAVE_MICROPHONE_AUDIO = "pref_save_microphone_audio";
    private static final String KEY_SAVE_RECEIVED_AUDIO = "pref_save_received_audio";
    private static final String KEY_AUDIO_ENGINE_TYPE = "pref_audio_engine_type";
    private static final String KEY_ECHO_CANCELLATION_MODE = "pref_echo_cancellation_mode";
    private static final String KEY_CAMERA_SET_DISPLAY_ORIENTATION = "pref_use_camera_set_display_orientation";

    private static final String DEFAULT_USE_CARDBOARD = "0";
    private static final String DEFAULT_ANTIBANDING = "0";
    /**
     * Echo cancellation: 0 automatic, 1 always on, 2 off (AudioHelper).
     */
    private static final int DEFAULT_ECHO_CANCELLATION_MODE = 0;

    private final Context mContext;

    /**
     * @param context any context; its application context is kept. With null, the app context of
     *                {@link App} is used at each call.
     */
    public PreferencesManager(Context context) {
        Context appContext = context != null ? context.getApplicationContext() : null;
        mContext = appContext != null ? appContext : context;
    }

    private Context getContext() {
        return mContext != null ? mContext : App.getAppContext();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    private String key(int resId) {
        return getContext().getString(resId);
    }

    /**
     * @return true while the app uses its default theme; false when the TV theme is chosen. True
     * when no context is set yet.
     */
    public static boolean isDefaultAppTheme() {
        final Context context = App.getAppContext();
        if (context == null) {
            return true;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_APP_THEME_DEFAULT, true);
    }

    /**
     * Stores the default of every setting that has none yet, so the stored settings are complete
     * before the start sequence reads them. Values already set are kept.
     */
    public void updatePreferences() {
        final SharedPreferences sp = prefs();
        final SharedPreferences.Editor editor = sp.edit();
        putIfAbsent(sp, editor, KEY_APP_THEME_DEFAULT, true);
        putIfAbsent(sp, editor, KEY_PREFERRED_CALL_TYPE, AllowShowVideoTypes.ALWAYS.toString());
        putIfAbsent(sp, editor, KEY_IGNORE_PROXIMITY_SENSOR, false);
        putIfAbsent(sp, editor, KEY_AUTO_REPLY_CALL, false);
        putIfAbsent(sp, editor, KEY_USE_CARDBOARD, DEFAULT_USE_CARDBOARD);
        putIfAbsent(sp, editor, KEY_ANTIBANDING, DEFAULT_ANTIBANDING);
        putIfAbsent(sp, editor, KEY_CUSTOM_BANDWIDTH, false);
        putIfAbsent(sp, editor, KEY_NETWORK_USAGE_POLICY, NETWORK_USAGE_POLICY_ALL);
        putIfAbsent(sp, editor, KEY_IGNORE_NETWORK_STATES, false);
        putIfAbsent(sp, editor, KEY_AUDIO_ENGINE_TYPE, AudioSettings.getDefaultEngineType().toString());
        putIfAbsent(sp, editor, KEY_ECHO_CANCELLATION_MODE, DEFAULT_ECHO_CANCELLATION_MODE);
        putIfAbsent(sp, editor, key(R.string.pref_use_server_fake_property_values), false);
        editor.apply();
    }

    private static void putIfAbsent(SharedPreferences sp, SharedPreferences.Editor editor, String key, boolean value) {
        if (!sp.contains(key)) editor.putBoolean(key, value);
    }

    private static void putIfAbsent(SharedPreferences sp, SharedPreferences.Editor editor, String key, String value) {
        if (!sp.contains(key)) editor.putString(key, value);
    }

    private static void putIfAbsent(SharedPreferences sp, SharedPreferences.Editor editor, String key, int value) {
        if (!sp.contains(key)) editor.putInt(key, value);
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    // Server and app launch

    /**
     * @return the server to connect to, "" when none is chosen
     */
    public String getServerIp() {
        return prefs().getString(key(R.string.pref_server_ip), "");
    }

    public void putServerIp(String serverIp) {
        putString(key(R.string.pref_server_ip), serverIp);
    }

    /**
     * @return the version name of the previous launch, "" before the first one
     */
    public String getPreviousLaunchVersionName() {
        return prefs().getString(key(R.string.pref_previous_launch_version_name), "");
    }

    public void putPreviousLaunchVersionName(String versionName) {
        putString(key(R.string.pref_previous_launch_version_name), versionName);
    }

    /**
     * @return the id of this installation, null until one is stored
     */
    public String getUUID() {
        return prefs().getString(key(R.string.pref_uuid), null);
    }

    public void putUUID(String uuid) {
        putString(key(R.string.pref_uuid), uuid);
    }

    public void putAppVersionChanged(boolean changed) {
        putBoolean(KEY_APP_VERSION_CHANGED, changed);
    }

    public void putNeedQuit(boolean needQuit) {
        putBoolean(key(R.string.pref_need_shut_down), needQuit);
    }

    public void setAppSuspended(boolean suspended) {
        putBoolean(KEY_APP_SUSPENDED, suspended);
    }

    // Server properties for tests (read by PropertiesChecker in debug builds)

    public boolean isUseFakePropertyValues() {
        return prefs().getBoolean(key(R.string.pref_use_server_fake_property_values), false);
    }

    /**
     * @return the fake server properties, by property name; kept in their own preferences file
     * named by pref_server_fake_property_values. Empty when none is set.
     */
    public Map<String, ?> getServerPropertyFakeValues() {
        return getContext().getSharedPreferences(key(R.string.pref_server_fake_property_values), Context.MODE_PRIVATE).getAll();
    }

    // Calls

    /**
     * @return an {@link AllowShowVideoTypes} name, never null
     */
    public String getPreferredCallType() {
        return prefs().getString(KEY_PREFERRED_CALL_TYPE, AllowShowVideoTypes.ALWAYS.toString());
    }

    public boolean isIgnoreProximitySensor() {
        return prefs().getBoolean(KEY_IGNORE_PROXIMITY_SENSOR, false);
    }

    public void setIgnoreProximitySensor(boolean ignore) {
        putBoolean(KEY_IGNORE_PROXIMITY_SENSOR, ignore);
    }

    public boolean isAutoReplyCall() {
        return prefs().getBoolean(KEY_AUTO_REPLY_CALL, false);
    }

    public void putLastReceiveWithVideo(boolean withVideo) {
        putBoolean(KEY_LAST_RECEIVE_WITH_VIDEO, withVideo);
    }

    // Device account

    /**
     * @return true until {@link #putNeedAddAccount()} marks the account step done
     */
    public boolean getNeedAddAccount() {
        return prefs().getBoolean(KEY_NEED_ADD_ACCOUNT, true);
    }

    public void putNeedAddAccount() {
        putBoolean(KEY_NEED_ADD_ACCOUNT, false);
    }

    // Codecs

    /**
     * @return true until {@link #firstLaunchOccurred()} is called
     */
    public boolean isFirstAppLaunch() {
        return prefs().getBoolean(KEY_FIRST_APP_LAUNCH, true);
    }

    public void firstLaunchOccurred() {
        putBoolean(KEY_FIRST_APP_LAUNCH, false);
    }

    public boolean isUseHardwareEncoded_VP8() {
        return prefs().getBoolean(KEY_HW_ENCODE_VP8, false);
    }

    public void putUseHardwareEncoded_VP8(boolean use) {
        putBoolean(KEY_HW_ENCODE_VP8, use);
    }

    public boolean isUseHardwareEncoded_H264() {
        return prefs().getBoolean(KEY_HW_ENCODE_H264, false);
    }

    public void putUseHardwareEncoded_H264(boolean use) {
        putBoolean(KEY_HW_ENCODE_H264, use);
    }

    public boolean isUseHardwareDecoded_VP8() {
        return prefs().getBoolean(KEY_HW_DECODE_VP8, false);
    }

    public void putUseHardwareDecoded_VP8(boolean use) {
        putBoolean(KEY_HW_DECODE_VP8, use);
    }

    public boolean isUseHardwareDecoded_H264() {
        return prefs().getBoolean(KEY_HW_DECODE_H264, false);
    }

    public void putUseHardwareDecoded_H264(boolean use) {
        putBoolean(KEY_HW_DECODE_H264, use);
    }

    // Camera

    /**
     * @return the turn angle the user set for the front camera, or
     * {@link #CAMERA_TURN_ANGLE_NOT_SPECIFIED}
     */
    public int getSpecifiedBuiltInCamera1TurnAngle() {
        return prefs().getInt(KEY_CAMERA1_TURN_ANGLE, CAMERA_TURN_ANGLE_NOT_SPECIFIED);
    }

    /**
     * @return the turn angle the user set for the back camera, or
     * {@link #CAMERA_TURN_ANGLE_NOT_SPECIFIED}
     */
    public int getSpecifiedBuiltInCamera2TurnAngle() {
        return prefs().getInt(KEY_CAMERA2_TURN_ANGLE, CAMERA_TURN_ANGLE_NOT_SPECIFIED);
    }

    /**
     * @return "1" when the cardboard mode is on, otherwise "0"
     */
    public String isUseCardBoard() {
        return prefs().getString(KEY_USE_CARDBOARD, DEFAULT_USE_CARDBOARD);
    }

    /**
     * @return a Camera.Parameters antibanding value, or "0" when the camera's own is kept
     */
    public String getAntibandingParam() {
        return prefs().getString(KEY_ANTIBANDING, DEFAULT_ANTIBANDING);
    }

    public boolean isUseCameraSetDisplayOrientation() {
        return prefs().getBoolean(KEY_CAMERA_SET_DISPLAY_ORIENTATION, false);
    }

    // Network

    public boolean isCustomBandwidth() {
        return prefs().getBoolean(KEY_CUSTOM_BANDWIDTH, false);
    }

    public int getCustomBandwithInput() {
        return prefs().getInt(KEY_CUSTOM_BANDWIDTH_INPUT, 0);
    }

    public int getCustomBandwithOutput() {
        return prefs().getInt(KEY_CUSTOM_BANDWIDTH_OUTPUT, 0);
    }

    /**
     * @return a pr_list_v_background_network_usage_policy_* value, or
     * {@link #NETWORK_USAGE_POLICY_ALL}; never null
     */
    public String getNetworkUsagePolicy() {
        return prefs().getString(KEY_NETWORK_USAGE_POLICY, NETWORK_USAGE_POLICY_ALL);
    }

    public boolean isIgnoreNetworkStates() {
        return prefs().getBoolean(KEY_IGNORE_NETWORK_STATES, false);
    }

    // Audio

    public boolean isSaveMicrophoneAudio() {
        return prefs().getBoolean(KEY_SAVE_MICROPHONE_AUDIO, false);
    }

    public boolean isSaveReceivedAudio() {
        return prefs().getBoolean(KEY_SAVE_RECEIVED_AUDIO, false);
    }

    /**
     * @return the stored audio engine, or the default engine when none or an unknown one is stored
     */
    public AudioEngineType getAudioEngineType() {
        final String name = prefs().getString(KEY_AUDIO_ENGINE_TYPE, null);
        if (name != null) {
            for (AudioEngineType type : AudioEngineType.values()) {
                if (type.toString().equals(name)) {
                    return type;
                }
            }
        }
        return AudioSettings.getDefaultEngineType();
    }

    /**
     * @return 0 automatic, 1 always on, 2 off
     */
    public int getEchoCancellationMode() {
        return prefs().getInt(KEY_ECHO_CANCELLATION_MODE, DEFAULT_ECHO_CANCELLATION_MODE);
    }
}
