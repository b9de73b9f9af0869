/*
 * Singleton frame pool that carries camera frames from capture callbacks to one worker thread,
 * which hands them to native code. A producer polls a free slot index, writes a frame into that
 * slot and reports the index to the current executor. The executor queues the index, sends the
 * frame through JniMethods and offers the index back to the free pool. One executor works with
 * Image objects (API 2) and the other with byte buffers allocated by CameraAPI1Manager (API 1).
 * execute must run before any write, and clearQueue pauses the executor and drops the slot array.
 */
package com.vc.hwlib.video;

import android.annotation.TargetApi;
import android.media.Image;
import android.os.Build;
import android.util.Log;

import com.vc.intent.EventHandleInvalidParams;
import com.vc.intent.EventHideCameraPreview;
import com.vc.jnilib.JniMethods;
import com.vc.utils.ConcurrencyUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReferenceArray;

class CameraFrameHandler {

	private static final String TAG = "CameraFrameHandler";

	/**
	 * Replaced wholesale by init and set to null by clearQueue or by the API 1 pause. Readers
	 * therefore copy it to a local before use.
	 */
	private AtomicReferenceArray<Frame> framesArray; //queue
	/**
	 * Indexes of slots ready to be filled. They are taken by getFreeCellIndex and offered back
	 * once a frame has been sent.
	 */
	private final ConcurrentLinkedQueue<Integer> freeCells = new ConcurrentLinkedQueue<>(); //cells indexes
	/**
	 * Identity check target for the worker loops: a loop whose executor is no longer this value
	 * stops.
	 */
	private volatile FrameExecutorControl executorCtl;
	private ExecutorService exec;

	/**
	 * Set by init. It is cleared by either executor's pause or clearing path, and by any exception
	 * during a send, which ends the worker loop.
	 */
	private volatile boolean imageSendingMode = false;

	private CameraFrameHandler() {

	}

	public static CameraFrameHandler getInstance() {
		return Holder.INSTANCE;
	}

	interface FrameExecutorControl extends CameraPreviewCallback.onWriteFrameListener {

		void pause();
	}

	/**
	 * init must run first: the executor loop runs only while imageSendingMode is true, and init
	 * sets it. Each call starts a new single-thread executor and then shuts the previous one down;
	 * a loop runs only while its executor is executorCtl (set before it starts), and the interrupt
	 * wakes the previous one from wait.
	 */
	public void execute(int apiVersion, int framesCount) {
		init(apiVersion, framesCount);
		ExecutorService previousExec = exec;
		exec = Executors.newSingleThreadExecutor();

		if(apiVersion == 2) {
			FrameExecutorControl executor = new API2FrameExecutor();
			this.executorCtl = executor;
			exec.execute((Runnable) executor);
		} else {
			FrameExecutorControl executor = new API1FrameExecutor();
			this.executorCtl = executor;
			exec.execute((Runnable) executor);
		}
		if (previousExec != null) previousExec.shutdownNow();
	}

	private void init(int apiVersion, int framesCount) {
		framesArray = new AtomicReferenceArray<>(framesCount);
		fillFreeCells(apiVersion);

		imageSendingMode = true;
	}

	private void fillFreeCells(int apiVersion) {
		// Old indexes must go first: after a 6-slot run, a new 4-slot array would otherwise see
		// indexes 4 and 5, which are out of range.
		freeCells.clear();
		for (int i = 0; i < framesArray.length(); i++) {
			Frame frame = new Frame();

			if (apiVersion == 1) {
				// API 1 frames get a byte buffer up front. API 2 frames stay empty until an Image
				// is written into them.
				CameraAPI1Manager.getInstance().allocateBuff(frame);
			}

			framesArray.set(i, frame);
			freeCells.offer(i);
		}
	}

	int getFreeCellIndex() {
		Integer poll = freeCells.poll();
		// -1 means the pool is empty. Every caller here treats it as "no slot available".
		return poll != null ? poll : -1;
	}

	/**
	 * API 2 producer path. It returns false and stores nothing when no slot is free or the array
	 * has been cleared.
	 */
	boolean writeFrame(Image data, int degree, int cameraFacing) {

		int index = getFreeCellIndex();
		AtomicReferenceArray<Frame> frames = framesArray;

		if(index >= 0 && (frames != null) && frames.get(index) != null) {
			frames.get(index).write(data, degree, cameraFacing);
			executorCtl.onFrameAvailable(index);
			return true;
		}
		return false;
	}

	/**
	 * API 1 path. The caller already owns the index, and the pixels are in the slot's buffer,
	 * filled by the camera, so only metadata is written here.
	 */
	void writeFrame(int index, int width, int height, int format, int degree, int cameraFacing) {
		AtomicReferenceArray<Frame> frames = framesArray;
		if (frames != null) {
			frames.get(index).write(width, height, format, degree, cameraFacing);
		}
	}

	Frame getFrameByIndex(int index) {
		return framesArray != null ? framesArray.get(index) : null;
	}

	/**
	 * The executor is paused first so it stops sending before the outer array disappears.
	 */
	void clearQueue() {
		if (executorCtl != null) {
			executorCtl.pause();
		}

		framesArray = null;
	}

	//Supports ONLY API versions higher than 20
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private class API2FrameExecutor implements FrameExecutorControl, Runnable {
		boolean isMainThread() {
			return ConcurrencyUtils.isMainThread();
		}

		/**
		 * Indexes of written frames waiting to be sent, in arrival order.
		 */
		private ConcurrentLinkedQueue<Integer> framesQueue = new ConcurrentLinkedQueue<>();

		private final Object lock = new Object();
		// The array of this run, kept here so that it stays reachable after the outer field is dropped.
		private final AtomicReferenceArray<Frame> frames = framesArray;
		/**
		 * True while the worker is waiting or about to wait. A producer that sees it calls resume
		 * to wake the worker.
		 */
		private AtomicBoolean paused = new AtomicBoolean(false);
		/**
		 * Set by pause and acted on by the worker under the lock, so clearing never runs in the
		 * middle of a send.
		 */
		private AtomicBoolean clearQueue = new AtomicBoolean(false);
		private boolean mPrintLog = false;

		@Override
		public void onFrameAvailable(int index) {
			// The index is queued before resume, so the woken worker finds it.
			this.framesQueue.offer(index);

			if (paused.get())
				resume();
		}

		@Override
		public void pause() {
			// Only flags are set here. On its next pass the worker closes the queued images and
			// ends its own loop.
			clearQueue.set(true);
			paused.set(true);
		}

		private void performClearingQueue() {
			clearQueue();

			CameraFrameHandler.this.imageSendingMode = false; //stop thread
			clearQueue.set(false);
		}

		private void clearQueue() {
			if (mPrintLog) {
				Log.i("ANR_DEBUG", "Performing clearing queue,is main thread = " + isMainThread());
			}
			Integer frameIndex;

			if ((frames != null)) {
				while (true) {
					// Drains until poll returns null, closing each queued Image.
					frameIndex = framesQueue.poll();

					if (frameIndex != null) {
						frames.get(frameIndex).image.close();
					} else {
						break;
					}
				}
			}
		}

		private void sendFrame() {
			Image image = null;
			Frame frame;
			Image.Plane[] planes;
			Integer index = framesQueue.poll();

			if (index != null) {
				try {
					frame = frames.get(index);

					image = frame.image;

					// Frames taken while paused are closed and returned without being sent.
					if (!paused.get()) {
						planes = image.getPlanes();

						// YUV_420_888 has three planes, and each one is passed as buffer, pixel
						// stride and row stride.
						JniMethods.getInstance().OnVideoRecordReady21_YUV_420_888(
								planes[0].getBuffer(), planes[0].getPixelStride(), planes[0].getRowStride(),
								planes[1].getBuffer(), planes[1].getPixelStride(), planes[1].getRowStride(),
								planes[2].getBuffer(), planes[2].getPixelStride(), planes[2].getRowStride(),
								image.getWidth(), image.getHeight(),
								image.getFormat(),
								frame.degree, frame.cameraFacing
						);
					}
				} catch (Exception ex) {
					Log.e("Exception", "Frame Sending Exception");
					ex.printStackTrace();
					imageSendingMode = false;
				}

				// The image is closed and the slot returned whether the send succeeded, failed or
				// was skipped.
				if(image != null) {
					image.close();
				}
				CameraFrameHandler.this.freeCells.offer(index);

			} else {
				try {
					// The flag is set before the empty check, and the lock is held by run. A
					// producer that queues now sees paused and blocks in resume until wait
					// releases the lock, so its notify is not lost. If the queue is already
					// non-empty, the wait is skipped.
					paused.set(true);
					if (framesQueue.isEmpty()) {
						lock.wait();
					} else {
						paused.set(false);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

		private void resume() {
			// The lock keeps notify from landing between the worker's empty check and its wait.
			synchronized (lock) {
				paused.set(false);
				lock.notifyAll();
			}
		}

		public void run() {
			// The loop ends when sending is switched off or when a newer executor replaces this
			// one.
			while (imageSendingMode && executorCtl == this) {
				synchronized (lock) {
					if (clearQueue.get()) {
						performClearingQueue();
					} else {
						sendFrame();
					}
				}
			}
		}
	}

	/**
	 * Byte-buffer variant. Its constructor installs it as the write listener of the camera preview
	 * callback, so onPreviewFrame reports filled slots straight to it.
	 */
	private class API1FrameExecutor implements FrameExecutorControl, Runnable {
		private ConcurrentLinkedQueue<Integer> framesQueue = new ConcurrentLinkedQueue<>();

		private volatile int index;
		final CameraPreviewCallback cameraPreviewCallback;

		private final Object lock = new Object();
		/**
		 * True until the first frame native code accepts. That success posts
		 * EventHideCameraPreview once per executor.
		 */
		private volatile boolean mWasSent = true;
		private volatile boolean paused = false;

		private API1FrameExecutor() {
			cameraPreviewCallback = CameraAPI1Manager.getInstance().getCameraDataHandler();
			cameraPreviewCallback.setOnWriteFrameListener(this);
		}

		@Override
		public void onFrameAvailable(int frameIndex) {
			// -1 arrives before any slot has been filled and is ignored.
			if (frameIndex != -1) {
				this.framesQueue.offer(frameIndex);

				if (paused)
					resume();
			}
		}

		private void sendHideViewIntent(boolean mWasSent) {
			if (mWasSent) {
				EventBus.getDefault().post(new EventHideCameraPreview());
			}
		}

		/**
		 * A rejected frame posts EventHandleInvalidParams. CameraPreviewCallback handles it on the
		 * main thread by invalidating the parameters and asking the camera to prepare again.
		 */
		private void handleReturnedFrameState(boolean frameRetValue) {
			if (frameRetValue) {
				sendHideViewIntent(mWasSent);
				this.mWasSent = false;
			} else {
				EventBus.getDefault().post(new EventHandleInvalidParams());
			}
		}

		@Override
		public void pause() {
			synchronized (lock) {
				paused = true;

				CameraFrameHandler.this.imageSendingMode = false;
				CameraFrameHandler.this.framesArray = null;
			}
		}

		private void resume() {
			synchronized (lock) {
				paused = false;
				lock.notifyAll();
			}
		}

		@Override
		public void run() {
			while (imageSendingMode && executorCtl == this) {
				synchronized (lock) {

					// Waits when nothing is queued or the array has been dropped, until resume
					// notifies or shutdownNow interrupts.
					if(framesQueue.isEmpty() || framesArray == null) {
						try {
							paused = true;
							lock.wait();
						} catch (InterruptedException ie) {
							ie.printStackTrace();
						}
					} else {
						try {
							// Only this thread polls the queue, so the non-empty check above
							// guarantees a non-null index here.
							index = framesQueue.poll();
							Frame frame = framesArray.get(index);
							boolean frameRetValue = true;

							// While paused, frames count as accepted and are only recycled.
							if (!paused) {
								frameRetValue = JniMethods.getInstance().OnVideoRecordReady(frame.cameraData,
										frame.mWidth, frame.mHeight, frame.format, frame.degree, frame.cameraFacing);
							}
							handleReturnedFrameState(frameRetValue);

							if (freeCells != null) {
								freeCells.offer(index);
							}
						} catch (Exception mException) {
							Log.e("Exception", "Frame Sending Exception");
							mException.printStackTrace();
							imageSendingMode = false;
						}
					}
				}
			}
		}
	}

	//Init holder
	private static class Holder {
		/**
		 * Built on the first getInstance call through class initialization.
		 */
		public static final CameraFrameHandler INSTANCE = new CameraFrameHandler();
	}
}
