/*
 * Shows a peer's avatar bitmap, with a placeholder while it loads or when no peer is set.
 * setPeerId stores the id and posts loadAvatar, which shows the placeholder and then asks a cache
 * shared by all instances, keyed by peer id and view size. On a hit the bitmap is shown at once;
 * on a miss a DecodeAvatarRunnable runs on a shared single-thread executor and reports to
 * avatarLoadFinish. That callback posts to the main thread, drops results for a peer no longer
 * shown, fades the bitmap in, caches it and notifies the listener. While attached, the view
 * listens on EventBus for picture updates.
 */
package com.vc.gui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import com.vc.intent.EventPictureUpdated;
import com.vc.tasks.DecodeAvatarRunnable;
import com.vc.tasks.DecodeAvatarTask;
import com.vc.utils.ConfigurationHelper;
import com.vc.utils.OsVersionInfo;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class AvatarView extends AppCompatImageView implements DecodeAvatarRunnable.AvatarStatusListener {

    private static final int FADE_IN_TIME = 200;

    private AtomicReference<String> mPeerIdRef = new AtomicReference<>();

    private int mEmptyResId;
    private static ExecutorService mSingleThreadPoll;

    private int mDefaultImgSize;

    private DecodeAvatarTask mDecodeTask;

    private static LruCache<AvatarCacheDescriptor, Bitmap> mAvatarsCache;

    private static final boolean PPINT_LOG = false;

    private AvatarViewListener mAvatarViewListener;

    static {
        // Heap limit in kilobytes, so the cache capacity and sizeOf use the same unit.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // An eighth of the heap, e.g. a 256 MB limit gives 262144 KB and a 32768 KB cache.
        int optimalMemoryCache = maxMemory / 8;
        mAvatarsCache = new LruCache<AvatarCacheDescriptor, Bitmap>(optimalMemoryCache) {
            @Override
            protected int sizeOf(AvatarCacheDescriptor key, Bitmap value) {
                // Size in KB, e.g. a 96x96 ARGB_8888 bitmap has 384 row bytes, so 384 * 96 / 1024
                // = 36. Integer division counts a bitmap under 1 KB as 0.
                return value.getRowBytes() * value.getHeight() / (1024);
            }
        };
    }

    public AvatarView(Context context) {
        super(context);
        init(context,null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private static ExecutorService getSingleThreadExecutor() {
        // Created on first use and then shared by every instance, so all decodes run one at a time
        // in submission order.
        if (mSingleThreadPoll == null) {
            mSingleThreadPoll = Executors.newSingleThreadExecutor();
        }

        return mSingleThreadPoll;
    }

    /**
     * Only stores the id used to match EventPictureUpdated and by setEmptyResId. It loads nothing;
     * setPeerId also stores it.
     */
    public void setPeerIdRef(String peerId) {
        mPeerIdRef.set(peerId);
    }

    /**
     * Delivered on the main thread by EventBus while attached. The first part redraws at once if
     * the event is for this view's peer. The second part, also only for this view's peer, drops a
     * cached copy and reloads, but only if one was cached.
     */
    public void onEventMainThread(EventPictureUpdated eventPictureUpdated) {
        String peerId = eventPictureUpdated.getPeerId();
        log("Recive EventPictureUpdated for " + peerId);

        if (!TextUtils.isEmpty(peerId) && !TextUtils.isEmpty(mPeerIdRef.get())) {
            log("peerId and mPeerIdRef is non- empty");
            if (mPeerIdRef.get().equalsIgnoreCase(peerId)) {
                log("setting the pic");
                // Decodes on the main thread at the square size chosen in init, not at the view's
                // size, and the result is not cached.
                Bitmap result = DecodeAvatarRunnable.getAvatarByPeerIdInternal(peerId, mDefaultImgSize, mDefaultImgSize, true);
                if (result != null) {
                    log("bitmap is non null");
                    setImageBitmap(result);
                } else {
                    log("bitmap is  null");
                }
            }
        } else {
            log("peerId or mPeerIdRef is empty");
        }
        if (peerId == null || peerId.isEmpty()) {
            return;
        }
        log("Recive EventPictureUpdated for " + peerId);
        // Only the view that shows this peer drops the cached copy and reloads.
        if (!peerId.equalsIgnoreCase(mPeerIdRef.get())) {
            return;
        }
        Bitmap bitmap = removeAvatarFromCache(peerId);
        if (bitmap == null) {
            return;
        }
        loadAvatar(peerId);
    }

    private void init(Context context,AttributeSet attrs) {
        // With no attrs the empty-source attribute is absent and mEmptyResId stays 0, which means
        // no placeholder.
        final TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.AvatarView);

        if (a != null) {
            mEmptyResId = a.getResourceId(R.styleable.AvatarView_emptySrc, 0);
            setDefaultImage();
            a.recycle();
        }

        // Stretches bitmaps to the view bounds without keeping their aspect ratio.
        setScaleType(ScaleType.FIT_XY);

        if(ConfigurationHelper.isAndroidTvMode(context)) {
            mDefaultImgSize = (int)context.getResources().getDimension(R.dimen.user_profile_avatar_size);
        } else {
            mDefaultImgSize = (int)context.getResources().getDimension(R.dimen.tab_height);
        }
    }

    public void setDefaultImage() {
        // Clears any background left behind by the fade in showAvatarAnimation. Done first, so the
        // TV-mode placeholder set as background below stays.
        setCustomBackground(null);

        // Three cases: no placeholder clears the image; TV mode puts the placeholder in the
        // background so a later bitmap draws over it; otherwise the placeholder is the image.
        if (mEmptyResId == 0) {
            setImageBitmap(null);
        }else if(ConfigurationHelper.isAndroidTvMode(getContext())){
            Drawable bgDrawable = getResources().getDrawable(mEmptyResId);
            setBackground(bgDrawable);
            setImageBitmap(null);
        } else {
            setImageResource(mEmptyResId);
        }
    }

    private void addAvatarToCache(Bitmap out, String peerId) {
        // Null or empty ids are not stored. The key uses the current view size, so one peer shown
        // at two sizes takes two entries.
        synchronized (mAvatarsCache) {
            if (out == null || peerId == null || peerId.equals(""))
                return;

            int width = getViewWidth();
            int height = getViewHeight();
            AvatarCacheDescriptor desc = new AvatarCacheDescriptor(peerId, width, height);
            mAvatarsCache.put(desc, out);
        }
    }

    private Bitmap getAvatarFromCache(String peerId) {
        synchronized (mAvatarsCache) {
            // A lookup hits only if the view has the same width and height as when the bitmap was
            // stored.
            if (peerId == null || peerId.equals(""))
                return null;

            int width = getViewWidth();
            int height = getViewHeight();
            AvatarCacheDescriptor desc = new AvatarCacheDescriptor(peerId, width, height);
            return mAvatarsCache.get(desc);
        }
    }

    private Bitmap removeAvatarFromCache(String peerId) {
        synchronized (mAvatarsCache) {
            if (peerId == null || peerId.equals(""))
                return null;

            // Iterates a snapshot so that removing does not disturb the loop. Only the first entry
            // found for the peer is removed; entries at other sizes stay. A null return tells the
            // caller nothing was cached.
            for (AvatarCacheDescriptor desc : mAvatarsCache.snapshot().keySet()) {
                if (desc.getPeerId().equals(peerId)) {
                    return mAvatarsCache.remove(desc);
                }
            }
        }

        return null;
    }

    public void setAvatarViewListener(WeakReference<AvatarViewListener> ref ) {
        Log.e("AvatarView","SET LISTENER");
        // Keeps the listener the reference points to right now. A null reference leaves any
        // earlier listener in place.
        if(ref!=null) {
            Log.e("AvatarView","REF NOT NULL");
            mAvatarViewListener = ref.get();
        }else{
            Log.e("AvatarView","REF IS NULL");
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setCustomBackground(Drawable drawable) {
        // setBackground exists only from Jelly Bean; older systems use setBackgroundDrawable.
        if (OsVersionInfo.hasJellyBean())
            setBackground(drawable);
        else
            setBackgroundDrawable(drawable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only once avoids the exception EventBus throws for a subscriber that is
        // already registered.
        broadcastsOn();
    }

    @Override
    public void onDetachedFromWindow() {
        stopDecodeTask();
        // Unregistering on detach stops the bus from holding the view and delivering events to it.
        broadcastsOff();
        super.onDetachedFromWindow();
    }

    public void setPeerId(String peerId, boolean asynchronous) {
        mPeerIdRef.set(peerId);
        if (peerId != null) {
            log("Load avatar in setPeerID. PeerId is " + peerId);
            // Posting runs the load on the main thread after pending layout work, so the view may
            // have a size by then. An empty id is posted too and ends in the placeholder.
            post(() -> loadAvatar(peerId));

        } else {
            log("Setted default image");
            setDefaultImage();
        }
    }

    public void setPeerId(String peerId) {
        setPeerId(peerId, false);
    }

    public void setEmptyResId(int emptyResId) {
        // The new placeholder is applied now only when no peer is set; otherwise it shows the next
        // time setDefaultImage runs.
        mEmptyResId = emptyResId;

        String peerId = mPeerIdRef.get();
        if (peerId == null || peerId.equals(""))
            setDefaultImage();
    }

    public Bitmap getBitmap() {
        return getBitmap(getDrawable());
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null)
            return null;

        // A TransitionDrawable comes from the fade in; its last layer holds the avatar. Any other
        // drawable, such as a colour, gives null.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = ((TransitionDrawable) drawable);

            int count = transitionDrawable.getNumberOfLayers();

            if (count > 0) {
                Drawable layer = transitionDrawable.getDrawable(count - 1);

                if (layer != null && layer instanceof BitmapDrawable) {
                    return ((BitmapDrawable) layer).getBitmap();
                }
            }
        }

        return null;
    }

    private void loadAvatar(String peerId) {
        int width = getViewWidth();
        int height = getViewHeight();

        // The placeholder replaces the previous peer's avatar while the new one is found.
        setDefaultImage();

        log("Width " + width + " Height " + height);

        // Decoding needs a known target size
        if (width != 0 || height != 0) {
            log("START_______TASK");
            startLoadAvatarTask(peerId,false);
        }
    }

    private int getViewWidth() {
        ViewGroup.LayoutParams lp = getLayoutParams();

        // An explicit positive width in pixels wins, e.g. 120 gives 120. MATCH_PARENT and
        // WRAP_CONTENT are negative, so the measured width is used, which is 0 before the first
        // measure.
        if (lp != null) {
            int width = lp.width;

            if (width > 0)
                return width;
        }


        return getMeasuredWidth();
    }

    private int getViewHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();

        if (lp != null) {
            int height = lp.height;

            if (height > 0)
                return height;
        }

        return getMeasuredHeight();
    }

    private void startAvatarTask(Runnable rn) {
        ExecutorService executor = getSingleThreadExecutor();
        executor.execute(rn);
    }

    private void startLoadAvatarTask(String peerId, boolean showAnimation) {
        // peerId must not be null here, as isEmpty is called on it; both callers ensure this.
        if (!peerId.isEmpty()) {
            log("Start load avatar task for " + peerId);

            Bitmap avatarBitmap = getAvatarFromCache(peerId);
            if (avatarBitmap == null) {
                log("Avatar from cache is null. Start decode Task for " + peerId);
                // The runnable gets the current size and this view as its listener, so the result
                // comes back through avatarLoadFinish.
                DecodeAvatarRunnable decodeRunnable = new DecodeAvatarRunnable(peerId, getViewWidth(), getViewHeight(), true, this);
                startAvatarTask(decodeRunnable);
            } else {
                log("Load avatar from cache for " + peerId);

                if (showAnimation) {
                    post(() -> showAvatarAnimation(avatarBitmap));
                } else {
                    // A cache hit is shown without fading; clearing the background also removes a
                    // TV-mode placeholder set by setDefaultImage.
                    setCustomBackground(null);
                    setImageBitmap(avatarBitmap);
                }
                fireAvatarUpdated(avatarBitmap);
            }
        } else {
            setDefaultImage();
            log("PerId is null or empty");
        }
    }

    private void stopDecodeTask() {
        if (mDecodeTask != null) {
            mDecodeTask.setDecodeListener(null);
            mDecodeTask.cancel(true);
        }

        mDecodeTask = null;
    }

    private void broadcastsOn() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void broadcastsOff() {
        EventBus.getDefault().unregister(this);
    }

    private void showAvatarAnimation(Bitmap avatarBitmap) {
        if (avatarBitmap != null) {
            Resources res = getResources();
            Drawable[] drawables = new Drawable[2];
            drawables[0] = new ColorDrawable(getResources().getColor(android.R.color.transparent));
            drawables[1] = new BitmapDrawable(res, avatarBitmap);

            // The current drawable moves to the background so it stays visible under the
            // transparent first layer while the bitmap fades in.
            setCustomBackground(getDrawable());

            TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);

            setImageDrawable(transitionDrawable);

            transitionDrawable.startTransition(FADE_IN_TIME);
            // After the 200 ms fade the old drawable is removed from the background.
            postDelayed(() -> setCustomBackground(null), FADE_IN_TIME);
        }
    }

    private void fireAvatarUpdated(Bitmap avatar) {
        if (mAvatarViewListener != null) {
            log("Avatar updated");
            // Every call site runs on the main thread, so listeners are called there.
            mAvatarViewListener.onAvatarUpdated(avatar);
        }else{
            log("LISTENER IS NULL");
        }
    }

    @Override
    public void avatarLoadFinish(Bitmap avatarBitmap, final String peerId) {
        if (avatarBitmap != null) {
            log("Decode finish " + avatarBitmap.toString());
            final Bitmap out = avatarBitmap;
            // The decode may report from the executor thread; posting moves all view work to the
            // main thread.
            post(() -> {
                // Drops the result if the view was given another peer while decoding. A null
                // bitmap is ignored and the placeholder stays.
                if (!peerId.equalsIgnoreCase(mPeerIdRef.get())) {
                    return;
                }
                showAvatarAnimation(out);
                addAvatarToCache(out,peerId);
                fireAvatarUpdated(out);
            });
        }
    }

    /**
     * Has no body, so every log call does nothing.
     */
    public void log(String msg) {
    }

    /**
     * Cache key: a bitmap is found only for the same peer id, width and height. The cache methods
     * reject a null id before building a key, so hashCode can call it.
     */
    private static class AvatarCacheDescriptor {
        private String mPeerId;
        private int mWidth;
        private int mHeight;

        public AvatarCacheDescriptor(String peerId, int width, int height) {
            mPeerId = peerId;
            mWidth = width;
            mHeight = height;
        }

        public String getPeerId() {
            return mPeerId;
        }

        public int getWidth() {
            return mWidth;
        }

        public int getHeight() {
            return mHeight;
        }

        @Override
        public int hashCode() {
            // E.g. ("a", 100, 100) and ("a", 100, 120) hash and compare as different keys.
            return mWidth * 13 + mHeight * 17 + mPeerId.hashCode();
        }

        @Override
        public boolean equals(Object object) {
            if (!(object instanceof AvatarCacheDescriptor)) {
                return false;
            }

            AvatarCacheDescriptor otherDescriptor = (AvatarCacheDescriptor) object;
            if (mPeerId != null && !mPeerId.equals(otherDescriptor.getPeerId()))
                return false;

            return mWidth == otherDescriptor.getWidth() && mHeight == otherDescriptor.getHeight();
        }
    }

    public static interface AvatarViewListener {
        public void onAvatarUpdated(Bitmap avatar);
    }
}
