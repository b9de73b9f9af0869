/*
 * Registers itself for the ringer-mode and headset-plug broadcasts and passes their values to one
 * listener. register stores the listener and registers the receiver only once; unregister clears
 * the listener and undoes the registration. onReceive reads the listener once, then turns each
 * broadcast into a ringer mode or a HeadsetType.
 */
package com.vc.hwlib.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.enums.HeadsetType;

/**
 * Follows the ringer mode and the wired headset plug. Both broadcasts are sticky, so registering
 * delivers the current values at once.
 */
class AudioBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = AudioBroadcastReceiver.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * Extras of Intent.ACTION_HEADSET_PLUG: state 0 unplugged, 1 plugged; microphone 1 if the
     * headset has one.
     */
    private static final String EXTRA_HEADSET_STATE = "state";
    private static final String EXTRA_HEADSET_MICROPHONE = "microphone";

    interface IAudioBroadcastListener {
        void setRingerMode(int mode);

        void setWiredHeadset(HeadsetType headsetType);
    }

    /**
     * Read once into a local in onReceive, so clearing it during a call cannot make the null check
     * and the use see different values.
     */
    private volatile IAudioBroadcastListener m_listener = null;
    /**
     * Guards against registering twice and against unregistering a receiver that is not
     * registered, which Android rejects with an exception.
     */
    private boolean m_registered = false;

    void register(IAudioBroadcastListener listener) {
        // A second register only swaps the listener; the receiver stays registered once.
        m_listener = listener;
        if (!m_registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
            filter.addAction(Intent.ACTION_HEADSET_PLUG);
            App.getAppContext().registerReceiver(this, filter);
            m_registered = true;
        }
    }

    void unregister() {
        // Cleared before unregistering, so a broadcast already on its way is dropped.
        m_listener = null;
        if (m_registered) {
            App.getAppContext().unregisterReceiver(this);
            m_registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final IAudioBroadcastListener listener = m_listener;
        final String action = intent.getAction();
        if (listener == null || action == null) {
            return;
        }
        if (PRINT_LOG) Log.i(TAG, "action " + action + " sticky " + isInitialStickyBroadcast());
        if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(action)) {
            // A missing extra counts as the normal ringer mode.
            listener.setRingerMode(intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_NORMAL));
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            final HeadsetType type;
            // Unplugged or missing state gives NONE; plugged with a microphone gives HEADSET;
            // plugged without one gives HEADPHONES.
            if (intent.getIntExtra(EXTRA_HEADSET_STATE, 0) == 0) {
                type = HeadsetType.NONE;
            } else if (intent.getIntExtra(EXTRA_HEADSET_MICROPHONE, 0) == 1) {
                type = HeadsetType.HEADSET;
            } else {
                type = HeadsetType.HEADPHONES;
            }
            listener.setWiredHeadset(type);
        }
    }
}
