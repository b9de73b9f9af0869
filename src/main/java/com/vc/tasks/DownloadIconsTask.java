/*
 * Downloads each icon's URL on AsyncTask's background thread, decodes the bytes into a bitmap and
 * attaches it to the icon, then reports on the main thread. The loop stops at the first icon that
 * can't be fetched or decoded, or on cancellation, and returns null; onPostExecute turns that into
 * onFailed, while a full list goes to onReceived. The listener is held weakly, so nothing is
 * reported once it has been collected.
 */
package com.vc.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.vc.data.WebIcon;
import com.vc.data.struct.DatedData;
import com.vc.interfaces.observer.OnSocialIconsReceivedListener;
import com.vc.utils.network.HttpUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the pictures of the given icons into them and reports the icons, or a failure when any
 * picture can't be loaded, to a weakly held listener.
 */
public class DownloadIconsTask extends AsyncTask<WebIcon, Void, List<WebIcon>> {

    /**
     * Size limit passed to each request: 1024 * 1024 = 1,048,576 bytes per icon.
     */
    private static final long MAX_ICON_SIZE_BYTES = 1024 * 1024;

    private WeakReference<OnSocialIconsReceivedListener> mListenerRef;

    public DownloadIconsTask(OnSocialIconsReceivedListener listener) {
        setSocialIconsReceivedListener(listener);
    }

    public void setSocialIconsReceivedListener(OnSocialIconsReceivedListener listener) {
        mListenerRef = listener != null ? new WeakReference<>(listener) : null;
    }

    @Override
    protected List<WebIcon> doInBackground(WebIcon... icons) {
        // Lowered so icon downloads give way to other threads.
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        List<WebIcon> loaded = new ArrayList<>();
        for (WebIcon icon : icons) {
            if (isCancelled()) {
                return null;
            }
            // -1: load whatever the modification date
            DatedData data = HttpUtils.executeDatedDataHttpRequest(icon.url, -1, MAX_ICON_SIZE_BYTES);
            // A missing response or body is handled the same way as bytes that don't decode.
            Bitmap bitmap = data != null && data.data != null
                    ? BitmapFactory.decodeByteArray(data.data, 0, data.data.length) : null;
            if (bitmap == null) {
                return null;
            }
            // Icons loaded before a later failure keep their bitmaps, even though the list itself
            // is discarded.
            icon.setBitmap(bitmap);
            loaded.add(icon);
        }
        return loaded;
    }

    @Override
    protected void onPostExecute(List<WebIcon> icons) {
        OnSocialIconsReceivedListener listener = mListenerRef != null ? mListenerRef.get() : null;
        if (listener == null) {
            return;
        }
        if (icons != null) {
            listener.onReceived(icons);
        } else {
            listener.onFailed();
        }
    }
}
