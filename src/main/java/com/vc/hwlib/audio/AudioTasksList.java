/*
 * Runs a queue of AudioDevTask objects one at a time on a Handler bound to the given Looper.
 * addTask appends a task that either starts after a delay, waits as ready to run behind the
 * previous one, or is treated as already running with a deadline armed at once. checkHeadTask and
 * taskStart start the head task through the subclass's onTaskStart and arm its timeout; when the
 * deadline fires, the task is removed, onTaskTimeout is called and the head is checked again.
 * Every runnable is posted with this list as its token, so clearTaskList can cancel them all
 * together.
 */
package com.vc.hwlib.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.vc.app.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract class AudioTasksList {
	private final static String TAG = AudioTasksList.class.getSimpleName();
	private static final boolean PRINT_LOG = App.getConfig().isDebug;
	/**
	 * Special values for addTask's delay argument; any positive delay means milliseconds to wait,
	 * and any other negative value throws.
	 */
	public static final int ALREADY_RUNNING = 0;
	public static final int AFTER_PREV = -1;

	private Handler m_handler;
	private List<AudioDevTask> m_taskList;
	/**
	 * Chain number stamped on each added task; nextChain increments it and clearTaskList resets it
	 * to 0.
	 */
	private int m_chainNum;

	protected abstract void onTaskStart(AudioDevTask cur);
	protected abstract void onTaskTimeout(AudioDevTask task);

	AudioTasksList(Looper looper) {
		m_taskList = new ArrayList<>();
		m_handler = new Handler(looper);
		m_chainNum = 0;
	}

	/**
	 * The timeout is a duration for delayed and AFTER_PREV tasks, kept via setTime until taskStart
	 * turns it into a deadline; for example delay 200 and timeout 3000 start the task 200 ms from
	 * now and time it out 3000 ms after it starts.
	 */
	public final void addTask(AudioDevTask task, int delay, long timeout) {
		if (PRINT_LOG) {
			String delayStr;
			switch (delay){
				case ALREADY_RUNNING:
					delayStr = " ALREADY_RUNNING";
					break;
				case AFTER_PREV:
					delayStr = " AFTER_PREV";
					break;
				default:
					delayStr = "delay "+delay;
			}
			Log.i(TAG, "Adding task " + task + delayStr + " timeout " + timeout);
		}

		// Two start actions may not sit back to back at the head; the new one is rejected before
		// it is added.
		if (task.isActionStart() && hasTask() && getTask().isActionStart()) {
			throw new IllegalStateException("Task in stack: "+getTask());
		}
		m_taskList.add(task);
		// Stamps the current chain without advancing it, so tasks added between nextChain calls
		// share one chain.
		task.setChain(m_chainNum);
		long curTime = SystemClock.uptimeMillis();
		if (delay > 0) {
			task.stateIdle();
			scheduleTask(new RunDelayed(task), curTime + delay);
			task.setTime(timeout);
		} else {
			switch (delay) {
			case AFTER_PREV:
				task.stateReadyToRun();
				task.setTime(timeout);
				break;
			// An already running task skips onTaskStart; only its start time and absolute deadline
			// are set.
			case ALREADY_RUNNING:
				task.setStartTime(curTime);
				setTimeoutState(task, curTime + timeout);
				break;
			default:
				throw new IllegalStateException("delay = " + delay);
			}
		}
	}

	/**
	* Returns true if list has more tasks
	**/
	public final boolean checkHeadTask() {
		// Only the head is inspected; a head that is not ready (delayed, running or waiting on a
		// timeout) keeps the list busy and returns true.
		if (hasTask()) {
			AudioDevTask task = m_taskList.get(0);
			if (task.isReadyToRun()) {
				taskStart(task);
				return hasTask();
			} else {
				if (PRINT_LOG) {
					Log.i(TAG, "checkHeadTask(): not run. current task " + task);
				}
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Posted starts and timeouts for removed tasks stay scheduled; when they fire, taskStart skips
	 * tasks no longer listed and taskTimeout only logs.
	 */
	public final void clearChain(int chain) {
		Iterator<AudioDevTask> it = m_taskList.iterator();
		while (it.hasNext()) {
			if (it.next().getChain() == chain) {
				it.remove();
			}
		}
	}

	public final void clearTaskList() {
		m_taskList.clear();
		// Removes only callbacks posted with this list as token, which covers every delayed start
		// and timeout from scheduleTask.
		m_handler.removeCallbacksAndMessages(this);
		m_chainNum = 0;
	}

	public final AudioDevTask getTask() {
		return m_taskList.isEmpty() ? null : m_taskList.get(0);
	}

	public final boolean hasTask() {
		return !m_taskList.isEmpty();
	}

	public final int nextChain() {
		// Pre-increment, so the first call returns 1 and chain 0 is left to tasks added before any
		// call or after a clear.
		return ++m_chainNum;
	}

	public final AudioDevTask popTask() {
		if (m_taskList.isEmpty()) {
			return null;
		}
		AudioDevTask task = m_taskList.remove(0);
		if (PRINT_LOG) {
			Log.i(TAG, "Pop task " + task);
		}
		return task;
	}

	/**
	 * Pops only when the head has the given action; a match further down the list is not searched
	 * for and null is returned.
	 */
	public final AudioDevTask popTask(AudioDevTask.Action action) {
		if (!m_taskList.isEmpty()) {
			AudioDevTask task = m_taskList.get(0);
			if (task.getAction() == action) {
				return popTask();
			}
		}
		return null;
	}

	/**
	 * Removes every match anywhere in the list, including the head, without cancelling its posted
	 * callbacks.
	 */
	public final void removeTasks(AudioDevTask.Action action, int direction) {
		Iterator<AudioDevTask> it = m_taskList.iterator();
		while (it.hasNext()) {
			AudioDevTask task = it.next();
			if (task.getAction() == action && task.getDirection() == direction) {
				it.remove();
			}
		}
	}

	private void scheduleTask(Runnable runnable, long time) {
		m_handler.postAtTime(runnable, this, time);
	}

	private void setTimeoutState(AudioDevTask task, long time) {
		task.stateTimeout();
		task.setTime(time);
		scheduleTask(new TaskTimeout(task), time);
	}

	/**
	 * Loops so that when a started task leaves the list, the next ready head is started in the
	 * same call; it stops as soon as one task arms a timeout.
	 */
	private void taskStart(AudioDevTask cur) {
		while (true) {
			boolean checkNext = true;
			// The task may already have been removed from the list
			if (m_taskList.contains(cur)) {
				if (!cur.isRunning()) {
					// Only idle (delayed) or ready tasks may start; any other non-running state
					// throws.
					if (!cur.isIdle() && !cur.isReadyToRun()) {
						throw new IllegalStateException("Task state " + cur.getState());
					} else {
						cur.stateRunning();
						cur.setStartTime(SystemClock.uptimeMillis());
						onTaskStart(cur);
						// Task could have been removed by onTaskStart
						if (m_taskList.contains(cur)) {
							long timeout = cur.getTime();
							// The stored timeout must be positive; zero or negative throws.
							if (timeout > 0) {
								setTimeoutState(cur, SystemClock.uptimeMillis()
										+ timeout);
								checkNext = false;
							} else {
								throw new IllegalStateException(
										"Task without timeout is in queue. Is input: "
												+ cur.isInput() + " devId:"
												+ cur.getDeviceId());
							}
						} else {
							checkNext = true;
						}
					}
				} else {
					checkNext = false;
				}
			}
			// Continues only if the new head is ready; an idle delayed head waits for its own
			// RunDelayed.
			if (checkNext && !m_taskList.isEmpty()) {
				cur = m_taskList.get(0);
				if (cur.isReadyToRun()) continue; // next task in stack is ready to be started
			}
			return;
		}
	}

	private void taskTimeout(AudioDevTask task) {
		// remove returns false if the task was already popped or cleared; either way the head is
		// rechecked so the next ready task can start.
		if (m_taskList.remove(task)) {
			onTaskTimeout(task);
		} else {
			if (PRINT_LOG) {
				Log.i(TAG, "taskTimeout() for absent " + task);
			}
		}
		checkHeadTask();
	}

	private class RunDelayedBase {

		public final AudioDevTask task;

		RunDelayedBase(AudioDevTask task) {
			this.task = task;
		}
	}

	private class RunDelayed extends RunDelayedBase implements Runnable {
		RunDelayed(AudioDevTask task) {
			super(task);
		}

		@Override
		public void run() {
			taskStart(task);
		}
	}

	private class TaskTimeout extends RunDelayedBase implements Runnable {
		TaskTimeout(AudioDevTask task) {
			super(task);
		}

		@Override
		public void run() {
			taskTimeout(task);
		}
	}

}
