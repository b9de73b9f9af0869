/*
 * Fetches a peer's avatar as raw bytes through the JNI manager and decodes it at a sample size
 * chosen for the target size. It then scales the picture to fill a bitmap of exactly that size,
 * centering it and cutting off whatever overflows. The static getAvatarByPeerId does this on the
 * calling thread with no corner mask. The AsyncTask path does it on a background thread and clips
 * the result to a rounded rectangle. setActualDimentions must be called before execute, because a
 * zero width or height makes decoding return null.
 */
package com.vc.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.AsyncTask;

import com.vc.app.App;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.graphics.bitmap.BitmapUtils;

import java.lang.ref.WeakReference;

public class DecodeAvatarTask extends AsyncTask<Void, Void, Bitmap> {

    public interface DecodeAvatarListener {
        /**
         * Called from mui-thread
         */
        public void onAvatarDecodeStart();

        /**
         * Called from mui-thread
         */
        public void onAvatarDecodeFinish(Bitmap bitmap);
    }

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, only fills opts with the image
     * size, which calculateSampleSize compares against the target. The second decodes the pixels
     * at that reduced sample. Returns null when the native call gives no bytes or either target
     * dimension is zero.
     */
    private static Bitmap getAvatarByPeerIdInternal(String settingsPeerId, int width, int height, boolean isUrgent) {
        byte[] avatarByteArr = getJniManager().StackGetPicture(settingsPeerId, isUrgent);

        if (avatarByteArr != null && width != 0 && height != 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(avatarByteArr, 0, avatarByteArr.length, opts);
            opts.inSampleSize = BitmapUtils.calculateSampleSize(opts, width, height);
            opts.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(avatarByteArr, 0, avatarByteArr.length, opts);
        }
        return null;
    }

    /**
     * Same fetch and decode without the rounded mask, run on the calling thread, so the native
     * fetch and both decode passes block it.
     */
    public static Bitmap getAvatarByPeerId(String peerId, int width, int height, boolean isUrgent) {
        Bitmap avatar = getAvatarByPeerIdInternal(peerId, width, height, isUrgent);
        if (avatar != null) {
            return createScaledBitmap(avatar, width, height, false);
        }
        return avatar;
    }

    /**
     * Scales to cover: it takes the larger axis ratio so the picture fills both dimensions, then
     * centers it. For example, a 100x50 picture into 40x40 gives widthScale 0.4 and heightScale
     * 0.8, so the scale is 0.8 and the size 80x40. That makes deltaX -20, so 20 px are cut from
     * each side. pic is recycled here, so callers must not use it afterwards.
     */
    private static Bitmap createScaledBitmap(Bitmap pic, int actualWidth, int actualHeight, boolean addBorder) {
        Bitmap output = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xffff0000;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF rectF = new RectF(0, 0, actualWidth, actualHeight);
        final float cornerRadius = 2f;

        // The rounded rectangle is drawn first, and SRC_IN then keeps the picture's pixels only
        // where that shape is opaque, trimming the corners with a 2 px radius. Only the
        // rectangle's alpha shows, not its color.
        if (addBorder) {
            paint.setColor(color);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }

        final float widthScale = ((float) actualWidth) / pic.getWidth();
        final float heightScale = ((float) actualHeight) / pic.getHeight();
        final float scale = widthScale > heightScale ? widthScale : heightScale;

        int newWidth = (int) (pic.getWidth() * scale);
        int newHeight = (int) (pic.getHeight() * scale);

        Bitmap _result = Bitmap.createScaledBitmap(pic, newWidth, newHeight, true);

        int deltaX = (actualWidth - newWidth) / 2;
        int deltaY = (actualHeight - newHeight) / 2;
        canvas.drawBitmap(_result, deltaX, deltaY, paint);

        pic.recycle();
        _result.recycle();

        return output;
    }

    private String	mPeerId;
    private int		mActualWidth;
    private int		mActualHeight;
    private boolean mUrgent;

    /**
     * Held weakly so a pending task does not keep the listener alive; getDecodeListener returns
     * null if it was never set or has been collected.
     */
    private WeakReference<DecodeAvatarListener> mDecodeListenerRef;

    public DecodeAvatarTask(String peerId, boolean urgent) {
        this.mPeerId = peerId;
        this.mUrgent = urgent;
    }

    public String getPeerId() {
        return mPeerId;
    }

    /**
     * Read on the background thread, so call this before execute; the default of zero makes
     * decoding yield null.
     */
    public void setActualDimentions(int width, int height) {
        this.mActualWidth = width;
        this.mActualHeight = height;
    }

    public DecodeAvatarListener getDecodeListener() {
        return mDecodeListenerRef != null ? mDecodeListenerRef.get() : null;
    }

    public void setDecodeListener(DecodeAvatarListener decodeListener) {
        this.mDecodeListenerRef = new WeakReference<DecodeAvatarListener>(decodeListener);
    }

    @Override
    protected void onPreExecute() {
        DecodeAvatarListener decodeListener = getDecodeListener();
        if (decodeListener != null) {
            decodeListener.onAvatarDecodeStart();
        }
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        if (!isCancelled()) {
            Bitmap bitmap = null;
            if (mPeerId != null && !mPeerId.equals("") && !isCancelled()) {
                bitmap = getAvatarByPeerIdInternal(mPeerId, mActualWidth, mActualHeight, mUrgent);
            }

            if (!isCancelled()) {
                if (bitmap != null) {
                    bitmap = postProcessBitmap(bitmap, mActualWidth, mActualHeight);
                }
            }

            return bitmap;
        }
        return null;
    }

    private Bitmap postProcessBitmap(Bitmap inputBitmap, int width, int height) {
        return createScaledBitmap(inputBitmap, width, height, true);
    }

    /**
     * AsyncTask calls onCancelled instead of this for a cancelled task, so in that case the
     * listener gets a start callback but no finish callback.
     */
    @Override
    protected void onPostExecute(Bitmap result) {
        DecodeAvatarListener decodeListener = getDecodeListener();
        if (decodeListener != null) {
            decodeListener.onAvatarDecodeFinish(result);
        }
    }
}
