package com.vc.hwlib.audio;

import android.annotation.TargetApi;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.os.Build;

/**
 * One direction of the call's audio stream (player or recorder) on top of an AudioSession.
 * <p>
 * A channel exists between a successful create and destroy, and runs between a successful start
 * and stop. Requests remember what the audio manager still wants: a create request stays pending
 * until the channel exists, a start request until it runs. Requesting a start of a channel that
 * does not exist requests its creation as well. Everything runs on the audio handler thread.
 */
abstract class AudioChannel {

    protected AudioSession m_session = null;

    private boolean m_exists = false;
    private boolean m_running = false;
    private boolean m_createRequested = false;
    private boolean m_startRequested = false;
    private int m_initialSamplerate = -1;
    /**
     * An android.media.AudioRouting (API 24+): the Java AudioTrack or AudioRecord, or the one the
     * native engine hands out for its own stream.
     */
    private Object m_routingObject = null;

    /**
     * @param session  the session to run on; it must be usable
     * @param saveToFile true to save the stream to a WAV file as well
     * @return true if the channel now exists
     */
    public abstract boolean create(AudioSession session, boolean saveToFile);

    public abstract void destroy();

    /**
     * @return true if the channel now runs
     */
    public abstract boolean start();

    public abstract void stop();

    protected abstract void setMuteState(boolean mute);

    protected abstract int getDefaultSamplerate();

    /**
     * Called by create on success. The create request is done; a start request is kept.
     */
    protected void onCreate(AudioSession session, boolean saveToFile) {
        m_session = session;
        m_exists = true;
        m_running = false;
        m_createRequested = false;
    }

    /**
     * Called by destroy. The channel no longer exists, and every request is dropped.
     */
    protected void onDestroy() {
        m_exists = false;
        m_running = false;
        m_createRequested = false;
        m_startRequested = false;
        m_session = null;
    }

    /**
     * Called by start with its result. A failed start keeps the start request, so the next check
     * tries again.
     */
    protected void onStart(boolean success) {
        if (success) {
            m_running = true;
            m_startRequested = false;
        }
    }

    protected void onStop() {
        m_running = false;
    }

    public final boolean isExists() {
        return m_exists;
    }

    public final boolean isRunning() {
        return m_running;
    }

    public final boolean isCreatePending() {
        return m_createRequested && !m_exists;
    }

    public final boolean isStartPending() {
        return m_startRequested && !m_running;
    }

    public final void requestCreate() {
        if (!m_exists) {
            m_createRequested = true;
        }
    }

    public final void requestStart() {
        m_startRequested = true;
        requestCreate();
    }

    public final void clearRequests() {
        m_createRequested = false;
        m_startRequested = false;
    }

    /**
     * The value reaches the stream only while the channel exists; the audio manager applies its
     * mute state again to each new channel.
     */
    public final void updateMuteState(boolean mute) {
        if (m_exists) {
            setMuteState(mute);
        }
    }

    /**
     * A positive rate asked for by the engine; it stands in when the system reports none.
     */
    public final void setInitialSamplerate(int sampleRate) {
        m_initialSamplerate = sampleRate;
    }

    public final int getInitialSamplerate() {
        return m_initialSamplerate > 0 ? m_initialSamplerate : getDefaultSamplerate();
    }

    protected final void setRoutingObject(Object routingObject) {
        m_routingObject = routingObject;
    }

    protected final void clearRoutingObject() {
        m_routingObject = null;
    }

    /**
     * Asks the stream to play to or record from the given device; null lets the system choose.
     * Does nothing below API 24 or without a routing object.
     */
    protected final void setAudioRouting(AudioDeviceInfo device) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setAudioRoutingApi24(device);
        }
    }

    /**
     * @return the device the stream is routed to now, or null if unknown
     */
    protected final AudioDeviceInfo getRoutedDevice() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getRoutedDeviceApi24();
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private void setAudioRoutingApi24(AudioDeviceInfo device) {
        if (m_routingObject instanceof AudioRouting) {
            ((AudioRouting) m_routingObject).setPreferredDevice(device);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private AudioDeviceInfo getRoutedDeviceApi24() {
        if (m_routingObject instanceof AudioRouting) {
            return ((AudioRouting) m_routingObject).getRoutedDevice();
        }
        return null;
    }

    protected static String devInfoStr(AudioDeviceInfo info) {
        if (info == null) {
            return "<none>";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return "id " + info.getId() + " type " + info.getType() + " name " + info.getProductName();
        }
        return info.toString();
    }
}
