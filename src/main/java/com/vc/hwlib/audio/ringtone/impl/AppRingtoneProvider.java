package com.vc.hwlib.audio.ringtone.impl;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.vc.app.App;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's ringtones that can be chosen as the incoming-call melody.
 */
public class AppRingtoneProvider {

    private static final String TAG = AppRingtoneProvider.class.getSimpleName();

    public static AppRingtoneProvider getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private AppRingtoneProvider() {
    }

    /**
     * Reads the system ringtones now. The melodies keep the system's order (by title), so a
     * melody's position stays the same between calls while the device's ringtones are unchanged;
     * of several ringtones with one title only the first is kept.
     */
    public DefaultMelodies provideDefaultMelodies() {
        final Map<String, String> melodies = new LinkedHashMap<>();
        final RingtoneManager manager = new RingtoneManager(App.getAppContext());
        manager.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = null;
        try {
            cursor = manager.getCursor();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                    final Uri uri = manager.getRingtoneUri(cursor.getPosition());
                    if (title != null && uri != null && !melodies.containsKey(title)) {
                        melodies.put(title, uri.toString());
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Can't read ringtones: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new DefaultMelodies(Collections.unmodifiableMap(melodies));
    }

    /**
     * The melodies read by one provideDefaultMelodies call: title to ringtone URI.
     */
    public static final class DefaultMelodies {
        private final Map<String, String> mValue;

        DefaultMelodies(Map<String, String> value) {
            mValue = value;
        }

        public Map<String, String> getValue() {
            return mValue;
        }
    }

    private static class SingletonHolder {
        public static final AppRingtoneProvider HOLDER_INSTANCE = new AppRingtoneProvider();
    }
}
