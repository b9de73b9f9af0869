package com.vc.hwlib.audio.ringtone.model;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.vc.app.App;

import de.greenrobot.event.EventBus;

/**
 * The incoming-call ringtone settings, kept in the default shared preferences. When either
 * setting changes, the storage is posted as a sticky EventBus event so that players drop the
 * melody they have prepared.
 * <p>
 * Ringtone type: 0 the sound the app asks for, 1 silence, n >= 2 the (n-2)th default melody.
 * Vibration mode: 0 none, 1 default, 2 short, 3 long, 4 only while the sound is off.
 */
public class RingtoneStorage {

    private static final String KEY_RINGTONE_TYPE = "pr_ringtone_type";
    private static final String KEY_VIBRATION_MODE = "pr_ringtone_vibration_mode";
    private static final int DEFAULT_RINGTONE_TYPE = 0;
    private static final int DEFAULT_VIBRATION_MODE = 1;

    public static RingtoneStorage getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * Held here because the preferences keep only a weak reference to their listeners.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mChangeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                    if (KEY_RINGTONE_TYPE.equals(key) || KEY_VIBRATION_MODE.equals(key)) {
                        EventBus.getDefault().postSticky(RingtoneStorage.this);
                    }
                }
            };

    private RingtoneStorage() {
        getPreferences().registerOnSharedPreferenceChangeListener(mChangeListener);
    }

    public int getRingtoneType() {
        return getPreferences().getInt(KEY_RINGTONE_TYPE, DEFAULT_RINGTONE_TYPE);
    }

    public int getVibrationMode() {
        return getPreferences().getInt(KEY_VIBRATION_MODE, DEFAULT_VIBRATION_MODE);
    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
    }

    private static class SingletonHolder {
        public static final RingtoneStorage HOLDER_INSTANCE = new RingtoneStorage();
    }
}
