/*
 * Immutable description of one camera preview: its size, its format, its facing (1 for front, 0
 * otherwise) and the byte size of one frame buffer derived from these. INVALID is a shared
 * sentinel with an unknown format and a buffer size of zero.
 */
package com.vc.hwlib.video;

import android.graphics.ImageFormat;

public class CameraPreviewParameters {

	private static final String TAG = CameraPreviewParameters.class.getSimpleName();
	private static final boolean PRINT_LOG = false;
	public static final CameraPreviewParameters INVALID = new CameraPreviewParameters();
	public final int cameraBufferSize;
	public final int cameraImageFormat;
	public final VideoSize cameraImageSize;
	public final int facing;

	public CameraPreviewParameters(VideoSize positionFormat, int imageFormat, boolean isFrontCamera) {
		this.cameraImageSize = positionFormat;
		this.cameraImageFormat = imageFormat;
		this.facing = isFrontCamera ? 1 : 0;

		int bitsPerPixel = ImageFormat.getBitsPerPixel(imageFormat);

		if(cameraImageSize.isValidSize() && (imageFormat != ImageFormat.UNKNOWN) && (bitsPerPixel > 0)) {
			// Example: 640x480 in NV21 at 12 bits per pixel gives 640*480*12/8 = 460800 bytes.
			this.cameraBufferSize = cameraImageSize.width * cameraImageSize.height * bitsPerPixel / 8;
		} else {
			// With a zero size, allocateCameraFrameBuffer returns null instead of an empty array.
			this.cameraBufferSize = 0;
		}
	}

	private CameraPreviewParameters() {
		cameraImageSize = VideoSize.INVALID_SIZE;
		cameraImageFormat = ImageFormat.UNKNOWN;
		facing = 0;
		cameraBufferSize = 0;
	}

	public boolean isValid() {
		// Only the size reference and the format are checked. A zero buffer size alone does not
		// make the parameters invalid.
		return ((cameraImageSize != null) && (cameraImageFormat > ImageFormat.UNKNOWN));
	}

	public byte[] allocateCameraFrameBuffer() {
		return (cameraBufferSize > 0) ? new byte[cameraBufferSize] : null;
	}

	@Override
	public String toString() {
		return "CameraPreviewParameters [format=" + cameraImageFormat +
				", previewSize=" + cameraImageSize + "]";
	}

}
