package com.vc.hwlib.audio;

import com.vc.data.AudioDeviceConstants;
import com.vc.data.enums.AudioEngineType;
import com.vc.data.enums.AudioOutDevice;

/**
 * One direction (0 input, 1 output) of one device, run by one engine. The device, direction,
 * engine and stream are fixed at creation, so other threads may read them; the run state is
 * changed only on the audio handler thread.
 */
public class AudioSession {

    /**
     * IDLE: nothing runs on the device. STARTING: the device was set up and waits for its link
     * (Bluetooth). RUNNING: the route is up. STOPPING: the route was released and waits for the
     * link to drop.
     */
    public enum RunState {IDLE, STARTING, RUNNING, STOPPING}

    private final AudioDeviceDescriptor m_device;
    private final int m_direction;
    private final AudioEngineType m_engineType;
    private final int m_stream;
    private volatile RunState m_runState = RunState.IDLE;

    private AudioSession(AudioDeviceDescriptor device, int direction, AudioEngineType engineType) {
        if (device == null) throw new IllegalArgumentException("Null device");
        m_device = device;
        m_direction = direction;
        m_engineType = engineType;
        // The output plays on the stream its type asks for. An input takes the stream of the
        // output it belongs to (its complementary half, or the output paired with its type), so
        // that both directions of a route share one stream and one audio focus.
        final AudioOutDevice outType;
        if (direction == 1) {
            outType = device.getTypeOut();
        } else if (device.hasComplementary() && device.getComplementary().isOutput()) {
            outType = device.getComplementary().getTypeOut();
        } else {
            outType = device.getTypeIn().getOutputDevice();
        }
        m_stream = AudioSettings.getAudioPlayerStream(outType);
    }

    static AudioSession createInput(AudioDeviceDescriptor device, AudioEngineType engineType) {
        return new AudioSession(device, 0, engineType);
    }

    static AudioSession createOutput(AudioDeviceDescriptor device, AudioEngineType engineType) {
        return new AudioSession(device, 1, engineType);
    }

    public final AudioDeviceDescriptor device() {
        return m_device;
    }

    public final int getDirection() {
        return m_direction;
    }

    public final AudioEngineType getEngineType() {
        return m_engineType;
    }

    public final int getStream() {
        return m_stream;
    }

    /**
     * The device's chain parameters for this session's direction.
     */
    public final AudioDeviceDescriptor.DevParams getParams() {
        return m_device.getParams(m_direction == 1);
    }

    /**
     * A session is usable once its chain has checked parameters (rate and buffer size).
     */
    public final boolean isUsable() {
        return getParams().isChecked();
    }

    /**
     * Stores the checked rate and buffer size in the device's chain, which marks it CHECKED, and
     * records whether that chain needs echo cancellation.
     */
    public final void setDevParams(int sampleRate, int samplesCount) {
        final AudioDeviceDescriptor.DevParams params = getParams();
        params.setParameters(sampleRate, samplesCount);
        params.echoCancelRequired = m_direction == 1
                ? AudioDeviceConstants.isEchoCancelRequiredOnOutput(m_device.getTypeOut().toInt())
                : AudioDeviceConstants.isEchoCancelRequiredOnInput(m_device.getTypeIn().toInt());
    }

    /**
     * The number of samples the engine should keep buffered for this chain, from its checked rate
     * and buffer size, or -1 while the chain is unchecked. adjustSamplesCount divides by the
     * buffer's length in whole milliseconds, so a buffer shorter than that is passed on as it is.
     */
    public final int getBufferedSamplesPreset() {
        final AudioDeviceDescriptor.DevParams params = getParams();
        if (!params.isChecked() || params.sampleRate <= 0 || params.bufferSizeInSamples <= 0) {
            return -1;
        }
        final int samples = m_engineType.isJava() ? params.bufferSizeInSamples : params.bufferSizeInSamples / 2;
        if (1000L * samples / params.sampleRate == 0) {
            return params.bufferSizeInSamples;
        }
        return AudioSettings.adjustSamplesCount(params.sampleRate, params.bufferSizeInSamples, m_engineType);
    }

    public final RunState getRunState() {
        return m_runState;
    }

    public final boolean isIdle() {
        return m_runState == RunState.IDLE;
    }

    public final boolean isStarting() {
        return m_runState == RunState.STARTING;
    }

    public final boolean isRunning() {
        return m_runState == RunState.RUNNING;
    }

    public final boolean isStopping() {
        return m_runState == RunState.STOPPING;
    }

    public final void stateIdle() {
        m_runState = RunState.IDLE;
    }

    public final void stateStarting() {
        m_runState = RunState.STARTING;
    }

    public final void stateRunning() {
        m_runState = RunState.RUNNING;
    }

    public final void stateStopping() {
        m_runState = RunState.STOPPING;
    }

    @Override
    public String toString() {
        return "AudioSession[" + (m_direction == 1 ? "out" : "in") + " " + m_runState + " engine " + m_engineType
                + " stream " + m_stream + " dev " + m_device + "]";
    }
}
