package com.vc.hwlib.audio;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.enums.AudioEngineType;
import com.vc.jnilib.convention.JniMethodConvention;

/**
 * The capture side of the call. The native engines record by themselves; with the Java engine an
 * AudioRecorderJava captures and hands 10 ms frames to the engine.
 */
class AudioRecorder extends AudioChannel {

    private static final String TAG = AudioRecorder.class.getSimpleName();
    private static final boolean PRINT_LOG = App.getConfig().isDebug;

    /**
     * How long start waits for the Java capture to deliver, and stop for it to end.
     */
    private static final long START_WAIT_MS = 1000L;
    private static final long STOP_WAIT_MS = 2000L;

    /**
     * One Java recorder serves every session, because each one owns a thread that never ends.
     */
    private AudioRecorderJava m_javaAudioRecorder = null;
    private boolean m_saveToFile = false;

    @Override
    public boolean create(AudioSession session, boolean saveToFile) {
        if (isExists())
            throw new IllegalStateException("Nested create recorder");

        final AudioEngineType aeType = session.getEngineType();
        final AudioDeviceDescriptor dev = session.device();
        final AudioDeviceDescriptor.DevParams devParams = dev.getInParams();

        boolean failed = !getJniManager().InitAudioEngine(false, aeType, devParams.getSystemId(), dev.getTypeIn().toInt(), session.getStream(), devParams.sampleRate, devParams.bufferSizeInSamples, session.getBufferedSamplesPreset());

        if (!failed && !aeType.isNative() && null == m_javaAudioRecorder)
            m_javaAudioRecorder = new AudioRecorderJava();

        // The native engine hands out its own recorder for routing; the Java recorder opens its
        // AudioRecord only when capture starts, so it is routed by the system.
        if ((Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) && !failed && aeType.isNative()) {
            setRoutingObject(getJniManager().GetAudioRoutingObject(false));
            setAudioRouting(devParams.getSysParams());
        }

        if (PRINT_LOG)
            Log.i(TAG, "Create recorder for " + session + ". Success: " + !failed);

        if (failed)
            return false;

        m_saveToFile = saveToFile;
        onCreate(session, saveToFile);
        return true;
    }

    @Override
    public void destroy() {
        if (isExists()) {
            stop();
            clearRoutingObject();

            final AudioDeviceDescriptor dev = m_session.device();
            getJniManager().SwitchOffAudioEngine(false, m_session.getEngineType(), dev.getInParams().getSystemId(), dev.getTypeIn().toInt());

            if (PRINT_LOG)
                Log.i(TAG, "Recorder destroyed for " + m_session);

            onDestroy();
        }
    }

    /**
     * The engine is told first, so it is ready for the frames the Java recorder then delivers. A
     * Java recorder that fails to open the microphone fails the start.
     */
    @Override
    public boolean start() {
        if (!isExists())
            throw new IllegalStateException("Recorder not created yet");

        boolean success = getJniManager().ApplyAudioAction(false, 1, AudioHelper.getTimeMs());

        if (success && !m_session.getEngineType().isNative()) {
            success = startJavaRecorder();
            if (!success)
                getJniManager().ApplyAudioAction(false, 2, 0L);
        }

        onStart(success);

        if (PRINT_LOG)
            Log.i(TAG, "Start recorder for " + m_session + ". Success: " + success);

        return success;
    }

    @Override
    public void stop() {
        if (isRunning()) {
            if (!m_session.getEngineType().isNative())
                stopJavaRecorder();

            getJniManager().ApplyAudioAction(false, 2, 0L);

            if (PRINT_LOG)
                Log.i(TAG, "Recorder stopped for " + m_session);

            onStop();
        }
    }

    @Override
    protected void setMuteState(boolean mute) {
        getJniManager().MuteAudioStream(false, mute);
    }

    @Override
    protected int getDefaultSamplerate() {
        return AudioSettings.getSampleRateDefaultRecorder();
    }

    /**
     * Starts capture and waits until it delivers or gives up. Capture that is still opening when
     * the wait ends counts as started.
     */
    private boolean startJavaRecorder() {
        final AudioRecorderJava recorder = m_javaAudioRecorder;
        // A capture still ending from the last stop must finish first.
        waitIdle(recorder);
        if (!recorder.isIdleState())
            return false;
        recorder.startRecord(m_saveToFile, m_session.getParams().sampleRate);
        final long deadline = SystemClock.uptimeMillis() + START_WAIT_MS;
        synchronized (recorder.startLock) {
            long left;
            while (!recorder.haveRecordData() && !recorder.isIdleState()
                    && (left = deadline - SystemClock.uptimeMillis()) > 0) {
                try {
                    // A failed open signals stopLock, not startLock, so the state is polled too.
                    recorder.startLock.wait(Math.min(left, 20L));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return !recorder.isIdleState();
    }

    private void stopJavaRecorder() {
        final AudioRecorderJava recorder = m_javaAudioRecorder;
        recorder.stopRecord();
        waitIdle(recorder);
    }

    private static void waitIdle(AudioRecorderJava recorder) {
        final long deadline = SystemClock.uptimeMillis() + STOP_WAIT_MS;
        synchronized (recorder.stopLock) {
            long left;
            while (!recorder.isIdleState() && (left = deadline - SystemClock.uptimeMillis()) > 0) {
                try {
                    recorder.stopLock.wait(Math.min(left, 20L));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        if (!recorder.isIdleState())
            Log.e(TAG, "Java recorder did not stop in " + STOP_WAIT_MS + " ms");
    }

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }
}
