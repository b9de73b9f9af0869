package com.vc.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

import com.vc.app.App;
import com.vc.utils.graphics.bitmap.BitmapUtils;

import java.lang.ref.WeakReference;

public class DecodeAvatarRunnable implements Runnable {
	private static final String TAG = "AvatarView";

	private static final boolean PRINT_LOG = false;

	/**
	 * Returns null when there are no picture bytes or either requested size is zero. The first
	 * pass reads only the bounds so that inSampleSize can be chosen before the full decode.
	 */
	public static Bitmap getAvatarByPeerIdInternal(String mPeerId, int reqWidth, int reqHeight, boolean isUrgent) {
		byte[] bytes = App.getManagers().getAppLogic().getJniManager().StackGetPicture(mPeerId, isUrgent);
		if (bytes != null && reqWidth != 0 && reqHeight != 0) {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
			options.inSampleSize = BitmapUtils.calculateSampleSize(options, reqWidth, reqHeight);
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		}
		return null;
	}

	private String mPeerId;
	private int mIconWidth;
	private int mIconHeight;
	private boolean mUrgent;
	/**
	 * Held weakly so that a pending task does not keep the listener alive. If the listener was
	 * collected, get() returns null and the resulting NullPointerException is caught in run.
	 */
	private WeakReference<AvatarStatusListener> mAvatarListenerRef;

	public DecodeAvatarRunnable(String mPeerId, int mIconWidth, int mIconHeight, boolean mUrgent, AvatarStatusListener listener) {
		super();
		this.mPeerId = mPeerId;
		this.mIconWidth = mIconWidth;
		this.mIconHeight = mIconHeight;
		this.mUrgent = mUrgent;
		mAvatarListenerRef = new WeakReference<>(listener);
	}

	@Override
	public void run() {
		try {
			Bitmap newResultAvatar = getAvatarByPeerIdInternal(mPeerId, mIconWidth, mIconHeight, mUrgent);
			if (newResultAvatar != null) {
				log("Avatar for " + mPeerId + " was load. Bitmap " + newResultAvatar.toString());
				// createScaledBitmap recycles newResultAvatar, so only scaledBmp may be used
				// afterwards.
				Bitmap scaledBmp = createScaledBitmap(newResultAvatar, mIconWidth, mIconHeight, true);
				if (mAvatarListenerRef != null && mPeerId != null) {
					mAvatarListenerRef.get().avatarLoadFinish(scaledBmp, mPeerId);
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private void log(String str) {
		if (PRINT_LOG)
			Log.i(TAG, "[DecodeAvatarTask] " + str);
	}

	public interface AvatarStatusListener {
		public void avatarLoadFinish(Bitmap bmp, String peerId);
	}

	/**
	 * Scales a source bitmap to the specified width and height
	 *
	 * <pre>
	 * <i>
	 * Applies a rounded corners if <code>isRounded</code> is true
	 * The resulting bitmap, the <code>srcBmp</code> is recycled when done
	 * Forces {@link Bitmap.Config#ARGB_8888} bitmap format to retain transparency.
	 * Uses filtered scaling to avoid image blocks
	 * </i>
	 * </pre>
	 *
	 * @param srcBmp
	 *            bitmap to resize
	 * @param width
	 * @param height
	 * @param isRounded
	 *            applies a rounded corners
	 * @return resized resource
	 */
	@SuppressWarnings("deprecation")
	public static Bitmap createScaledBitmap(final Bitmap srcBmp, int width, int height, boolean isRounded) {
		// Stays null if allocation fails. A failure after that returns the partly drawn bitmap.
		Bitmap dstBitmap = null;

		try {
			dstBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			final Canvas canvas = new Canvas(dstBitmap);

			final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			if (isRounded) {
				// Create an rounded mask for the canvas to shape future bitmap
				RectF rectF = new RectF(0, 0, width, height);
				paint.setColor(Color.BLACK);
				canvas.drawRoundRect(rectF, 2, 2, paint);
				// Discard part of the source image to be drawn in future rounding it
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			}

			float scaleH = (float) width / srcBmp.getWidth();
			float scaleV = (float) height / srcBmp.getHeight();
			// The larger factor makes the image cover the whole target, and the centred overflow
			// is cropped. For example, 100x50 into 40x40: scales are 0.4 and 0.8, so 0.8 gives
			// 80x40, drawn at x = -20, cutting 20 px from each side.
			float scale = scaleH > scaleV ? scaleH : scaleV;

			int newH = (int) (srcBmp.getWidth() * scale);
			int newV = (int) (srcBmp.getHeight() * scale);

			Bitmap resizedBmp = Bitmap.createScaledBitmap(srcBmp, newH, newV, true);

			canvas.drawBitmap(resizedBmp, (width - newH) / 2, (height - newV) / 2, paint);

			// The caller's source bitmap is unusable after this call.
			srcBmp.recycle();
			resizedBmp.recycle();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return dstBitmap;
	}
}
