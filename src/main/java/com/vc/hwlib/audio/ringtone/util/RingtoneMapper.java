package com.vc.hwlib.audio.ringtone.util;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.vc.app.App;

/**
 * Turns a ringtone URI into a playable Ringtone.
 */
public class RingtoneMapper {

    /**
     * @return the ringtone, or null if the URI can't be played
     */
    public static Ringtone map(String uri) {
        if (uri == null) {
            return null;
        }
        final Ringtone ringtone = RingtoneManager.getRingtone(App.getAppContext(), Uri.parse(uri));
        // A melody rings for an incoming call until it is released, so it loops where the
        // platform allows (API 28+).
        if (ringtone != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.setLooping(true);
        }
        return ringtone;
    }
}
