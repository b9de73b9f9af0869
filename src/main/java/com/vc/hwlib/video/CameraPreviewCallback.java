/*
 * Receives legacy Camera preview frames into byte buffers owned by the CameraFrameHandler pool,
 * and reacts to camera errors. execute starts a pool of four frames, and initCameraBuffer hands
 * the first slot's buffer to the camera. Each preview frame then records metadata for the slot the
 * camera just filled, reports that slot to the listener, and queues the buffer of a newly taken
 * slot. When no slot is free or the parameters are invalid, the delivered buffer goes straight
 * back to the camera and the frame is dropped. Invalid-parameter events and server-died errors
 * reset the parameters and ask the camera manager to prepare again.
 */
package com.vc.hwlib.video;

import android.hardware.Camera;

import com.vc.app.App;
import com.vc.intent.EventHandleInvalidParams;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class CameraPreviewCallback implements Camera.ErrorCallback, Camera.PreviewCallback {

	private static final String TAG = "CameraPreviewCallback";

	private static final int CAMERA1_IMAGE_COUNT = 4;
	private final AtomicReference<CameraPreviewParameters> mCameraPreviewParameters;
	private final AtomicInteger mDisplayOrientation;
	private CameraFrameHandler cameraFrameHandler = CameraFrameHandler.getInstance();
	/**
	 * Slot whose buffer is currently queued with the camera. It is -1 until a slot has been handed
	 * over.
	 */
	private int currentFrameIndex = -1;
	private onWriteFrameListener onWriteFrameListener;
	private static final boolean PRINT_LOG = false;
	// 555 means the user has not set a custom angle
	private int customTurnAngle = 555;

	interface onWriteFrameListener {
		void onFrameAvailable(int index);
	}

	void initCameraBuffer(Camera camera) {
		// Takes one slot out of the pool so the camera's first frame lands in a pool buffer.
		int index = cameraFrameHandler.getFreeCellIndex();
		if (index != -1) {
			Frame frame = cameraFrameHandler.getFrameByIndex(index);
			if (frame != null) {
				camera.addCallbackBuffer(frame.cameraData);
				currentFrameIndex = index;
			}
		}
	}

	void execute() {
		// The constructor already registers this object, so registration is repeated only after
		// unregisterCallbacks.
		if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
		cameraFrameHandler.execute(1, CAMERA1_IMAGE_COUNT);
	}

	void setOnWriteFrameListener(onWriteFrameListener listener) {
		this.onWriteFrameListener = listener;
	}

	public CameraPreviewCallback(AtomicReference<CameraPreviewParameters> cameraPreviewParameters, AtomicInteger displayOrientation) {
		this.mCameraPreviewParameters = cameraPreviewParameters;
		this.mDisplayOrientation = displayOrientation;
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {

		final CameraPreviewParameters cameraPreviewParameters = mCameraPreviewParameters.get();
		if (cameraPreviewParameters != null && cameraPreviewParameters.isValid()) {
			// A fresh slot for the next buffer. The data just delivered belongs to
			// currentFrameIndex, not to this index.
			int index = cameraFrameHandler.getFreeCellIndex();

			if (index >= 0) {
				int displayOrientation = this.mDisplayOrientation.get();

				// A user angle overrides both the display orientation and the front-camera
				// adjustment.
				if (customTurnAngle != 555) {
					displayOrientation = customTurnAngle;
				} else {
					boolean isTheFrontCameraRun = App.getManagers().getHardware().getVideo()
							.getCameraManager().isFrontCameraRun();
					if (isTheFrontCameraRun) {
						// Front camera swaps 90 and 270. Example: display 90 is sent as 270, while
						// 0 and 180 pass through unchanged.
						if (displayOrientation == 90) {
							displayOrientation = 270;
						} else if (displayOrientation == 270) {
							displayOrientation = 90;
						}
					}
				}

				if (currentFrameIndex != -1) {
					cameraFrameHandler.writeFrame(
														currentFrameIndex,
														cameraPreviewParameters.cameraImageSize.width,
														cameraPreviewParameters.cameraImageSize.height,
														cameraPreviewParameters.cameraImageFormat,
														displayOrientation,
														cameraPreviewParameters.facing);
				}

				// May pass -1 if no slot was handed over beforehand. The API 1 executor ignores
				// that value.
				onWriteFrameListener.onFrameAvailable(currentFrameIndex);
				// The new slot's buffer becomes the one the camera fills next.
				camera.addCallbackBuffer(cameraFrameHandler.getFrameByIndex(index).cameraData);
				currentFrameIndex = index;
			} else {
				camera.addCallbackBuffer(data);
			}
		} else {
			camera.addCallbackBuffer(data);
		}
	}

	/**
	 * Delivered on the main thread by EventBus. The object is registered in the constructor, and
	 * again at the next execute after unregisterCallbacks.
	 */
	public void onEventMainThread(EventHandleInvalidParams event) {
		handleInvalidParametersState();
	}

	private void handleInvalidParametersState() {
		// INVALID has an unknown format, so isValid fails and onPreviewFrame stops filling slots
		// until new parameters are set.
		mCameraPreviewParameters.set(CameraPreviewParameters.INVALID);
		App.getManagers().getHardware().getVideo().getCameraManager().commandPrepareCamera();
	}

	@Override
	public void onError(int error, Camera camera) {
		// Only a dead camera server is handled. Other error codes are ignored.
		if (error == Camera.CAMERA_ERROR_SERVER_DIED) {
			mCameraPreviewParameters.set(CameraPreviewParameters.INVALID);
			App.getManagers().getHardware().getVideo().getCameraManager()
					.commandPrepareCamera();
		}
	}

	void clearQueue() {
		cameraFrameHandler.clearQueue();
	}

	void unregisterCallbacks() {
		EventBus.getDefault().unregister(this);
	}

	public void onAngleHasBeenChangedByUser(int angle) {
		// Any value other than 555 overrides the computed angle from the next frame on.
		customTurnAngle = angle;
	}
}
