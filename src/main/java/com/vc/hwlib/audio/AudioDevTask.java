package com.vc.hwlib.audio;

import android.os.SystemClock;

/**
 * A queued start or stop of one audio device (direction 0 input, 1 output), run by
 * AudioTasksList. The state goes IDLE (waiting for its delay) or READY_TO_RUN (waiting for the
 * task ahead of it), then RUNNING once started, then TIMEOUT once its timeout is armed.
 */
class AudioDevTask {

    enum Action {STARTDEV, STOPDEV}

    enum State {IDLE, READY_TO_RUN, RUNNING, TIMEOUT}

    private final Action m_action;
    private final int m_direction;
    private final int m_deviceId;
    private State m_state = State.IDLE;
    /**
     * The timeout length in ms until the timeout is armed, then its uptime deadline.
     */
    private long m_time = -1L;
    /**
     * Uptime in ms when the task was started, 0 while it has not started.
     */
    private long m_startTime = 0L;
    private int m_chain = 0;

    AudioDevTask(Action action, int direction, int deviceId) {
        m_action = action;
        m_direction = direction;
        m_deviceId = deviceId;
    }

    public final Action getAction() {
        return m_action;
    }

    public final int getDirection() {
        return m_direction;
    }

    public final int getDeviceId() {
        return m_deviceId;
    }

    public final boolean isInput() {
        return m_direction == 0;
    }

    public final boolean isOutput() {
        return m_direction == 1;
    }

    public final boolean isActionStart() {
        return m_action == Action.STARTDEV;
    }

    public final boolean isActionStop() {
        return m_action == Action.STOPDEV;
    }

    public final State getState() {
        return m_state;
    }

    public final boolean isIdle() {
        return m_state == State.IDLE;
    }

    public final boolean isReadyToRun() {
        return m_state == State.READY_TO_RUN;
    }

    /**
     * A started task counts as running until it leaves the list, with or without an armed
     * timeout.
     */
    public final boolean isRunning() {
        return m_state == State.RUNNING || m_state == State.TIMEOUT;
    }

    public final void stateIdle() {
        m_state = State.IDLE;
    }

    public final void stateReadyToRun() {
        m_state = State.READY_TO_RUN;
    }

    public final void stateRunning() {
        m_state = State.RUNNING;
    }

    public final void stateTimeout() {
        m_state = State.TIMEOUT;
    }

    public final void setTime(long time) {
        m_time = time;
    }

    public final long getTime() {
        return m_time;
    }

    public final void setStartTime(long uptimeMs) {
        m_startTime = uptimeMs;
    }

    /**
     * @return ms since the task was started, or 0 if it has not started
     */
    public final long getRunTime() {
        return m_startTime == 0L ? 0L : SystemClock.uptimeMillis() - m_startTime;
    }

    public final void setChain(int chain) {
        m_chain = chain;
    }

    public final int getChain() {
        return m_chain;
    }

    @Override
    public String toString() {
        return "AudioDevTask[" + m_action + " " + (isInput() ? "in" : "out") + " dev " + m_deviceId + " " + m_state
                + " time " + m_time + " run " + getRunTime() + " chain " + m_chain + "]";
    }
}
