/*
 * Stand-in for the support library's media router (com.android.support:mediarouter-v7), which no
 * registry serves here. Only the members that the call screen uses; the work is handed on to the
 * framework's android.media.MediaRouter.
 */
package android.support.v7.media;

public final class MediaControlIntent {
    public static final String CATEGORY_LIVE_AUDIO = "android.media.intent.category.LIVE_AUDIO";
    public static final String CATEGORY_LIVE_VIDEO = "android.media.intent.category.LIVE_VIDEO";
    public static final String CATEGORY_REMOTE_PLAYBACK = "android.media.intent.category.REMOTE_PLAYBACK";

    private MediaControlIntent() {
    }
}
